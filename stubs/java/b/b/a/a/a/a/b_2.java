// Stand-in for Universal Image Loader's UnlimitedDiskCache under its short name: a disk cache in
// the given folder.
package b.b.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b_2 extends UnlimitedDiskCache {

    public b_2(File cacheDir) {
        super(cacheDir);
    }
}
