/*
 * Tests the supplier's order detail screen against the shared server state: a reseller places an
 * order, the supplier logs in, and each test opens the screen for that order and drives its
 * buttons. The helper order() sets up the accounts and returns the server's own order record,
 * which the tests both change directly and read back after a tap. The helper open() starts the
 * screen the way the order list does and waits until the loaded data matches the order's status.
 * The three tests cover accepting an order and downloading its documents, a refused accept
 * followed by a reject, and cancelling with a reason.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.jalrerio.AppTest;
import com.jalrerio.standin.ApiStandIn;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailSupplierActivityTest extends AppTest {

    /** A reseller's order of the first supplier's saree, seen by that supplier. */
    private ApiStandIn.Order order() throws Exception {
        // The order is placed while the reseller is the session user; logging in as the supplier
        // afterwards makes the supplier the user the screen loads for.
        placeOrder(loginAs("9876543210"), 60, "111");
        loginAs("9000000901");
        // The returned object is the server's record itself, so a test can set its status before
        // or after the screen loads and read the fields the screen's calls changed.
        return server.state().orders.get(0);
    }

    /** The detail screen as a row of the supplier's order list opens it. */
    static OrderDetailSupplierActivity open(ApiStandIn.Order order) {
        // The item id travels as a String extra, built by concatenating it with an empty string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailSupplierActivity.class)
                .putExtra("itemid", "" + order.itemId);
        OrderDetailSupplierActivity detail = Robolectric.buildActivity(OrderDetailSupplierActivity.class, intent).setup().get();
        // Loading is finished once detailModel is set. For a pending order (status 1) the wait
        // also needs the hh text filled, and for any other status it needs that text empty. The ==
        // compares the two booleans, so one condition covers both cases.
        waitFor(() -> detail.detailModel != null && detail.binding.hh.getText().length() > 0 == (order.status == 1));
        return detail;
    }

    @Test
    public void a_new_order_counts_down_and_once_accepted_its_label_and_invoice_download() throws Exception {
        ApiStandIn.Order order = order();
        OrderDetailSupplierActivity detail = open(order);
        assertEquals("Red Silk Saree", detail.binding.tvHeading.getText().toString());
        assertEquals("Pending approval", detail.binding.tvStatus.getText().toString());
        assertEquals("500", detail.binding.tvSettlment.getText().toString());
        assertEquals("23", detail.binding.hh.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.confirmLay.getVisibility());
        assertEquals(View.GONE, detail.binding.downloadLay.getVisibility());

        // Accepting moves the order from "Pending approval" (status 1) to "Accepted" (status 2).
        // The wait is on the shown status text because the server call finishes asynchronously.
        detail.binding.accept.performClick();
        waitFor(() -> detail.binding.tvStatus.getText().toString().equals("Accepted"));
        assertEquals(2, order.status);
        // A status change must leave StaticDataHelper.APIRefreshOrder set to true.
        assertTrue(StaticDataHelper.APIRefreshOrder);
        assertEquals(View.GONE, detail.binding.confirmLay.getVisibility());
        assertEquals(View.GONE, detail.binding.timeLay.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.downloadLay.getVisibility());

        // The write-storage permission is granted before the click, so the test checks the
        // download requests themselves.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.binding.download.performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // The click queues exactly two requests, and the loop matches them by index to names: the
        // shipment label first, then the invoice.
        assertEquals(2, downloads.getRequestCount());
        String[] names = {"Shipment", "Invoice"};
        for (int i = 0; i < 2; i++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(i));
            // Titles and file names are the item id, a space and the document name. For item id 7
            // the title is "7 Shipment" and the saved file is "7 Shipment.pdf" under a
            // "/Reseller/" path.
            String name = order.itemId + " " + names[i];
            assertEquals(name, request.getTitle().toString());
            assertEquals(name + ".pdf", request.getDestination().getLastPathSegment());
            assertTrue(request.getDestination().getPath().contains("/Reseller/"));
            assertTrue(request.getUri().toString().endsWith(".pdf"));
            assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        }
    }

    @Test
    public void rejecting_hides_the_steps_and_a_refused_change_is_shown() throws Exception {
        ApiStandIn.Order order = order();
        OrderDetailSupplierActivity detail = open(order);
        // The server's record changes after the screen has loaded, so the screen still offers
        // Accept. The server turns the accept down, and the screen must report that with a toast.
        order.status = 4; // the reseller cancelled meanwhile
        detail.binding.accept.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This order can not"));

        // With the order pending again, the server accepts the reject. Status 11 shows as
        // "Rejected" and hides both the status steps and the accept/reject buttons.
        order.status = 1;
        detail.binding.reject.performClick();
        waitFor(() -> detail.binding.tvStatus.getText().toString().equals("Rejected"));
        assertEquals(11, order.status);
        assertEquals(View.GONE, detail.binding.statusLay.getVisibility());
        assertEquals(View.GONE, detail.binding.confirmLay.getVisibility());
    }

    @Test
    public void an_accepted_order_is_cancelled_with_a_reason_and_the_screen_closes() throws Exception {
        ApiStandIn.Order order = order();
        // Setting status 2 before opening makes the screen load an accepted order, so open() waits
        // for the hh text to be empty and the cancel control applies.
        order.status = 2;
        OrderDetailSupplierActivity detail = open(order);
        detail.binding.tvCancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(0);
        ((EditText) dialog.findViewById(R.id.et_txt)).setText("Colour sold out");
        dialog.findViewById(R.id.btn_yes).performClick();
        // After the server records the cancellation (status 5), the screen finishes itself.
        waitFor(detail::isFinishing);
        assertEquals(5, order.status);
        assertEquals("Out of stock", order.reason);
        assertEquals("Colour sold out", order.comment);
    }
}
