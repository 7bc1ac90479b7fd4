/*
 * Turns incoming push messages into local broadcasts and notifications. onMessageReceived
 * broadcasts any notification body on the "pushNotification" action and passes a data payload, as
 * JSON, to handlePayload. handlePayload reads the nested "data" object, picks a target intent from
 * its "post" code and hands it to showNotification. For code "6" the payload carries an encoded
 * vehicle number, which is decoded through AppConfig and split by splitVehicleNumber into its
 * prefix and trailing digits. onNewToken stores a refreshed token and starts a ConfigFetchTask.
 */
package com.alvivex.rtoindia.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import app.rto.data.AppConfig;
import app.rto.data.ConfigFetchTask;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvivex.rtoindia.fetch_details.ProcessRequest;
import com.alvivex.rtoindia.new_app.NewFill;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService{
    private static final String logTag = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Replaced with a new helper on each showNotification call.
     */
    private NotificationHelper notifier;

    /**
     * Created lazily in handlePayload and onNewToken.
     */
    AppConfig prefs;

    private void showNotification(Context context, String title, String message, String timestamp, Intent intent, String imageUrl) {

        notifier = new NotificationHelper(context);
        // These flags make the notification open its target in a fresh task, clearing any task the
        // target already has.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notifier.sendNotification(title, message, timestamp, intent, imageUrl);
    }

    private void handlePayload(JSONObject json) {

        Log.e(logTag, "push json: " + json.toString());

        try {

            // Every key read below is required. If "data", "title", "message", "is_background",
            // "image", "timestamp", "post", "extra", "appversion" or "type" is missing, a
            // JSONException is thrown and logged, and no notification is shown.
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            boolean isBackground = data.getBoolean("is_background");
            String imageUrl = data.getString("image");


            String timestamp = data.getString("timestamp");


            String post = data.getString("post");
            String extra = data.getString("extra");
            int appversion = data.getInt("appversion");
            int type = data.getInt("type");



            Log.e(logTag, "title: " + title);
            Log.e(logTag, "message: " + message);
            Log.e(logTag, "isBackground: " + isBackground);
            Log.e(logTag, "imageUrl: " + imageUrl);
            Log.e(logTag, "extra: " + extra);
            Log.e(logTag, "appversion: " + appversion);
            Log.e(logTag, "type: " + type);



            // An image URL shorter than three characters, or one containing localhost, is dropped,
            // so the notification is shown without an image.
            if (imageUrl.length() < 3 || imageUrl.contains("localhost")) {
                imageUrl = null;
            }

            // broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);


            Intent resultIntent =null;

            // "post" chooses the target. 0 opens the store page for the package named in extra, 1
            // opens the splash screen, 2 opens the installed app named by extra, 3 opens the web
            // address in extra, and 6 starts a vehicle lookup. Any other value opens the splash
            // screen.
            if (post.equalsIgnoreCase("0"))
            {
                resultIntent = marketIntent(extra);


            } else if (post.equalsIgnoreCase("1"))
            {
                resultIntent = new Intent(getApplicationContext(),SplashActivity.class);


            }else if (post.equalsIgnoreCase("2"))
            {
                resultIntent = getLaunchIntent(getApplicationContext(), extra);


            }else if (post.equalsIgnoreCase("3"))
            {
                resultIntent = buildWebIntent(extra);
            }else if (post.equalsIgnoreCase("6"))
            {



               // Any exception while decoding or splitting the number falls back to opening
               // NewFill.
               try {

                    if (prefs == null) {
                        prefs = new AppConfig(getApplicationContext());
                    }

                    String newVehicleNo = extra;
                    newVehicleNo = newVehicleNo.trim();
                    newVehicleNo = newVehicleNo.replace(" ", "");

                    newVehicleNo = prefs.decode(newVehicleNo);



                    // Strips -, +, ., ^, : and commas, so a comma in the number cannot disturb the
                    // comma-separated result of splitVehicleNumber.
                    String cleanNumber = newVehicleNo.replaceAll("[\\-\\+\\.\\^:,]","");
                    System.out.println("Viry "+splitVehicleNumber(cleanNumber).split(",")[0]);

                    // An empty first part means the number has no trailing digits. For example, a
                    // cleaned "MH12AB" gives ",MH12AB", whose first part is empty, so a toast is
                    // shown instead.
                    if (!splitVehicleNumber(cleanNumber).split(",")[0].equalsIgnoreCase("")) {
                        resultIntent = new Intent(getApplicationContext(), ProcessRequest.class);
                        resultIntent.putExtra("MODE", "RC");
                        resultIntent.putExtra("s1", splitVehicleNumber(cleanNumber).split(",", -1)[1]);
                        resultIntent.putExtra("s2", splitVehicleNumber(cleanNumber).split(",")[0]);
                        resultIntent.putExtra("s3", cleanNumber);
                        // For a valid number, the notification image is replaced by a server image
                        // built from the prefix (s1) and the trailing digits (s2).
                        imageUrl = prefs.getBaseUrl()+"/admin/RCNO.aspx?s1=" + splitVehicleNumber(cleanNumber).split(",", -1)[1] + "&s2=" + splitVehicleNumber(cleanNumber).split(",")[0];


                    } else {
                        Toast.makeText(getApplicationContext(), "Vehicle Number is Invalid", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e){
                    resultIntent = new Intent(getApplicationContext(), NewFill.class);
                }


            }else
            {
                resultIntent = new Intent(getApplicationContext(),SplashActivity.class);
            }

            showNotification(getApplicationContext(), title, message, timestamp, resultIntent,imageUrl);

        } catch (JSONException e) {
            Log.e(logTag, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(logTag, "Exception: " + e.getMessage());
        }
    }


    private void broadcastMessage(String message) {

        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

    }

    /**
     * Builds a Play Store details intent for the given package.
     */
    private Intent marketIntent(String packageName)
    {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        return new Intent(Intent.ACTION_VIEW, uri);
    }
    /**
     * Prefers the installed app's launch intent. When the package has no launcher entry, it falls
     * back to the package's store page. NEW_TASK is added in both cases.
     */
    public Intent getLaunchIntent(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="+packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(logTag, "From: " + remoteMessage.getFrom());
        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {


            Log.e(logTag, "Notification Body: " + remoteMessage.getNotification().getBody());

            broadcastMessage(remoteMessage.getNotification().getBody());
        }



        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(logTag, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // The data map is turned into text and parsed as JSON. Any parse or handling
                // exception is logged and otherwise ignored.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                handlePayload(json);
            } catch (Exception e) {
                Log.e(logTag, "Exception: " + e.getMessage());
            }


        }


    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("TOKEN", "token refreshed");

        // A null token is not saved, but the configuration fetch still starts.
        if (s != null) {
            prefs = new AppConfig(getApplicationContext());
            prefs.saveToken(s);
        }

        new ConfigFetchTask(getApplicationContext()).execute();
    }

    /**
     * Returns "trailingDigits,prefix". The reversed string is scanned until the first non-digit.
     * Each insert index equals the builder's current length, so insert acts as append. Example:
     * "MH12AB1234" reversed is "4321BA21HM", digits collects "4321", and reversing gives "1234".
     * The prefix is the first 10 - 4 = 6 characters, so the result is "1234,MH12AB".
     */
    public String splitVehicleNumber(String vehicleNumber){
        // Reverse the string
        String reverse = new StringBuilder(vehicleNumber).reverse().toString();
        char[] charReverse = reverse.toCharArray();
        // Check for digits
        StringBuilder digits = new StringBuilder();
        for (int x=0; x<charReverse.length; x++){
            if (Character.isDigit(charReverse[x])){
                digits.insert(x, charReverse[x]);
            } else{
                break;
            }
        }
        // reverse() mutates the builder, so the second call flips it back. Only its length is used
        // there, and the length is the same either way.
        String trim =  digits.reverse().toString().trim() + "," + vehicleNumber.substring(0, vehicleNumber.length() - digits.reverse().toString().trim().length());
        System.out.println("Jane Doe "+trim);
        return  trim;
    }


    public Intent buildWebIntent(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

}
