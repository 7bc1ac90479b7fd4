// Stand-in for Fabric (the kit runner of the crash-reporting SDK): a(context, kits...) starts the given
// kits: sorts them (m.compareTo: a kit after the kits its annotation names), gives each its kit context
// (g: files under ".Fabric/<id>"), this runner, a callback and the id manager, records the kits whose
// init tasks each one's waits on, then queues each kit's init work in that order on b(), one thread
// shared by all runners. The last runner started is instance.
package d.a.a.a;

import android.content.Context;

import d.a.a.a.a.b.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "kit-init");
        t.setDaemon(true);
        return t;
    });
    public static volatile f instance;
    public final List<m> kits;

    private f(List<m> kits) {
        this.kits = kits;
    }

    @SuppressWarnings("unchecked")
    public static f a(Context context, m... kits) {
        List<m> sorted = new ArrayList<>(Arrays.asList(kits));
        Collections.sort(sorted);
        f runner = new f(Collections.unmodifiableList(sorted));
        instance = runner;
        y ids = new y();
        for (m kit : sorted) {
            kit.a(context, runner, new j(), ids);
            for (m other : sorted) {
                if (kit.b(other)) {
                    kit.b.c().add(other.b);
                }
            }
        }
        for (m kit : sorted) {
            kit.w();
        }
        return runner;
    }

    /** The executor the kits' init work runs on. */
    public ExecutorService b() {
        return EXECUTOR;
    }
}
