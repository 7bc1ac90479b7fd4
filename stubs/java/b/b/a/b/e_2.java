// Stand-in for Universal Image Loader's ImageLoader under its short name: hands on to the real
// loader. a() the one instance, a(g_2) init, b() the real com.nostra13 ImageLoader to display with.
package b.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class e_2 {
    private static final e_2 instance = new e_2();

    public static e_2 a() {
        return instance;
    }

    public void a(g_2 configuration) {
        b().init(configuration.configuration);
    }

    public ImageLoader b() {
        return ImageLoader.getInstance();
    }
}
