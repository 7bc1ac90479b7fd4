/*
 * Background task that loads one report page with a GET request. It copies the hidden form fields
 * __VIEWSTATE, __VIEWSTATEGENERATOR and __EVENTVALIDATION, plus the response cookies, into static
 * fields that later requests can read. When it finishes it passes the status code to the callback
 * on the UI thread, and any exception during the fetch is reported as 408.
 */
package com.alvivex.rtoindia.fetch_details;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.rto.data.common.BitmapCallback;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

// Loads the report page and keeps its form state fields and cookies for the following requests.
public class ViewStateFetcher  extends AsyncTask<String, Void, Bitmap> {
    private final String baseUrl = "http://www.karnatakapuc.in";
    private final String pagePath = "/ReportingUser/Scgr1.aspx";
    private BitmapCallback callback = null;
    private Bitmap bitmap;
    private int statusCode;
    private final int errorStatus = 408;

    /**
     * These are static, so other classes see the last fetched values. A run that fails before
     * parsing keeps the previous form values.
     */
    public static String viewState;
    public static String viewStateGenerator;
    public static String eventValidation;
    public static Map<String, String> cookies;

    private String buildUrl(String path) {
        return baseUrl + path;
    }

    public ViewStateFetcher(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {

        Log.d("LOGGER", "KA START");
        try {
            Log.d("LOGGER", "KA START1");

            // The request times out after 60 000 ms, follows redirects and reads at most 3 * 1024
            // * 1024 = 3 145 728 bytes of body.
            Connection.Response response = Jsoup.connect(buildUrl(pagePath))
                    .method(Connection.Method.GET)
                    .timeout(60 * 1000)
                    .followRedirects(true)
                    .maxBodySize(3 * 1024 * 1024)
                    .userAgent("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.101 Safari/537.36")
                    .execute();

            // Cookies are saved before the status check, so a non-200 response still replaces
            // them.
            cookies = response.cookies();
            statusCode = response.statusCode();

            if (statusCode == 200) {
                final Element document = response.parse();
                // jsoup's attr returns an empty string when no matching input exists, so a missing
                // field ends up empty rather than null.
                viewState = document.select("input[name=__VIEWSTATE]").attr("value");
                viewStateGenerator = document.select("input[name=__VIEWSTATEGENERATOR]").attr("value");
                eventValidation = document.select("input[name=__EVENTVALIDATION]").attr("value");

                Log.d("LOGGER", "__VIEWSTATEGENERATOR  " + viewStateGenerator);
                Log.d("LOGGER", "__EVENTVALIDATION  " + eventValidation);
                Log.d("LOGGER", "viewState  " + viewState);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception is mapped to 408. This includes timeouts and error HTTP statuses,
            // which jsoup throws on by default.
            statusCode = errorStatus;
            Log.d("LOGGER", "KA START" + statusCode);
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {

        try {
            // If the callback itself throws, it is called a second time with status 404, so one
            // fetch can reach the callback twice.
            callback.onResult(bitmap, statusCode);
        } catch (Exception e) {
            callback.onResult(bitmap, 404);
        }
    }


}
