// Stand-in for the support library's AppCompatDelegate: setCompatVectorFromResourcesEnabled
// switches vector drawables from resources on; the framework draws them itself, so it does nothing.
package android.support.v7.app;

public class AppCompatDelegate {

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
