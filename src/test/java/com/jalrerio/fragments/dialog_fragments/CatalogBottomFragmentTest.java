/*
 * Tests the share bottom sheet tagged "Custom Bottom Sheet", opened from a catalog page or from a
 * Home card. Before each test the reseller logs in and WRITE_EXTERNAL_STORAGE is granted, because
 * sharing and downloading write image files into the Reseller_Mantra folder on external storage.
 * The helpers read sheet texts, tap an app in the latest dialog, take the next started intent,
 * read the clipboard, check a multi-image share and wait for the share the server records. The
 * tests cover the margin and customer price, WhatsApp, WhatsApp Business and Facebook shares,
 * share-all and download without a record, the earning dialog's upper limit and default, and a
 * download with an unreachable picture.
 */
package com.jalrerio.fragments.dialog_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.CatalogDetailActivity;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.models.ShareImage;
import com.jalrerio.standin.ApiStandIn;
import com.jalrerio.utils.DownloadCatalogTask;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class CatalogBottomFragmentTest extends AppTest {
    /**
     * The user id from loginAs, used to read this user's recorded shares and nobody else's.
     */
    private String user;
    /**
     * The activity that opened the sheet, a catalog page or Home; started() reads its intents.
     */
    private ActivityController<? extends AppCompatActivity> host;
    /**
     * The sheet's root view, reassigned each time the sheet is opened again.
     */
    private View sheet;

    @Before
    public void login() throws Exception {
        user = loginAs("9876543210");
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The sheet as the catalog page opens it: Silk Sarees (500, up to 999) with Blue unselected. */
    private void openFromCatalogPage() {
        // The page loads catalog "11". With Blue Silk Saree unchecked, the sheet works on two
        // products, so the shares below expect two images.
        host = Robolectric.buildActivity(CatalogDetailActivity.class,
                new Intent(context, CatalogDetailActivity.class).putExtra("catalog_id", "11")).setup();
        View page = host.get().findViewById(R.id.parentView);
        waitFor(() -> findText(page, "Silk Sarees") != null);
        rowOf(page.findViewById(R.id.recyclerViewProducts), "Blue Silk Saree").findViewById(R.id.check_button).performClick();
        // The page's update button opens the sheet. settle() runs the fragment transaction so that
        // findFragmentByTag can find it.
        page.findViewById(R.id.update).performClick();
        settle();
        sheet = host.get().getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet").getView();
    }

    private String text(int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private void choose(String app) {
        // The app list is in the latest dialog, so its decor view is searched for the app's label
        // and that label is tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app);
    }

    private Intent started() {
        // peek waits without consuming the intent. get then removes it, so the next call sees the
        // following intent.
        waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        return shadowOf(host.get()).getNextStartedActivity();
    }

    private String clipboard() {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The images in the chooser's share: distinct files written for it, shared through the app's FileProvider. */
    private Intent sharedImages(Intent chooser, int count) throws Exception {
        // The chooser wraps the real share in EXTRA_INTENT. The read-grant flag is required for
        // the receiving app to open content URIs.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Counting the URIs through a HashSet means two entries pointing at the same file fail the
        // count.
        assertEquals(count, new HashSet<>(streams).size());
        for (Uri uri : streams) {
            assertEquals("com.jalrerio.provider", uri.getAuthority());
            // Each URI's last path segment must name an existing file in the folder, which ties
            // the provider URI to a file written for the share.
            assertTrue(new File(new File(Environment.getExternalStorageDirectory(), "Reseller_Mantra"), uri.getLastPathSegment()).exists());
        }
        return share;
    }

    private ApiStandIn.Share recorded() {
        // The server's record arrives asynchronously; settle() then lets the confirming toast
        // show.
        waitFor(() -> !server.state().shares(user).isEmpty());
        settle();
        assertEquals("Catalog added to your shared list", ShadowToast.getTextOfLatestToast());
        return server.state().shares(user).get(0);
    }

    @Test
    public void shares_the_selected_images_with_the_margin_to_whatsapp_business_then_the_text() throws Exception {
        openFromCatalogPage();
        // 550 is the 500 catalog price plus the default margin of 50. Typing 700 makes the margin
        // 700 − 500 = 200.
        assertEquals("550", text(R.id.customer_pay));
        ((EditText) sheet.findViewById(R.id.customer_price)).setText("700");
        assertEquals("200", text(R.id.Eprice));
        assertEquals("700", text(R.id.customer_pay));

        sheet.findViewById(R.id.update).performClick();
        choose("WhatsApp Business");
        assertEquals("com.whatsapp.w4b", sharedImages(started(), 2).getPackage());
        ApiStandIn.Share share = recorded();
        // The recorded share is catalog 11 with an increase of 200 and a final amount of 700.
        assertEquals("11 +200 = 700", share.catalogId + " +" + share.increase + " = " + share.finalAmount);
        assertTrue(clipboard().startsWith("*Silk Sarees*\n"));

        // back from WhatsApp: the sheet offers to send the text with the price
        host.pause().resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the positive button, a text share is sent to the same business package. Its text
        // is the clipboard text plus a price line at 700.
        Intent text = started();
        assertEquals(Intent.ACTION_SEND + " com.whatsapp.w4b", text.getAction() + " " + text.getPackage());
        assertEquals(clipboard() + "\n*Price:* ₹  700", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void home_card_shares_to_whatsapp_and_home_then_shows_it_shared() throws Exception {
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = host.get().findViewById(R.id.recyclerViewOther);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        // The permission intents are drained so that started() returns the share intent rather
        // than one of them.
        while (shadowOf(host.get()).getNextStartedActivity() != null) {
            // the permission requests Home makes as it starts
        }
        View card = rowOf(list, "Men Sneakers");
        // The shared marker is hidden before sharing. The card's tv_view opens the sheet for that
        // catalog.
        assertEquals(View.GONE, card.findViewById(R.id.img_shared).getVisibility());
        card.findViewById(R.id.tv_view).performClick();
        settle();
        sheet = host.get().getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet").getView();

        sheet.findViewById(R.id.update).performClick();
        choose("WhatsApp");
        assertEquals("com.whatsapp", sharedImages(started(), 2).getPackage());
        ApiStandIn.Share share = recorded();
        // Catalog 32 with the default margin of 50 comes to 670, so its base price is 620.
        assertEquals("32 +50 = 670", share.catalogId + " +" + share.increase + " = " + share.finalAmount);

        host.pause().resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button leads Home to rebuild its feed. fresh != list waits for the new list
        // instance, and its card must now show the shared marker.
        waitFor(() -> {
            RecyclerView fresh = host.get().findViewById(R.id.recyclerViewOther);
            return fresh != list && fresh.getAdapter() != null && fresh.getAdapter().getItemCount() == 12;
        });
        RecyclerView fresh = host.get().findViewById(R.id.recyclerViewOther);
        assertEquals(View.VISIBLE, rowOf(fresh, "Men Sneakers").findViewById(R.id.img_shared).getVisibility());
    }

    @Test
    public void facebook_share_is_recorded_and_hands_the_photos_to_the_facebook_sdk() throws Exception {
        openFromCatalogPage();
        sheet.findViewById(R.id.img_facebook_share).performClick();
        choose("Facebook");
        // The progress dialog is captured now, because later dialogs would replace the latest one.
        Dialog progress = ShadowDialog.getLatestDialog();
        ApiStandIn.Share share = recorded();
        // Facebook shares are recorded at the default margin: 500 + 50 = 550.
        assertEquals("11 +50 = 550", share.catalogId + " +" + share.increase + " = " + share.finalAmount);
        // For Facebook the price line is already on the clipboard text, while the WhatsApp flows
        // send it separately.
        assertTrue(clipboard().startsWith("*Silk Sarees*\n") && clipboard().endsWith("\n*Price:* ₹  550"));
        waitFor(() -> !progress.isShowing());
        // no Facebook app here, so the SDK's own screen opens (to report that)
        assertEquals("com.facebook.FacebookActivity", started().getComponent().getClassName());
    }

    @Test
    public void share_all_and_download_take_the_images_without_recording_a_share() throws Exception {
        openFromCatalogPage();
        // switchNumber starts checked.
        assertTrue(((CompoundButton) sheet.findViewById(R.id.switchNumber)).isChecked());
        sheet.findViewById(R.id.img_share_all).performClick();
        // A null package means share-all leaves the choice of app to the chooser.
        assertNull(sharedImages(started(), 2).getPackage());

        File folder = new File(Environment.getExternalStorageDirectory(), "Reseller_Mantra");
        // The folder already exists because share-all wrote into it; without that, list() would
        // return null here.
        int before = folder.list().length;
        sheet.findViewById(R.id.img_download).performClick();
        waitFor(() -> folder.list().length == before + 2);
        settle();
        assertTrue(clipboard().startsWith("*Silk Sarees*\n"));
        // Neither share-all nor download records a share on the server.
        assertTrue(server.state().shares(user).isEmpty());
    }

    @Test
    public void earning_dialog_refuses_an_amount_above_the_range_and_can_keep_a_default() throws Exception {
        openFromCatalogPage();
        sheet.findViewById(R.id.img_edit_earning).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_margin)).setText("600");
        // A margin of 600 prices the item at 500 + 600 = 1100.00, which is above the 999 limit, so
        // saving is refused and the sheet keeps 550.
        assertEquals("₹ 1100.00", ((TextView) dialog.findViewById(R.id.tv_price_for_customer)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("You cannot enter this amount", ShadowToast.getTextOfLatestToast());
        assertEquals("550", text(R.id.customer_pay));

        sheet.findViewById(R.id.img_edit_earning).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_margin)).setText("150");
        // Switching on make-default with a margin of 150 saves it, and the sheet shows 500 + 150 =
        // 650.
        dialog.findViewById(R.id.switch_make_default).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("650", text(R.id.customer_pay));
        assertEquals("150", text(R.id.Eprice));

        // the next sheet opens at the default margin
        sheet.findViewById(R.id.close).performClick();
        settle();
        host.get().findViewById(R.id.update).performClick();
        settle();
        sheet = host.get().getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet").getView();
        // The reopened sheet starts at 650, which shows the default outlived the closed sheet.
        assertEquals("650", text(R.id.customer_pay));
    }

    @Test
    public void a_download_skips_a_picture_with_a_broken_address() throws Exception {
        openFromCatalogPage();
        File folder = new File(Environment.getExternalStorageDirectory(), "Reseller_Mantra");
        // The folder may not exist yet, so the starting count falls back to 0.
        int before = folder.exists() ? folder.list().length : 0;
        // Only the second image has a real address, so the folder must gain exactly one file, the
        // first being skipped without stopping the task.
        new DownloadCatalogTask(host.get(), false).execute(new ShareImage("no address", "A1"),
                new ShareImage(server.host() + "/img/product/112.jpg", "A2"));
        waitFor(() -> folder.exists() && folder.list().length == before + 1);
    }
}
