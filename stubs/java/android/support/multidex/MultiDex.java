// Stand-in for the support library's MultiDex: install(Context) installs secondary dex files; on
// the JVM every class is already there, so it does nothing.
package android.support.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
