// Stand-in for Universal Image Loader's LruMemoryCache under its short name: a memory cache of the
// given size in bytes.
package b.b.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b_2 extends LruMemoryCache {

    public b_2(int maxSize) {
        super(maxSize);
    }
}
