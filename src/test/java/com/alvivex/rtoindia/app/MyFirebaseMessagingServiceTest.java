package com.alvivex.rtoindia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rto.data.AppConfig;
import com.alvivex.rtoindia.Screens;

import com.alvivex.rtoindia.fetch_details.ProcessRequest;
import com.alvivex.rtoindia.new_app.NewFill;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.parivahan.ownerinfo.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void deliver(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject data(String post, String extra, String image) throws Exception {
        return new JSONObject().put("title", "T").put("message", "M").put("is_background", false)
                .put("image", image).put("timestamp", "2020-01-02 03:04:05").put("post", post)
                .put("extra", extra).put("appversion", 1).put("type", 1);
    }

    private void deliver(JSONObject data) {
        deliver(new Intent().putExtra("from", "sender").putExtra("data", data.toString()));
    }

    /** The tap intent of the one plain notification (id 100). */
    private Intent plainTap() {
        return shadowOf(shadowOf(manager).getNotification(100).contentIntent).getSavedIntent();
    }

    private int pictureWidth(Notification n) {
        View shown = n.bigContentView.apply(app, null);
        assertEquals("T", ((TextView) shown.findViewById(R.id.textView)).getText().toString());
        return ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.imageView)).getDrawable()).getBitmap().getWidth();
    }

    private List<String> broadcasts() {
        List<String> got = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"), Context.RECEIVER_NOT_EXPORTED);
        return got;
    }

    @Test
    public void vehiclePushBroadcastsAndShowsNumberPictureOpeningLookup() throws Exception {
        List<String> broadcasts = broadcasts();
        deliver(data("6", new AppConfig(app).encodeRegNumber("MH12AB1234"), ""));

        assertEquals(List.of("M"), broadcasts);
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(R.layout.notification_1, n.bigContentView.getLayoutId());
        assertEquals(480, pictureWidth(n)); // the RCNO picture, not the 200 wide default
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ProcessRequest.class.getName(), tap.getComponent().getClassName());
        assertEquals("RC", tap.getStringExtra("MODE"));
        assertEquals("MH12AB", tap.getStringExtra("s1"));
        assertEquals("1234", tap.getStringExtra("s2"));
        assertEquals("MH12AB1234", tap.getStringExtra("s3"));
    }

    @Test
    public void postChoosesTapTarget() throws Exception {
        deliver(data("0", "com.other.app", ""));
        assertEquals("market://details?id=com.other.app", plainTap().getDataString());
        assertEquals(LocalDateTime.of(2020, 1, 2, 3, 4, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                shadowOf(manager).getNotification(100).when);
        deliver(data("1", "", ""));
        assertEquals(SplashActivity.class.getName(), plainTap().getComponent().getClassName());
        deliver(data("2", app.getPackageName(), ""));
        assertEquals(SplashActivity.class.getName(), plainTap().getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, plainTap().getAction());
        deliver(data("2", "com.not.installed", ""));
        assertEquals("market://details?id=com.not.installed", plainTap().getDataString());
        deliver(data("3", "example.com/news", ""));
        assertEquals(Intent.ACTION_VIEW, plainTap().getAction());
        assertEquals("http://example.com/news", plainTap().getDataString());
        deliver(data("9", "", "").put("timestamp", "not a date"));
        assertEquals(SplashActivity.class.getName(), plainTap().getComponent().getClassName());
        assertEquals(0L, shadowOf(manager).getNotification(100).when);
    }

    @Test
    public void vehiclePushSplitsNumberOrGivesUp() throws Exception {
        AppConfig config = new AppConfig(app);
        deliver(data("6", config.encodeRegNumber("DL-3C:AB.0042"), ""));
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("DL3CAB", tap.getStringExtra("s1"));
        assertEquals("0042", tap.getStringExtra("s2"));
        assertEquals("DL3CAB0042", tap.getStringExtra("s3"));

        manager.cancelAll();
        deliver(data("6", config.encodeRegNumber("MHAB"), ""));
        assertEquals("Vehicle Number is Invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(manager).size());

        deliver(data("6", " ", ""));
        assertEquals(NewFill.class.getName(), plainTap().getComponent().getClassName());
    }

    @Test
    public void pictureUrls() throws Exception {
        deliver(data("1", "", "https://api.vehicleinfo.example/admin/def.jpg"));
        assertEquals(1, shadowOf(manager).size());
        assertEquals(200, pictureWidth(shadowOf(manager).getAllNotifications().get(0)));
        manager.cancelAll();
        deliver(data("1", "", "https://api.vehicleinfo.example/admin/none.jpg"));
        assertEquals(200, pictureWidth(shadowOf(manager).getAllNotifications().get(0)));
        manager.cancelAll();
        deliver(data("1", "", "no picture"));
        assertEquals(0, shadowOf(manager).size());
        for (String dropped : new String[]{"ab", "http://localhost/p.jpg"}) {
            manager.cancelAll();
            deliver(data("1", "", dropped));
            assertNull(shadowOf(manager).getNotification(100).bigContentView);
        }
    }

    @Test
    public void otherDeliveries() throws Exception {
        List<String> broadcasts = broadcasts();
        deliver(new Intent().putExtra("from", "sender").putExtra("gcm.notification.body", "B"));
        deliver(data("1", "", "").put("type", null));
        assertEquals(List.of("B"), broadcasts);
        assertEquals(0, shadowOf(manager).size());

        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok1"));
        assertEquals("tok1", app.getSharedPreferences("app_config", 0).getString("token", null));
        assertTrue(Screens.runUntil(() -> new AppConfig(app).getAdAppId().equals("ca-app-pub-0000000000000000~3333333333"), 10000));
    }
}
