/*
 * Submits a vehicle number in two parts as a JSF partial AJAX postback to the RC status page in
 * the background and collects the returned details. The button id, view state and cookies come
 * from static fields of CarSearchTask, which must already hold that page's state. resultList
 * receives any registering authority matches first, then the value cells of the first result
 * table. onPostExecute passes the list and a status code to the callback on the UI thread.
 */
package com.alvivex.rtoindia.fetch_details;

import android.os.AsyncTask;

import app.rto.data.RcResultCallback;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RcFetchTask extends AsyncTask<String, Void, String> {

    ArrayList<String> resultList;
    private RcResultCallback callback;
    private int statusCode;
    String regNumberPart1;

    String regNumberPart2;
    private final String baseUrl = "https://parivahan.gov.in";
    private final String pagePath = "/rcdlstatus/vahan/rcDlHome.xhtml";

    private final int timeoutCode = 408;
    private final int invalidDataCode = 999;
    private final int genericErrorCode = 888;

    private String buildUrl(String path) {
        return baseUrl + path;
    }

    public RcFetchTask(RcResultCallback callback, String regNumberPart1, String regNumberPart2) {
        this.callback = callback;
        this.regNumberPart1 = regNumberPart1;
        this.regNumberPart2 = regNumberPart2;
        resultList = new ArrayList<>();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // The button id is sent both as javax.faces.source and as its own parameter, which
            // marks the post as that button's action. The render list names the panels whose
            // markup is returned.
            Connection connection = Jsoup.connect(buildUrl(pagePath))
                    .header("Accept", "application/xml, text/xml, */*; q=0.01")
                    .userAgent("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.101 Safari/537.36")
                    .data("javax.faces.partial.ajax", "true")
                    .data("javax.faces.source", CarSearchTask.buttonId)
                    .data("javax.faces.partial.execute", "@all")
                    .data("javax.faces.partial.render","form_rcdl:pnl_show form_rcdl:pg_show form_rcdl:rcdl_pnl")
                    .data(CarSearchTask.buttonId, CarSearchTask.buttonId)
                    .data("form_rcdl", "form_rcdl")
                    .data("form_rcdl:tf_reg_no1", this.regNumberPart1.replace(".", "").trim())
                    .data("form_rcdl:tf_reg_no2", this.regNumberPart2.replace(".","").trim())
                    .data("javax.faces.ViewState", CarSearchTask.viewState)
                    .timeout(60000).followRedirects(true).maxBodySize(3072 * 1024).cookies(CarSearchTask.cookies);

            Element doc = connection.post();
            statusCode = connection.response().statusCode();
            // The pattern runs on doc.text(), so the HTML fragment must come back as text of the
            // partial response. The lazy group stops at the first </div> after each label, and
            // each match is appended.
            Pattern pattern = Pattern.compile("Registering Authority:(.*?)</div>");
            Matcher matcher = pattern.matcher(doc.text());
            while (matcher.find()) {
                resultList.add(matcher.group(1));
            }
            // Jsoup.parse(doc.text()) turns the returned fragment into a DOM, and a table in it is
            // treated as a found record.
            if (Jsoup.parse(doc.text()).body().getElementsByTag("table").size() != 0) {

                String address = Jsoup.parse(doc.text()).body().getElementsByTag("div").get(4).text();
                String addressTail = "";
                for (int i = 1; i < address.split(",").length; i++) {
                    if (i == 1) {
                        addressTail += address.split(",")[i] + ",";
                    } else {
                        addressTail += address.split(",")[i];
                    }
                }
                System.out.println("GGGGGSSS " + addressTail);
                for (Element tr : Jsoup.parse(doc.text()).body().getElementsByTag("table").get(0).getElementsByTag("tr")) {
                    Elements td = tr.getElementsByTag("td");
                    // Only odd-index cells are kept, which are the values of label/value pairs; a
                    // four-cell row adds cells 1 and 3.
                    for (int i = 1; i < td.size(); i = i + 2) {
                        resultList.add(td.get(i).text());
                        System.out.println("AAAAA  " + td.get(i));
                    }
                }
            } else {
                // When there is no table, an error detail element sets 999; otherwise the HTTP
                // status stays.
                if (Jsoup.parse(doc.text()).body().getElementsByClass("ui-messages-error-detail").size() != 0) {
                    statusCode = invalidDataCode;
                }
            }
        } catch (Exception e) {
            // Any exception gives 408, and entries added to resultList before it are still
            // delivered.
            statusCode = timeoutCode;
        }
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        callback.onResult(resultList,statusCode);
    }
}
