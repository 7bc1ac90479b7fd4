/*
 * Checks the HTTPS host rules that the application installs at start by opening real connections.
 * Two listed hosts must answer 200, and an unlisted host must fail with IOException. status opens
 * a connection, reads its code and disconnects even when reading throws.
 */
package com.alvivex.rtoindia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SslUtilsTest {
    /**
     * getResponseCode is what triggers the connection, so a rejected host surfaces here as an
     * IOException.
     */
    private static int status(String url) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /** MyApplication installs the checks at start; the listed hosts pass, another host fails. */
    @Test
    public void onlyAllowedHostsPass() throws IOException {
        assertEquals(200, status("https://api.vehicleinfo.example/api/vahan4.cshtml?task=config"));
        assertEquals(200, status("https://parivahan.gov.in/rcdlstatus/vahan/rcDlHome.xhtml"));
        try {
            // This call should throw before fail runs; the empty catch is the passing path.
            status("https://other.example/api/vahan4.cshtml?task=config");
            fail("a host not on the list was reached");
        } catch (IOException expected) {
        }
    }
}
