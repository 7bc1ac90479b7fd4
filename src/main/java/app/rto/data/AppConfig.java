package app.rto.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

/**
 * App settings kept in SharedPreferences. Ad flags default to "0", so ads stay off until the
 * fetched config turns them on. Keys are the ones ConfigFetchTask stores.
 */
public class AppConfig {

    private final SharedPreferences prefs;

    public AppConfig(Context context) {
        prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    String get(String key, String def) {
        return prefs.getString(key, def);
    }

    void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getAdsEnabled() { return get("adsEnabled", "0"); }
    public String getBannerFlag() { return get("bannerFlag", "0"); }
    public String getInterstitialFlag() { return get("interstitialFlag", "0"); }
    public String getDetailsFlag() { return get("detailsFlag", "0"); }
    public String getAdFlag() { return get("adFlag", "0"); }
    public String getBannerAdUnitId() { return get("bannerAdId", ""); }
    public String getInterstitialAdUnitId() { return get("interstitialAdId", ""); }
    public String getAdAppId() { return get("adAppId", ""); }
    public String getBaseUrl() { return get("baseUrl", ApiConfig.apiBaseUrl); }
    public String getStartMode() { return get("startMode", "0"); }
    public String getSavedUrl() { return get("savedUrl", ""); }
    public String getLanguage() { return get("language", "en"); }
    public String getNotification() { return get("notification", "1"); }
    public String getCity() { return get("city", ""); }

    public void setLanguage(String value) { put("language", value); }
    public void setNotification(String value) { put("notification", value); }
    public void setLaunchFlag(String value) { put("launch", value); }
    public void saveToken(String value) { put("token", value); }
    public void setCity(String value) { put("city", value); }

    /**
     * Share-link form of a number: the UTF-8 bytes as upper-case hex ("MH12" gives "4D483132").
     * It holds no lower-case letters, so SplashActivity's "rc"/"dl" checks never match inside it.
     */
    public String encodeRegNumber(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * Inverse of encodeRegNumber. Text that isn't such an encoding comes back unchanged.
     */
    public String decode(String hex) {
        if (!hex.matches("([0-9A-F]{2})+")) {
            return hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        return encodeRegNumber(text).equals(hex) ? text : hex;
    }
}
