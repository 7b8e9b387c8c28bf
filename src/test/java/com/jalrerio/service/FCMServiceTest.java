/*
 * Drives FCMService as Firebase delivery would, by building it with Robolectric and passing
 * RemoteMessage data messages straight to onMessageReceived, then reads what it posted from the
 * shadow NotificationManager. The receive helper posts one message, checks the title, body and
 * channel, and returns the intents stored in the notification's content PendingIntent, with the
 * screen opened last at the end. The top helper checks that last intent. The cases cover each
 * click_action, the fall-back to SplashActivity, saving a new token as the device id, and forty
 * notifications that must each open their own order.
 */
package com.jalrerio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.jalrerio.AppTest;
import com.jalrerio.activity.CatalogDetailActivity;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.activity.OrderDetailActivity;
import com.jalrerio.activity.OrderDetailSupplierActivity;
import com.jalrerio.activity.SplashActivity;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FCMServiceTest extends AppTest {

    /** The notification a data message posts, and the screens its tap opens (last on top). */
    private Intent[] receive(String channel, String... data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications leaves only what this message posts, so get(0) below is
        // this message's notification and not one from an earlier call in the same test.
        manager.cancelAll();
        // Title and body are always added, so the two extras checks below hold for every call.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Hello").addData("body", "News for you");
        // Extras come as key, value pairs, so the count must be even: an odd count throws
        // ArrayIndexOutOfBoundsException at data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // create() runs the service's onCreate first. The message is then handed in directly, with
        // no Firebase delivery involved.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(message.build());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("News for you", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(channel, posted.getChannelId());
        // These are the intents the PendingIntent was built with, so a stack of several screens
        // comes back whole.
        return shadowOf(posted.contentIntent).getSavedIntents();
    }

    /**
     * Fails unless the last intent targets the given class, and returns it so callers can check
     * its extras. An empty array throws.
     */
    private static Intent top(Intent[] stack, Class<?> screen) {
        Intent intent = stack[stack.length - 1];
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void each_message_type_posts_a_notification_opening_its_screen() {
        // For reseller_order_detail with itemid 7, the stack starts at HomeActivity and ends at
        // OrderDetailActivity carrying itemid "7".
        Intent[] stack = receive("general", "click_action", "reseller_order_detail", "itemid", "7");
        assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals("7", top(stack, OrderDetailActivity.class).getStringExtra("itemid"));

        stack = receive("general", "click_action", "supplier_order_detail", "itemid", "8");
        assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals("8", top(stack, OrderDetailSupplierActivity.class).getStringExtra("itemid"));

        // The image URL is built on the host of the server that AppTest provides.
        stack = receive("catalogs", "click_action", "catalog_detail", "catalog_id", "11", "catalog_name", "Silk Sarees",
                "image", server.host() + "/img/catalog/11.jpg");
        assertEquals(HomeActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals("11", top(stack, CatalogDetailActivity.class).getStringExtra("catalog_id"));

        Intent list = top(receive("catalogs", "click_action", "catalog_list", "keyword", "saree", "keyword_extra", "silk"),
                NewCatalogsActivity.class);
        assertEquals("saree", list.getStringExtra("keyword"));
        assertEquals("silk", list.getStringExtra("keyword_extra"));
        // The default of 0 makes a missing type extra fail here, as well as a wrong one.
        assertEquals(4, list.getIntExtra("type", 0));

        // An unknown click_action and no click_action at all both end on SplashActivity.
        top(receive("general", "click_action", "something_new"), SplashActivity.class);
        top(receive("general"), SplashActivity.class);
    }

    @Test
    public void a_new_token_is_saved_as_the_device_id() {
        // The token passes through only onNewToken, and is then read back from preferences under
        // DEVICE_ID.
        Robolectric.buildService(FCMService.class).create().get().onNewToken("token-2");
        assertEquals("token-2", StaticDataHelper.getStringFromPreferences(context, StaticDataHelper.DEVICE_ID));
    }

    @Test
    public void each_of_many_order_notifications_opens_its_own_order() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A single service posts all forty, without cancelAll between them, so every notification
        // stays in the list.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        for (int i = 1; i <= 40; i++) {
            service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Order " + i)
                    .addData("body", "Shipped").addData("click_action", "reseller_order_detail").addData("itemid", "" + i).build());
        }
        // Each title carries its number. If notifications shared one PendingIntent, most taps
        // would open the wrong order and the titles would not match. For example, "Order 17" must
        // open itemid "17".
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            Intent order = top(shadowOf(posted.contentIntent).getSavedIntents(), OrderDetailActivity.class);
            assertEquals(posted.extras.getString(Notification.EXTRA_TITLE), "Order " + order.getStringExtra("itemid"));
        }
    }
}
