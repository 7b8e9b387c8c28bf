/*
 * Robolectric tests for the reseller screen that takes bank account details and a cheque photo.
 * The first test feeds a real PNG back through the screen's image picker, fills the four fields
 * and submits. It then checks the toast and the user record saved on the server, and checks that a
 * freshly opened screen fills its fields from that record. The second test runs four bad inputs in
 * turn on one screen, checks the matching TextInputLayout error for each, and checks that the
 * screen stays open and the server's account number stays empty.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class ResellerChequeDetailsActivityTest extends AppTest {

    /**
     * Builds the activity through its whole lifecycle with setup(), then calls settle() before
     * returning, so the caller's checks run after whatever the screen started on creation.
     */
    private ResellerChequeDetailsActivity open() {
        ResellerChequeDetailsActivity screen = Robolectric.buildActivity(ResellerChequeDetailsActivity.class).setup().get();
        settle();
        return screen;
    }

    /**
     * Sets all four fields on every call, so an earlier value never carries over; the confirm
     * value is set as given, so a test can make it differ from the number.
     */
    private static void type(Activity screen, String name, String number, String confirm, String ifsc) {
        ((EditText) screen.findViewById(R.id.etAcName)).setText(name);
        ((EditText) screen.findViewById(R.id.etAcNo)).setText(number);
        ((EditText) screen.findViewById(R.id.etAcConfirmNo)).setText(confirm);
        ((EditText) screen.findViewById(R.id.etIFSC)).setText(ifsc);
    }

    @Test
    public void bank_details_and_the_cheque_photo_are_sent_and_shown_again_on_return() throws Exception {
        String user = loginAs("9876543210");
        // the storage permissions the screen asks for on opening, allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResellerChequeDetailsActivity screen = open();
        // A real 40x20 PNG is written to the cache dir so the picker result points at a decodable
        // file; the drawable check below depends on it.
        File photo = new File(context.getCacheDir(), "cheque.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tapping the edit icon starts an activity for result; the test answers that same intent
        // with RESULT_OK and a file Uri, the way a gallery would.
        screen.findViewById(R.id.imgEdit).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(((ImageView) screen.findViewById(R.id.img_cheque)).getDrawable());
        type(screen, "Asha Rao", "123456789012", "123456789012", "SBIN0001234");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The submit is asynchronous; the screen finishing is the sign that the server answered.
        waitFor(screen::isFinishing);
        assertEquals("Bank details updated", ShadowToast.getTextOfLatestToast());
        ApiStandIn.User saved = server.state().user(user);
        assertEquals("Asha Rao 123456789012 SBIN0001234", saved.get("account_holder_name") + " " + saved.get("account_number") + " " + saved.get("ifsc_code"));
        // bank_prof being non-empty shows that the photo was uploaded with the text fields.
        assertFalse(saved.get("bank_prof").isEmpty());

        // A second instance, opened after the first one finished, must load the saved values, with
        // the confirm field showing the same number as the account field.
        ResellerChequeDetailsActivity again = open();
        assertEquals("Asha Rao 123456789012 123456789012 SBIN0001234", text(again, R.id.etAcName) + " " + text(again, R.id.etAcNo)
                + " " + text(again, R.id.etAcConfirmNo) + " " + text(again, R.id.etIFSC));
    }

    @Test
    public void an_empty_field_or_an_unconfirmed_account_number_is_refused_and_nothing_is_sent() throws Exception {
        String user = loginAs("9876543210");
        ResellerChequeDetailsActivity screen = open();
        // Each row holds name, number, confirm, IFSC and the expected error, and row i spoils only
        // field i, for example 123456789021 against 123456789012. This is why fields[i] names the
        // layout to check.
        String[][] cases = {
                {"", "123456789012", "123456789012", "SBIN0001234", "Please enter account holder name"},
                {"Asha Rao", "", "", "SBIN0001234", "Please enter account number"},
                {"Asha Rao", "123456789012", "123456789021", "SBIN0001234", "Account numbers do not match"},
                {"Asha Rao", "123456789012", "123456789012", "", "Please enter IFSC code"}};
        int[] fields = {R.id.tilAcName, R.id.tilAcNo, R.id.tilAcConfirmNo, R.id.tilIFSC};
        for (int i = 0; i < cases.length; i++) {
            type(screen, cases[i][0], cases[i][1], cases[i][2], cases[i][3]);
            screen.findViewById(R.id.btnSubmit).performClick();
            assertEquals(cases[i][4], String.valueOf(((TextInputLayout) screen.findViewById(fields[i])).getError()));
        }
        // Settles after all four refusals, so any request that a refused submit had started would
        // have landed before the server is checked.
        settle();
        assertFalse(screen.isFinishing());
        assertEquals("", server.state().user(user).get("account_number"));
    }
}
