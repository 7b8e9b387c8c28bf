/*
 * Covers the phone number step forced on a user who signed in with Google. Setup signs in to
 * Firebase, registers that user through the server's social login endpoint and stores the returned
 * user as logged in. It then opens Home, which must finish itself and start
 * MobileVerificationActivity with editType 1. Tests send an OTP, enter it and check the number
 * saved on the server and shown in the drawer.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MobileVerificationActivityTest extends AppTest {

    private String userId;
    private MobileVerificationActivity verification;

    /** A user who signed in with Google (no mobile number yet) opens Home, which sends them here. */
    @Before
    public void signInWithGoogle() throws Exception {
        // A one-element array lets the completion listener lambda set a flag the test can poll.
        boolean[] done = new boolean[1];
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token-7", null))
                .addOnCompleteListener(t -> done[0] = true);
        waitFor(() -> done[0]);
        // Calls the social login endpoint directly over HTTP with the signed-in Firebase uid; the
        // id from the data object in the reply is kept for later server lookups.
        Request request = new Request.Builder().url(server.host() + "/new/webservice/sociallogin")
                .post(new FormBody.Builder().add("firebase_id", FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .add("type", "1").add("name", "Ravi Kumar").add("email", "ravi@example.com").build()).build();
        JsonObject data;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            data = new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
        userId = data.get("id").getAsString();
        // Storing the flag and the user JSON is what makes Home treat this user as logged in
        // without going through LoginActivity.
        StaticDataHelper.setBooleanInPreferences(context, StaticDataHelper.isUserLogin, true);
        StaticDataHelper.setStringInPreferences(context, StaticDataHelper.USERRDATA, data.toString());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home notices the missing mobile number and finishes itself once its start-up work
        // completes, so the test polls until it has.
        waitFor(home::isFinishing);
        verification = next(home, MobileVerificationActivity.class);
        assertEquals(1, verification.getIntent().getIntExtra("editType", 0));
    }

    private void sendOtp(String mobile) {
        ((EditText) verification.findViewById(R.id.etMobile)).setText(mobile);
        verification.findViewById(R.id.btnSendOtp).performClick();
        settle();
    }

    private void verify(String otp) {
        ((EditText) verification.findViewById(R.id.etOtp)).setText(otp);
        verification.findViewById(R.id.btnVerify).performClick();
        settle();
    }

    @Test
    public void mobile_number_is_verified_saved_and_home_opened_again() {
        sendOtp("9812345678");
        assertEquals(View.VISIBLE, verification.findViewById(R.id.vgOtp).getVisibility());
        // The expected OTP comes from the server's record for this user and number.
        verify(server.state().otp(userId, "9812345678"));
        waitFor(verification::isFinishing);

        assertEquals("9812345678", server.state().user(userId).get("mobile"));
        HomeActivity home = next(verification, HomeActivity.class);
        settle();
        assertFalse(home.isFinishing());
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The drawer header shows the newly verified number in its email field.
        assertEquals("9812345678", ((TextView) header.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void invalid_number_and_wrong_otp_are_refused() {
        sendOtp("98123");
        // An invalid number is rejected through an error on the input field, with no OTP section
        // shown.
        assertEquals("Please enter a correct mobile number", ((EditText) verification.findViewById(R.id.etMobile)).getError().toString());
        assertEquals(View.GONE, verification.findViewById(R.id.vgOtp).getVisibility());

        sendOtp("9812345678");
        String otp = server.state().otp(userId, "9812345678");
        // Picks a code that cannot match: 222222 when the issued code is 111111, otherwise 111111.
        verify(otp.equals("111111") ? "222222" : "111111");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // The refused code leaves the user's mobile on the server empty.
        assertTrue(server.state().user(userId).get("mobile").isEmpty());
        assertFalse(verification.isFinishing());
    }
}
