// Stand-in for the support library's AppCompatDelegate: a(boolean) switches vector drawables from
// resources on; the framework draws them itself, so it does nothing.
package android.support.v7.app;

public class o {

    public static void a(boolean enabled) {
    }
}
