/*
 * Places an order for the logged-in reseller, opens the notifications list and checks it shows the
 * order notification beside the welcome and earnings notices.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationsActivityTest extends AppTest {

    @Test
    public void lists_the_users_notifications() throws Exception {
        placeOrder(loginAs("9876543210"), 40, "111");
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list fills asynchronously, so the test waits for the order's row before scrolling
        // for the other entries.
        waitFor(() -> findText(list, "Red Silk Saree") != null);
        assertNotNull(scrollTo(list, "Welcome"));
        assertNotNull(scrollTo(list, "Earnings are credited after delivery"));
    }
}
