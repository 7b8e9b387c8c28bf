/*
 * Checks the profile screen for a reseller and for a supplier. The details are posted to the
 * server before the screen opens, so every field shown must come from the server's answer. The
 * helper open() builds the screen and waits until the mobile field is filled, which marks the load
 * as done. The reseller test also goes through the edit screen: it sets text fields, gender and a
 * picked photo, saves, and checks both the stored user record and the refreshed profile after the
 * screen resumes. The supplier test checks that the GST and address sections appear and carry the
 * posted values.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.reseller.ResellerUserProfileActivity;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ProfileActivityTest extends AppTest {

    private static ActivityController<ProfileActivity> open() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        // The mobile number comes from the logged-in account, so a filled mobile field means the
        // profile response has been applied.
        waitFor(() -> !text(controller.get(), R.id.mobile).isEmpty());
        return controller;
    }

    @Test
    public void reseller_sees_the_basic_and_bank_details_and_edits_the_basic_ones() throws Exception {
        String user = loginAs("9876543210");
        // The basic-profile endpoint sits under a different base path than the account endpoints,
        // hence the relative "../new/webservice/" prefix.
        post("../new/webservice/updateprofile", "user_id", user, "fullname", "Asha", "city", "Pune");
        post("updateprofileAccount", "customer_id", user, "account_holder_name", "Asha Rao",
                "account_number", "50100012345", "ifsc_code", "HDFC0000123");
        ActivityController<ProfileActivity> controller = open();
        ProfileActivity profile = controller.get();
        assertEquals("Asha", text(profile, R.id.name));
        assertEquals("9876543210", text(profile, R.id.mobile));
        assertEquals("Pune", text(profile, R.id.city));
        assertEquals("Asha Rao", text(profile, R.id.nameac));
        assertEquals("50100012345", text(profile, R.id.acNo));
        assertEquals("HDFC0000123", text(profile, R.id.ifsc));
        // For a reseller, the GST and address sections stay hidden even though the bank details
        // are filled.
        assertEquals(View.GONE, profile.findViewById(R.id.rlGSTDetail).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.rlAddressDetail).getVisibility());

        profile.findViewById(R.id.imgEditBasic).performClick();
        // The edit screen reloads the profile itself, so the wait is on its name field before the
        // fields are overwritten.
        ResellerUserProfileActivity edit = next(profile, ResellerUserProfileActivity.class);
        waitFor(() -> text(edit, R.id.etName).equals("Asha"));
        assertEquals("Pune", text(edit, R.id.etCity));
        ((EditText) edit.findViewById(R.id.etName)).setText("Asha Rao");
        ((EditText) edit.findViewById(R.id.etEmail)).setText("asha@example.com");
        edit.findViewById(R.id.rbFemale).performClick();
        // Three arbitrary bytes are enough, since the test only checks that the stored profile
        // path ends with the picked file's name.
        File photo = new File(context.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        edit.findViewById(R.id.imgProfile).performClick();
        // The photo tap starts a picker for a result; answering that same intent with RESULT_OK
        // and the file Uri hands the photo to the edit screen.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ((EditText) edit.findViewById(R.id.etBusinessName)).setText("Asha Sarees");
        ((EditText) edit.findViewById(R.id.etCity)).setText("Nashik");
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        ApiStandIn.User saved = server.state().user(user);
        assertEquals("Asha Rao", saved.get("fullname"));
        assertEquals("Female", saved.get("gender"));
        assertEquals("Nashik", saved.get("city"));
        // The server keeps the uploaded image under "/profileImg/" with the original file name.
        assertTrue(saved.get("profile").endsWith("/profileImg/me.jpg"));

        // back on the profile, which shows the edit
        controller.pause().resume();
        waitFor(() -> text(profile, R.id.name).equals("Asha Rao"));
        assertEquals("asha@example.com", text(profile, R.id.email));
        assertEquals("Female", text(profile, R.id.gender));
        assertEquals("Asha Sarees", text(profile, R.id.businessName));
        assertEquals("Nashik", text(profile, R.id.city));
    }

    @Test
    public void supplier_also_sees_the_business_and_address_details() throws Exception {
        String supplier = loginAs("9000000901");
        post("updateprofileAccounttwo", "customer_id", supplier, "reg_firm_name", "Lotus Textiles LLP",
                "gst_number", "24AAAAA0000A1Z5", "pancard_number", "AAAAA0000A", "aadhar_number", "123412341234");
        post("updateprofileAddress", "customer_id", supplier, "address", "4 Ring Road", "address2", "Near Market",
                "pincode", "395002", "state", "Gujarat", "city", "Surat");
        ProfileActivity profile = open().get();
        // isShown needs the views and all their parents visible, so it proves the supplier's GST
        // and address sections are really on screen.
        assertTrue(profile.findViewById(R.id.liGSTDetail).isShown() && profile.findViewById(R.id.rlAddressDetail).isShown());
        // The business name is not posted by this test; it comes from the supplier account the
        // server already holds.
        assertEquals("Lotus Textiles", text(profile, R.id.businessName));
        assertEquals("Lotus Textiles LLP", text(profile, R.id.firmName));
        assertEquals("24AAAAA0000A1Z5", text(profile, R.id.namegst));
        assertEquals("AAAAA0000A", text(profile, R.id.pancard));
        assertEquals("123412341234", text(profile, R.id.aadharCard));
        assertEquals("4 Ring Road", text(profile, R.id.address1));
        assertEquals("Near Market", text(profile, R.id.address2));
        assertEquals("Gujarat", text(profile, R.id.state));
        assertEquals("395002", text(profile, R.id.pincode));
    }
}
