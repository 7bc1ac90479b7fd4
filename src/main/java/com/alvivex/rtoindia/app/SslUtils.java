package com.alvivex.rtoindia.app;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class SslUtils {

    // Uses the platform's default certificate checks; connections are limited to the hosts allowed by AllowedHostnameVerifier.
    public static void installTrustAllSsl() {
        try {
            TrustManager[] trustManagers = null;
            // If any step throws, the exception is swallowed and the remaining steps are skipped.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            // This replaces the process-wide defaults, so every later HttpsURLConnection can only
            // reach the hosts listed there.
            HttpsURLConnection.setDefaultHostnameVerifier(new AllowedHostnameVerifier());
        } catch (Exception e) {
        }
    }
}
