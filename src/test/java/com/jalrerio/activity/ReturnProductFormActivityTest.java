/*
 * Covers the return request a reseller files for a delivered order. The helpers write files into
 * the cache directory and return them as file Uris; pick taps a control, checks the request code
 * of the picker it starts and answers it with a file; fill sets the reason and description and
 * picks a number of photos. deliveredOrder places a two-item order and marks its second order as
 * delivered. The tests check a full request, the checks on a missing reason or photo, and the
 * video the form asks for when the order's catalog needs one.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class ReturnProductFormActivityTest extends AppTest {

    /**
     * The four photo slots, in the order fill picks them; fill(form, n) uses the first n.
     */
    private static final int[] PHOTOS = {R.id.imgRefund1, R.id.imgRefund2, R.id.imgRefund3, R.id.imgRefund4};

    /** A file the picker hands back, as a file Uri. */
    private Uri picked(String name, boolean image) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                // A real 40×40 JPEG, so the form can decode the photo it is given.
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // A video is sent only as a file, so 2048 zero bytes are enough for it.
                out.write(new byte[2048]);
            }
        }
        return Uri.fromFile(file);
    }

    /** Taps the control and answers the picker it starts (request code given) with the file. */
    private static void pick(Activity form, int control, int requestCode, Uri file) {
        form.findViewById(control).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // Asserting the request code makes sure the tap opened the expected picker: 203 for
        // photos, 101 for the video.
        assertEquals(requestCode, picker.requestCode);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
    }

    private void fill(Activity form, int photos) throws Exception {
        ((EditText) form.findViewById(R.id.etReason)).setText("Damaged product");
        ((EditText) form.findViewById(R.id.etDescription)).setText("Torn at the border");
        for (int i = 0; i < photos; i++) {
            pick(form, PHOTOS[i], 203, picked("photo" + i + ".jpg", true));
        }
    }

    private ApiStandIn.Order deliveredOrder() throws Exception {
        String user = loginAs("9876543210");
        // Two items give two orders; index 1 is the second item, "121", while index 0 (the silk
        // saree, "111") stays for the video test.
        placeOrder(user, 80, "111", "121");
        ApiStandIn.Order order = server.state().orders.get(1);
        deliver(order);
        return order;
    }

    @Test
    public void four_photos_and_a_reason_return_a_delivered_order() throws Exception {
        ApiStandIn.Order order = deliveredOrder();
        ActivityController<OrderDetailActivity> shown = OrderDetailActivityTest.open(order);
        OrderDetailActivity detail = shown.get();
        detail.binding.tvReturn.performClick();
        // The detail screen is paused and stopped as it would be behind the form, so resuming it
        // later must reload the order.
        shown.pause().stop();
        ReturnProductFormActivity form = next(detail, ReturnProductFormActivity.class);
        assertEquals(View.GONE, form.findViewById(R.id.btnAddVideo).getVisibility());

        fill(form, 4);
        form.findViewById(R.id.btnRequestReturn).performClick();
        // A successful request sets the order to status 8 and shows a confirmation dialog; its OK
        // button closes the form.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(8, order.status);
        assertEquals("Damaged product", order.reason);
        // The four photo paths are stored as one comma-separated string, and the video field stays
        // empty when none was asked for.
        assertEquals(4, order.returnImages.split(",").length);
        assertEquals("", order.returnVideo);

        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(form.isFinishing());
        // Once the detail screen comes back to the front, it reloads: the status text gains the
        // return reason and the Return button is hidden.
        shown.restart().resume();
        waitFor(() -> detail.binding.tvStatus.getText().toString().equals("Returned / Return: Damaged product"));
        assertEquals(View.GONE, detail.binding.tvReturn.getVisibility());
    }

    @Test
    public void a_missing_reason_or_photo_is_refused() throws Exception {
        ApiStandIn.Order order = deliveredOrder();
        ReturnProductFormActivity form = Robolectric.buildActivity(ReturnProductFormActivity.class,
                new Intent(context, ReturnProductFormActivity.class).putExtra("orderId", "" + order.itemId)).setup().get();
        form.findViewById(R.id.btnRequestReturn).performClick();
        // An empty reason is caught before any upload, and the error shows on the reason's input
        // layout.
        assertEquals(form.getString(R.string.please_select_reason), String.valueOf(((TextInputLayout) form.findViewById(R.id.tilReason)).getError()));

        fill(form, 3);
        form.findViewById(R.id.btnRequestReturn).performClick();
        settle();
        // With three photos the form refuses to send and shows the four-photo message. The order
        // keeps status 6, the status it had before the request.
        assertNotNull(findText(form.getWindow().getDecorView(), form.getString(R.string.please_select_all_four_image)));
        assertEquals(6, order.status);
    }

    @Test
    public void a_video_is_sent_with_the_photos_when_the_order_asks_for_one() throws Exception {
        deliveredOrder();
        // the silk saree: its catalog asks for a video with a return
        ApiStandIn.Order order = server.state().orders.get(0);
        deliver(order);
        OrderDetailActivity detail = OrderDetailActivityTest.open(order).get();
        detail.binding.tvReturn.performClick();
        ReturnProductFormActivity form = next(detail, ReturnProductFormActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnAddVideo).getVisibility());
        fill(form, 4);
        pick(form, R.id.btnAddVideo, 101, picked("unboxing.mp4", false));
        // Once a video is picked, the button's text changes to confirm the choice, and the video
        // is sent together with the four photos.
        assertEquals(form.getString(R.string.message_video_selected), ((TextView) form.findViewById(R.id.btnAddVideo)).getText().toString());
        form.findViewById(R.id.btnRequestReturn).performClick();
        waitFor(() -> order.status == 8);
        assertTrue(order.returnVideo.endsWith("unboxing.mp4"));
    }
}
