/*
 * Checks the order detail screen against orders held in the test server's state. open builds the
 * screen from the item and order ids the way the orders list passes them, and waits until the
 * content view is visible. Tests check the shown prices and which actions are offered, and the
 * validation order of cancel and rating. They also change server state directly to force a refusal
 * and read back the stored rating and feedback.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends AppTest {

    /** The detail screen as a row of the orders list opens it. */
    static ActivityController<OrderDetailActivity> open(ApiStandIn.Order order) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("itemid", "" + order.itemId).putExtra("orderId", "" + order.orderId);
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        waitFor(() -> detail.get().binding.parentView.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void shows_the_item_its_prices_earning_and_status() throws Exception {
        String user = loginAs("9876543210");
        // Two items are ordered with an earning of 80; orders.get(1) below is the second item.
        placeOrder(user, 80, "111", "121");
        OrderDetailActivity detail = open(server.state().orders.get(1)).get();

        assertEquals("Printed Cotton Saree", detail.binding.tvHeading.getText().toString());
        assertEquals("Pending approval", detail.binding.tvStatus.getText().toString());
        // The shown price 380 is what the supplier gets (300) plus the earning (80); the total of
        // 430 is 50 more than that.
        assertEquals("380", detail.binding.tvProductPrice.getText().toString());
        assertEquals("300", detail.binding.tvSupplierGet.getText().toString());
        assertEquals("80", detail.binding.tvEarning.getText().toString());
        assertEquals("430", detail.binding.tvTotalPrice.getText().toString());
        // A pending order offers cancel but neither return nor tracking.
        assertEquals(View.VISIBLE, detail.binding.tvCancel.getVisibility());
        assertEquals(View.GONE, detail.binding.tvReturn.getVisibility());
        assertEquals(View.GONE, detail.binding.tvTrack.getVisibility());
    }

    @Test
    public void cancel_needs_a_reason_and_a_comment_and_shows_the_server_refusal() throws Exception {
        String user = loginAs("9876543210");
        placeOrder(user, 80, "111");
        ApiStandIn.Order order = server.state().orders.get(0);
        OrderDetailActivity detail = open(order).get();
        detail.binding.tvCancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Validation runs in a fixed order: a reason must be chosen first, then a comment entered.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("Select Reason", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(1);
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("Enter Comment", ShadowToast.getTextOfLatestToast());

        // Changing the status in server state makes the server refuse the cancel.
        order.status = 3; // shipped meanwhile
        ((EditText) dialog.findViewById(R.id.et_txt)).setText("Ordered twice");
        dialog.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("This order can not"));
        // The refusal must leave the status untouched and keep the screen open.
        assertEquals(3, order.status);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void a_delivered_order_is_rated_with_a_smile_and_a_comment() throws Exception {
        String user = loginAs("9876543210");
        placeOrder(user, 80, "111");
        ApiStandIn.Order order = server.state().orders.get(0);
        // Only a delivered order shows the feedback section.
        deliver(order);
        OrderDetailActivity detail = open(order).get();
        assertEquals(View.VISIBLE, detail.binding.feedbackLay.getVisibility());

        // Here the text is checked before the rating, the reverse of the cancel dialog.
        detail.binding.btnRate.performClick();
        assertEquals("Enter feedback", ShadowToast.getTextOfLatestToast());
        detail.binding.etTxt.setText("Lovely colour");
        detail.binding.btnRate.performClick();
        assertEquals("Choose Ratting", ShadowToast.getTextOfLatestToast());

        View smiles = detail.binding.rating;
        // The rating view needs a width before a touch position can be computed, so the test waits
        // for layout.
        waitFor(() -> smiles.getWidth() > 0);
        // With five equal slots, 0.7 of the width falls in the fourth, which covers 0.6 to 0.8.
        float x = smiles.getWidth() * 0.7f; // the fourth of five smiles
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time act as one tap on that smile.
        smiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        smiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        detail.binding.btnRate.performClick();
        // The rate button disappears once the server accepts the feedback, after which the text
        // field is also disabled.
        waitFor(() -> detail.binding.btnRate.getVisibility() == View.GONE);
        assertEquals(4, order.rating);
        assertEquals("Lovely colour", order.feedback);
        assertFalse(detail.binding.etTxt.isEnabled());
    }

    @Test
    public void support_opens_whatsapp_with_the_support_message() throws Exception {
        String user = loginAs("9876543210");
        placeOrder(user, 80, "111");
        ApiStandIn.Order order = server.state().orders.get(0);
        OrderDetailActivity detail = open(order).get();
        detail.binding.support.performClick();

        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The support message ends with the order's item id.
        assertEquals("http://api.whatsapp.com/send?phone=910000000000&text=Hello, I need help with order " + order.itemId,
                intent.getDataString());
    }
}
