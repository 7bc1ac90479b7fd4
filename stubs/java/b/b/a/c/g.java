// Stand-in for Universal Image Loader's StorageUtils under its short name: a(Context) is the cache
// folder.
package b.b.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class g {

    public static File a(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}
