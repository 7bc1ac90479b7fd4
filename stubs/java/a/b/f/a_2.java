// Stand-in for the support library's MultiDex: a(Context) installs secondary dex files; on the
// JVM every class is already there, so it does nothing.
package a.b.f;

import android.content.Context;

public class a_2 {

    public static void a(Context context) {
    }
}
