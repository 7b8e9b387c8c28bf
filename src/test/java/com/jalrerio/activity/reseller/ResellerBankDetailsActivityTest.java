/*
 * Covers the reseller business-details form: document images, registered name, GST, PAN and
 * Aadhaar numbers, a pickup address entered in a dialog, stock range and account type. Before each
 * test a user logs in, a three-byte file is written to the cache directory and returned for every
 * image pick, and a fresh activity is set up. The first test fills everything in and checks the
 * fields stored for the user on the server. The second submits incomplete input step by step,
 * checking each message and that no pincode was saved.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ResellerBankDetailsActivityTest extends AppTest {
    /**
     * Id returned by loginAs; used to read this user's saved record from the server state.
     */
    private String user;
    private ResellerBankDetailsActivity activity;
    /**
     * Its file URI is the result that every image pick returns.
     */
    private File image;

    @Before
    public void open() throws Exception {
        user = loginAs("9876543210");
        image = new File(context.getCacheDir(), "document.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        activity = Robolectric.buildActivity(ResellerBankDetailsActivity.class).setup().get();
    }

    /** Taps an image slot and returns the picked image from the system picker. */
    private void pick(int slot) {
        // The slot's click starts an activity for result, and receiveResult answers it with the
        // file URI so the screen handles it as a real pick; the tests grant read-storage
        // permission before calling this.
        activity.findViewById(slot).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * The two overloads fill an EditText found either in a dialog or in the activity.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the entry from the chooser that the text view opens. */
    private void choose(TextView opener, int which) {
        // performItemClick selects the entry at that position as a tap would, so for the state and
        // city choosers the index counts into the list the server returned.
        opener.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, which, which);
    }

    private Dialog openAddress() {
        activity.findViewById(R.id.tv_pick_address).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Writes one digit into each box, so "41100" fills five boxes and leaves the sixth as it was;
     * a pin longer than six would index past the array.
     */
    private void typePin(Dialog dialog, String pin) {
        int[] boxes = {R.id.etPin1, R.id.etPin2, R.id.etPin3, R.id.etPin4, R.id.etPin5, R.id.etPin6};
        for (int i = 0; i < pin.length(); i++) {
            type(dialog, boxes[i], pin.substring(i, i + 1));
        }
    }

    @Test
    public void documents_pickup_address_stock_and_account_type_are_sent_to_the_server() throws Exception {
        // Granted first so each image slot opens the picker directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(R.id.img_edit);
        type(R.id.etRegisteredName, "Meena Fashions LLP");
        type(R.id.etGstNo, "27ABCDE1234F1Z5");
        pick(R.id.imgGST);
        type(R.id.etPancardNo, "ABCDE1234F");
        pick(R.id.imgPancard);
        type(R.id.etAadharNo, "123412341234");
        pick(R.id.img_aadhar_no);

        Dialog address = openAddress();
        typePin(address, "411001");
        // After six single digits the focus must have moved on to the sixth box.
        assertTrue(address.findViewById(R.id.etPin6).hasFocus());
        type(address, R.id.etNameAddressDialog, "Meena Shah");
        type(address, R.id.etLine1AddressDialog, "4 Textile Market");
        type(address, R.id.etLine2AddressDialog, "Shop 12");
        // The state list arrives from the server after the dialog opens; choosing before then
        // would find no entries, and the city list loads only once a state is chosen.
        waitFor(() -> !activity.stateList.isEmpty());
        TextView city = address.findViewById(R.id.tvCityAddressDialog);
        choose(address.findViewById(R.id.tvStateAddressDialog), 1);
        waitFor(() -> !activity.cityList.isEmpty());
        choose(city, 1);
        assertEquals("Surat", city.getText().toString());
        // another state: its cities, and no city chosen
        choose(address.findViewById(R.id.tvStateAddressDialog), 0);
        assertEquals("", city.getText().toString());
        // The city list is reloaded for the new state; waiting on its first name keeps the next
        // choice from reading the previous state's cities.
        waitFor(() -> activity.cityList.get(0).getName().equals("Mumbai"));
        choose(city, 1);
        assertEquals("Pune", city.getText().toString());
        type(address, R.id.etMobileAddressDialog, "9811122233");
        type(address, R.id.etLandmarkAddressDialog, "Near the bus stand");
        address.findViewById(R.id.btnSubmit).performClick();
        // The dialog closes once the address is saved, and a second tap on the pick-address text
        // is then refused with a message.
        waitFor(() -> !address.isShowing());
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_pick_address).performClick();
        assertEquals("Details already added", ShadowToast.getTextOfLatestToast());

        pick(R.id.imgAddress);
        tap(activity.findViewById(R.id.recycler_stock_quantity), "20-50");
        activity.findViewById(R.id.rbStockiest).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Business details submitted".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, a dialog containing "Thank you" must be open.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Thank you"));

        // Every field is read back from the server's record of this user, so the test checks what
        // was sent and not only what the screen shows.
        ApiStandIn.User u = server.state().user(user);
        assertEquals("411001", u.get("pincode"));
        assertEquals("Maharashtra", u.get("state"));
        assertEquals("Pune", u.get("city"));
        assertEquals("Near the bus stand", u.get("landmark"));
        assertEquals("Meena Fashions LLP", u.get("reg_firm_name"));
        assertEquals("27ABCDE1234F1Z5", u.get("gst_number"));
        assertEquals("ABCDE1234F", u.get("pancard_number"));
        assertEquals("123412341234", u.get("aadhar_number"));
        assertEquals("20-50", u.get("stock"));
        assertEquals("Stockiest", u.get("accountType"));
        // Image parts only need to be non-empty; the part name is the assertion message, so a
        // failure names the missing upload.
        for (String part : new String[]{"visitingCardImage", "gst_doc", "pancard_proof", "aadhar_proof", "address_prof"}) {
            assertFalse(part, u.get(part).isEmpty());
        }
    }

    @Test
    public void each_missing_detail_is_pointed_out_and_nothing_is_sent() throws Exception {
        // Before permission is granted, a tap on an image slot only shows the permission message;
        // granting it afterwards lets the later pick go through.
        activity.findViewById(R.id.img_edit).performClick();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Please enable the required permissions") != null);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Each submit reports the first missing item: the visiting card image by toast, then, once
        // an image is picked, the registered name as an error on its field.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select visiting card image", ShadowToast.getTextOfLatestToast());
        pick(R.id.img_edit);
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter registered name", String.valueOf(((EditText) activity.findViewById(R.id.etRegisteredName)).getError()));

        Dialog address = openAddress();
        // Five digits leave the sixth box empty, so the dialog rejects the pincode.
        typePin(address, "41100");
        address.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter pincode", ShadowToast.getTextOfLatestToast());
        typePin(address, "411001");
        type(address, R.id.etNameAddressDialog, "Meena Shah");
        type(address, R.id.etLine1AddressDialog, "4 Textile Market");
        type(address, R.id.etLine2AddressDialog, "Shop 12");
        address.findViewById(R.id.btnSubmit).performClick();
        // No state has been chosen, so the dialog refuses and stays open.
        assertEquals("Please select state", ShadowToast.getTextOfLatestToast());
        assertTrue(address.isShowing());
        // settle lets pending work finish before the server is read, so a late save would still
        // fail the empty-pincode check.
        settle();
        assertEquals("", server.state().user(user).get("pincode"));
    }
}
