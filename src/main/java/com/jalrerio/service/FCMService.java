/*
 * Turns Firebase Cloud Messaging data messages into system notifications, and keeps the device's
 * messaging token in preferences. onMessageReceived copies the payload fields into a fresh map.
 * createNotification then uses the click_action value to pick a target screen and a channel,
 * builds a PendingIntent for that screen, and asks getNotificationStyle and getNotificationBuilder
 * for the look before posting. getNotificationStyle fetches the image over the network when an
 * image URL is present, so posting waits on that download. No state is kept between messages; each
 * call works only from its arguments.
 */
package com.jalrerio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.jalrerio.R;
import com.jalrerio.activity.CatalogDetailActivity;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.activity.OrderDetailActivity;
import com.jalrerio.activity.OrderDetailSupplierActivity;
import com.jalrerio.activity.SplashActivity;
import com.jalrerio.utils.Constants;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {
    private static final String TAG = "FCMService";

    @Override
    public void onNewToken(String s) {
        // Stores each refreshed token under the DEVICE_ID preference key, replacing the previous
        // value, so any reader of that key gets the latest token.
        StaticDataHelper.setStringInPreferences(this, StaticDataHelper.DEVICE_ID, s);
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> dataMap = remoteMessage.getData();

        // Wrapping the data map in a JSONObject lets optString return an empty string instead of
        // null for any key the sender left out, so every value read below is non-null.
        JSONObject jsonObj = new JSONObject(dataMap);
        String clickAction = jsonObj.optString("click_action");
        String title = jsonObj.optString("title");
        String body = jsonObj.optString("body");
        String imagePath = jsonObj.optString("image");


        String catalog_id = jsonObj.optString("catalog_id");
        String catalog_name = jsonObj.optString("catalog_name");
        // The payload key is itemid, but it is stored below as item_id; createNotification reads
        // item_id and passes it on as the itemid extra.
        String itemId = jsonObj.optString("itemid");
        String userType = jsonObj.optString("user_type");
        String keyword = jsonObj.optString("keyword");
        String keywordExtra = jsonObj.optString("keyword_extra");

        Map<String,String> dataValues = new HashMap<>();
        dataValues.put("catalog_id",catalog_id);
        dataValues.put("catalog_name",catalog_name);
        dataValues.put("image",imagePath);
        dataValues.put("item_id",itemId);
        dataValues.put("user_type",userType);
        dataValues.put("keyword",keyword);
        dataValues.put("keyword_extra",keywordExtra);


        Logger.d(TAG, dataValues.toString());
        // Title, body and click action go in as separate arguments; only the extra routing and
        // image fields travel in dataValues.
        createNotification(this, title, body, clickAction, dataValues);
    }



    /**
     * The notification id is drawn at random from 28..44, so only 17 values exist and a repeat
     * replaces an earlier notification. The request code is drawn from the whole int range, so
     * each notification keeps a PendingIntent of its own.
     */
    public void createNotification(Context context, String title,
                                   String message, String intenttoact, Map<String, String> dataMap) {
        Random rn = new Random();
        int lowerboundid = 28;
        int upperboundid = 44;
        int range = upperboundid - lowerboundid + 1;
        // nextInt(17) gives 0..16, and adding 28 gives 28..44.
        int id = rn.nextInt(range) + lowerboundid;

        int requestCode = rn.nextInt();

        PendingIntent pendingIntent = null;
        Intent intent = null;
        String NOTIFICATION_CHANNEL_ID = "";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A null or empty click action skips all routing and falls through to the splash screen on
        // the general channel.
        if (intenttoact != null && !intenttoact.isEmpty()) {

            // Actions are compared case-insensitively. Both order-detail branches place
            // HomeActivity below the detail screen, so Back from the detail screen lands on home.
            if (intenttoact.equalsIgnoreCase("supplier_order_detail")) {
                final Intent homeActivity = new Intent(context, HomeActivity.class);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(HomeActivity.class);
                stackBuilder.addNextIntent(homeActivity);

                intent = new Intent(context, OrderDetailSupplierActivity.class);
                intent.putExtra("itemid", dataMap.get("item_id"));
                stackBuilder.addNextIntent(intent);
                pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
                NOTIFICATION_CHANNEL_ID = Constants.GENERAL_NOTIFICATION_ID;
            } else if (intenttoact.equalsIgnoreCase("reseller_order_detail")) {
                final Intent homeActivity = new Intent(context, HomeActivity.class);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(HomeActivity.class);
                stackBuilder.addNextIntent(homeActivity);

                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("itemid", dataMap.get("item_id"));
                stackBuilder.addNextIntent(intent);
                pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
                NOTIFICATION_CHANNEL_ID = Constants.GENERAL_NOTIFICATION_ID;
            } else if (intenttoact.equalsIgnoreCase(Constants.LINK_TYPE_CATALOG)) {
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                intent = new Intent(context, CatalogDetailActivity.class);
                intent.putExtra("catalog_id", dataMap.get("catalog_id"));
                intent.putExtra("catalog_name", dataMap.get("catalog_name"));
                stackBuilder.addNextIntentWithParentStack(intent);
                pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
                NOTIFICATION_CHANNEL_ID = Constants.CATALOG_NOTIFICATION_ID;
            } else if (intenttoact.equalsIgnoreCase("catalog_list")) {
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                intent = new Intent(context, NewCatalogsActivity.class);
                intent.putExtra("keyword", dataMap.get("keyword"));
                intent.putExtra("keyword_extra", dataMap.get("keyword_extra"));
                intent.putExtra("type", 4);
                stackBuilder.addNextIntentWithParentStack(intent);
                pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
                NOTIFICATION_CHANNEL_ID = Constants.CATALOG_NOTIFICATION_ID;
            } else {
                intent = new Intent(context, SplashActivity.class);
                pendingIntent = PendingIntent.getActivity(context, requestCode,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NOTIFICATION_CHANNEL_ID = Constants.GENERAL_NOTIFICATION_ID;
            }

        } else {
            intent = new Intent(context, SplashActivity.class);
            pendingIntent = PendingIntent.getActivity(context, requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NOTIFICATION_CHANNEL_ID = Constants.GENERAL_NOTIFICATION_ID;
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The image URL from the payload decides the style. On Android 8.0 and later, the channel
        // chosen above must already exist or the system will not show the notification.
        NotificationCompat.Builder builder = getNotificationBuilder(context,
                pendingIntent, title, message,
                getNotificationStyle(dataMap.get("image"), message), NOTIFICATION_CHANNEL_ID);

        Notification notification = builder.build();

        Logger.d(TAG, "Notification ID:" + id);
        Logger.d(TAG, "Request Code:" + requestCode);

        notificationManager.notify(id, notification);


    }

    /**
     * A null style falls back to expandable plain text of the message; getNotificationStyle never
     * returns null, so the fallback only matters for other callers. Auto-cancel removes the
     * notification once it is tapped, and public visibility shows its full content on the lock
     * screen.
     */
    public NotificationCompat.Builder getNotificationBuilder(Context context,
                                                             PendingIntent pendingIntent,
                                                             String title,
                                                             String message,
                                                             NotificationCompat.Style style, String channelId) {
        if (style == null) {
            style = new NotificationCompat.BigTextStyle().bigText(message);
        }

        return new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(style)
                .setAutoCancel(true)
                .setSmallIcon(getNotificationIcon())
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setChannelId(channelId)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    /**
     * Fetches the image synchronously on the calling thread. On an IOException, or on data that
     * cannot be decoded, the bitmap stays null and a BigPictureStyle is still returned with only
     * its summary text set. Without an image URL, the message is shown as expandable text.
     */
    public NotificationCompat.Style getNotificationStyle(String imagePath, String message) {
        if (imagePath != null && !imagePath.isEmpty()) {
            Bitmap imageBitmap = null;
            try {
                URL url = new URL(imagePath);
                imageBitmap = BitmapFactory.decodeStream(
                        (InputStream) FirebasePerfUrlConnection.getContent(url));
            } catch (IOException e) {
                e.printStackTrace();
            }
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setSummaryText(message);
            bigPictureStyle.bigPicture(imageBitmap);
            return bigPictureStyle;
        } else {
            return new NotificationCompat.BigTextStyle().bigText(message);
        }
    }




    /**
     * Lollipop and later draw small icons as a flat silhouette, so those versions get the white
     * logo; older versions keep the launcher icon.
     */
    public static int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.white_logo : R.mipmap.ic_launcher;
    }
}
