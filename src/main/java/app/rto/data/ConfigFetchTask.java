package app.rto.data;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Fetches the app's settings from GET getBaseUrl() + "/api/vahan4.cshtml?task=config", a JSON
 * object, and stores each known key in AppConfig. Keys (all string values): adsEnabled,
 * bannerFlag, interstitialFlag, detailsFlag, adFlag (ad on/off flags "1"/"0"), bannerAdId,
 * interstitialAdId, adAppId, baseUrl, startMode, savedUrl. Missing keys keep their stored value;
 * failures are ignored.
 */
public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {

    static final String[] KEYS = {"adsEnabled", "bannerFlag", "interstitialFlag", "detailsFlag", "adFlag",
            "bannerAdId", "interstitialAdId", "adAppId", "baseUrl", "startMode", "savedUrl"};

    private final Context context;

    public ConfigFetchTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            JSONObject json = new JSONObject(new ImageLoader(context).fetch("/api/vahan4.cshtml?task=config", false));
            AppConfig config = new AppConfig(context);
            for (String key : KEYS) {
                if (json.has(key)) {
                    config.put(key, json.getString(key));
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
