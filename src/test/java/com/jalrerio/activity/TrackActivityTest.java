/*
 * Checks the tracking screen for an order that was placed and then delivered, reached from the
 * order detail screen by tapping Track. Without a tracking link the screen lists the shipment's
 * timeline and hides its own Track button. With a link it hides the list and hands the link to
 * WebActivity.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalrerio.AppTest;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;

public class TrackActivityTest extends AppTest {

    /** The tracking screen opened from the order's Track button. */
    private TrackActivity track(ApiStandIn.Order order) {
        // The detail screen is opened through OrderDetailActivityTest's helper, and next returns
        // the TrackActivity that the click started.
        OrderDetailActivity detail = OrderDetailActivityTest.open(order).get();
        detail.binding.tvTrack.performClick();
        return next(detail, TrackActivity.class);
    }

    private ApiStandIn.Order deliveredOrder() throws Exception {
        String user = loginAs("9876543210");
        placeOrder(user, 80, "111", "121");
        // Taken from the server's state so the tests can compare the item id and AWB and can set a
        // tracking link before the screen opens.
        ApiStandIn.Order order = server.state().orders.get(0);
        deliver(order);
        return order;
    }

    @Test
    public void shows_the_awb_courier_and_timeline() throws Exception {
        ApiStandIn.Order order = deliveredOrder();
        TrackActivity track = track(order);
        waitFor(() -> track.binding.recyclerview.getAdapter() != null);

        assertEquals("" + order.itemId, track.binding.itemNo.getText().toString());
        assertEquals(order.awb, track.binding.tvAwb.getText().toString());
        assertEquals("Delhivery", track.binding.tvCourier.getText().toString());
        // The timeline has four entries, and a status and a place must each appear somewhere in it
        // once scrolled to.
        assertEquals(4, track.binding.recyclerview.getAdapter().getItemCount());
        assertEquals(View.GONE, track.binding.tvTrack.getVisibility());
        assertNotNull(scrollTo(track.binding.recyclerview, "Delivered"));
        assertNotNull(scrollTo(track.binding.recyclerview, "Pune"));
    }

    @Test
    public void a_tracking_link_opens_in_the_web_screen() throws Exception {
        ApiStandIn.Order order = deliveredOrder();
        // Set on the server's order before the screen opens, which puts the screen into link mode
        // instead of timeline mode.
        order.trackUrl = "https://track.courier.example/" + order.awb;
        TrackActivity track = track(order);
        assertEquals(View.VISIBLE, track.binding.tvTrack.getVisibility());
        assertEquals(View.GONE, track.binding.recyclerview.getVisibility());

        track.binding.tvTrack.performClick();
        Intent web = shadowOf(track).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(order.trackUrl, web.getStringExtra("url"));
    }
}
