package com.alvivex.rtoindia.fetch_details;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.rto.data.common.BitmapCallback;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

// Loads the national register's search page and keeps the search button id, the view state and
// the session cookies for RcFetchTask. The status (408 on any failure) goes to the callback.
public class CarSearchTask extends AsyncTask<String, Void, Bitmap> {
    private final String baseUrl = "https://parivahan.gov.in";
    private final String pagePath = "/rcdlstatus/vahan/rcDlHome.xhtml";
    private BitmapCallback callback;
    private int statusCode;

    public static String buttonId;
    public static String viewState;
    public static Map<String, String> cookies;

    public CarSearchTask(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        try {
            Connection.Response response = Jsoup.connect(baseUrl + pagePath)
                    .method(Connection.Method.GET)
                    .timeout(60 * 1000)
                    .followRedirects(true)
                    .maxBodySize(3 * 1024 * 1024)
                    .userAgent("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.101 Safari/537.36")
                    .execute();
            cookies = response.cookies();
            statusCode = response.statusCode();
            if (statusCode == 200) {
                Element document = response.parse();
                viewState = document.select("input[name=javax.faces.ViewState]").attr("value");
                buttonId = document.getElementById("form_rcdl").select("button[id^=form_rcdl:j_idt]").attr("id");
            }
        } catch (Exception e) {
            statusCode = 408;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onResult(bitmap, statusCode);
    }
}
