package com.alvivex.rtoindia.app;

import app.rto.data.ApiConfig;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks an HTTPS hostname in two steps. The host must equal, ignoring case, one entry of a fixed
 * list or the scheme-stripped apiBaseUrl. Only then is the platform's default verifier asked to
 * match it against the session's certificate.
 */
final class AllowedHostnameVerifier implements HostnameVerifier {
    /**
     * Read once, when the class first loads. That happens before SslUtils installs an instance as
     * the default, so this holds the earlier default verifier rather than this class.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The && short-circuits, so a host outside the list is rejected without the session being
        // examined at all.
        return isAllowedHost(hostname) && PLATFORM_VERIFIER.verify(hostname, session);
    }

    private static boolean isAllowedHost(String hostname) {
        // apiBaseUrl with its scheme stripped. Matching is exact, so subdomains don't match, and any
        // port or path left in apiBaseUrl makes this entry fail.
        return hostname.equalsIgnoreCase(ApiConfig.apiBaseUrl.replace("https://", "").replace("http://", ""))
                || hostname.equalsIgnoreCase("vendor-one.example")
                || hostname.equalsIgnoreCase("youtube.com")
                || hostname.equalsIgnoreCase("portal.vendor-two.example")
                || hostname.equalsIgnoreCase("googleads.g.doubleclick.net")
                || hostname.equalsIgnoreCase("parivahan.gov.in")
                || hostname.equalsIgnoreCase("api.crashlytics.com")
                || hostname.equalsIgnoreCase("settings.crashlytics.com");
    }
}
