/*
 * Posts a vehicle registration search to an ASP.NET form page in the background and reports one
 * value scraped from the result grid. The form tokens and cookies come from static fields of
 * ViewStateFetcher, so those must already hold a prior page's state before execute is called.
 * doInBackground fills resultValue and statusCode, and onPostExecute hands both to the callback on
 * the UI thread.
 */
package com.alvivex.rtoindia.fetch_details;

import android.os.AsyncTask;
import android.util.Log;

import app.rto.data.KarnatakaResultCallback;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KarnatakaFetchTask extends AsyncTask<String, Void, String> {

    String regNumber;
    String resultValue;
    private KarnatakaResultCallback callback;
    private int statusCode;

    private final String baseUrl = "http://www.karnatakapuc.in";
    private final String pagePath = "/ReportingUser/Scgr1.aspx";

    private final int timeoutCode = 408;
    private final int invalidDataCode = 999;
    private final int genericErrorCode = 888;

    private String buildUrl(String path) {
        return baseUrl + path;
    }

    public KarnatakaFetchTask(KarnatakaResultCallback callback, String regNumber) {
        this.callback = callback;
        this.regNumber = regNumber;
    }

    @Override
    protected String doInBackground(String... strings) {
        Log.d("LOGGER","START1");
        try {
            Log.d("LOGGER","START2");
            // Sreg gets the number with dots removed and its ends trimmed, so "KA.01.AB.1234" is
            // sent as "KA01AB1234".
            Connection connection = Jsoup.connect(buildUrl(pagePath))
                    .header("Accept", "application/xml, text/xml, */*; q=0.8")
                    .data("__EVENTTARGET", "")
                    .data("__EVENTARGUMENT", "")
                    .data("__VIEWSTATE", ViewStateFetcher.viewState)
                    .data("__VIEWSTATEGENERATOR", ViewStateFetcher.viewStateGenerator)
                    .data("__EVENTVALIDATION", ViewStateFetcher.eventValidation)
                    .data("Sreg", this.regNumber.replace(".", "").trim())
                    .data("Veh_Type", "P")
                    .data("Button1", "Search")
                    .timeout(60000).followRedirects(true).maxBodySize(3072 * 1024)
                    .userAgent("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.101 Safari/537.36")
                    .cookies(ViewStateFetcher.cookies);
            Element doc = connection.post();
            statusCode = connection.response().statusCode();
            // If the response has no GridView1 element, grid is null and the loop below throws,
            // which the catch reports as 408.
            Element grid = Jsoup.parse(doc.html()).body().getElementById("GridView1");
            for (Element e : grid.getElementsByTag("tr")) {
                Log.d("LOGGER","DATA  ROW");
                Elements tdElements = e.getElementsByTag("td");
                for(int i=0; i < tdElements.size(); i++){
                    String tdString = tdElements.get(i).toString();
                    // Only cells whose HTML mentions .aspx, that is link cells, are read. For
                    // <td><a href="x.aspx">KA01AB1234</a></td>, splitting on ">" gives
                    // "KA01AB1234</a" at index 2, and splitting that on "<" leaves "KA01AB1234".
                    // Each match overwrites resultValue, so the last link cell wins, and
                    // resultValue stays null if no cell matches.
                    if(tdString.contains(".aspx")){
                        String value = tdString.split(">")[2];
                        String[] valueArray = value.split("<");
                        Log.d("LOGGER","DATA  "+valueArray[0]);
                        this.resultValue = valueArray[0];
                    }
                }

            }
        } catch (Exception e) {
            // Every exception, whether from the network, the HTTP response or parsing, is reported
            // with the timeout code, so 408 does not prove a timeout.
            statusCode = timeoutCode;
        }
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        callback.onResult(resultValue,statusCode);
    }
}
