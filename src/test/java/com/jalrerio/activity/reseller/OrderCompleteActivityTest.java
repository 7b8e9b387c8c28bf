/*
 * Checks the order-complete screen, which reads the cashback, the order id and the product name
 * from its intent. With cashback it shows a scratch card over the amount that disappears once it
 * is swiped across, and its Home button starts HomeActivity. With a cashback of "0" it goes
 * straight to HomeActivity and finishes.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class OrderCompleteActivityTest extends AppTest {

    @Before
    public void soundPlays() throws Exception {
        // Robolectric plays no media of its own: the order sound is known to it as a short clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        loginAs("9876543210");
    }

    private OrderCompleteActivity open(String cashback) {
        return Robolectric.buildActivity(OrderCompleteActivity.class, new Intent(context, OrderCompleteActivity.class)
                .putExtra("cashback", cashback).putExtra("orderId", "7").putExtra("productName", "Yellow Rayon Kurti")).setup().get();
    }

    /**
     * getNextStartedActivity consumes the start it returns, so a later call would see the
     * following start and not this one.
     */
    private static String startedClass(OrderCompleteActivity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void the_scratch_card_uncovers_the_cashback() {
        OrderCompleteActivity screen = open("50");
        View card = screen.findViewById(R.id.scratchCard);
        waitFor(() -> screen.findViewById(R.id.vgDetail).getVisibility() == View.VISIBLE);
        assertEquals("₹ 50", ((TextView) screen.findViewById(R.id.tvCashbackAmount)).getText().toString());
        assertTrue(findText(screen.findViewById(R.id.vgDetail), "7") != null);

        // One timestamp is reused for every event; only the position changes.
        long now = SystemClock.uptimeMillis();
        // Swipes along the card's middle in 10-pixel steps, first a DOWN and then MOVEs; for a
        // card 100 wide that is 11 events at x = 0, 10, …, 100.
        for (int x = 0; x <= card.getWidth(); x += 10) {
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, x == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    x, card.getHeight() / 2f, 0));
        }
        assertEquals(View.GONE, card.getVisibility());

        screen.findViewById(R.id.btnHome).performClick();
        assertEquals(HomeActivity.class.getName(), startedClass(screen));
    }

    @Test
    public void without_cashback_it_goes_home() {
        OrderCompleteActivity screen = open("0");
        assertEquals(HomeActivity.class.getName(), startedClass(screen));
        assertTrue(screen.isFinishing());
    }
}
