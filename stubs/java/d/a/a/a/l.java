// Stand-in for Fabric's kit init task: a(executor) runs the kit's init work there: when the kit's x()
// allows it, its c() and then a(result) with the result; otherwise b(null). c() holds the init tasks of
// the kits it comes after (filled by f).
package d.a.a.a;

import d.a.a.a.a.c.s;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class l<Result> implements s {
    private final m<Result> kit;
    private final Collection<s> dependencies = new CopyOnWriteArrayList<>();

    public l(m<Result> kit) {
        this.kit = kit;
    }

    public Collection<s> c() {
        return dependencies;
    }

    public void a(Executor executor, Void... params) {
        executor.execute(() -> {
            if (kit.x()) {
                kit.a(kit.c());
            } else {
                kit.b((Result) null);
            }
        });
    }
}
