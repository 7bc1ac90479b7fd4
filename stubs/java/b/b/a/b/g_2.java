// Stand-in for Universal Image Loader's ImageLoaderConfiguration under its short name: holds the
// real configuration. a_2 is its builder; each short call hands on to the real builder (meanings
// by argument types): b() deny multiple sizes in memory, a(int, int) memory cache extra options,
// a(int, int, processor) disk cache extra options, a(b.b.a.a.a.a.b_2) disk cache, a(int) thread
// pool size, b(int) thread priority, a(b.b.a.a.a.b.b_2) disk file names, a(b.b.a.a.b.a.b_2)
// memory cache, a(g) task order, a() build.
package b.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class g_2 {
    final ImageLoaderConfiguration configuration;

    g_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 extends ImageLoaderConfiguration.Builder {

        public a_2(Context context) {
            super(context);
        }

        public void b() { denyCacheImageMultipleSizesInMemory(); }
        public void a(int width, int height) { memoryCacheExtraOptions(width, height); }
        public void a(int width, int height, BitmapProcessor processor) { diskCacheExtraOptions(width, height, processor); }
        public void a(b.b.a.a.a.a.b_2 diskCache) { diskCache(diskCache); }
        public void a(int threadPoolSize) { threadPoolSize(threadPoolSize); }
        public void b(int threadPriority) { threadPriority(threadPriority); }
        public void a(b.b.a.a.a.b.b_2 fileNameGenerator) { diskCacheFileNameGenerator(fileNameGenerator); }
        public void a(b.b.a.a.b.a.b_2 memoryCache) { memoryCache(memoryCache); }
        public void a(b.b.a.b.a.g order) { tasksProcessingOrder(QueueProcessingType.valueOf(order.name())); }
        public g_2 a() { return new g_2(build()); }
    }
}
