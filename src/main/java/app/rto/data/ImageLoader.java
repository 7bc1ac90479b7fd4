package app.rto.data;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GETs against the app server, and car pictures through the global image loader that
 * MyApplication.initImageLoader sets up.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * GET of getBaseUrl() + path; returns the body as text. Spaces in the path are sent as %20.
     * useCaches is handed to the connection's cache setting.
     */
    public String fetch(String path, boolean useCaches) throws IOException {
        URL url = new URL(new AppConfig(context).getBaseUrl() + path.replace(" ", "%20"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(useCaches);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Shows ApiConfig.carDataUrl + key in view, with placeholderRes while loading and on failure.
     * cache keeps the picture in the loader's memory and disk caches.
     */
    public void loadImage(String key, ImageView view, boolean cache, int placeholderRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(cache)
                .cacheOnDisk(cache)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(ApiConfig.carDataUrl + key, view, options);
    }
}
