/*
 * Walks LoginActivity through its OTP login paths against the test server and Firebase auth.
 * enterMobile submits a number and enterCode fills the six one-digit boxes and submits them.
 * Success is judged by the login flag in preferences, the stored user JSON, the supplier flag and
 * the Firebase uid the server saved. Failure cases must leave the user logged out on the same
 * screen. Numbers unknown to the server go on to social login.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.models.UserModel;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /**
     * The six OTP boxes in entry order, each holding one digit.
     */
    private static final int[] OTP_BOXES = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4, R.id.etOtp5, R.id.etOtp6};

    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void enterMobile(String mobile) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        login.findViewById(R.id.btnContinue).performClick();
        settle();
    }

    /**
     * Puts one character of the code in each box; a code shorter than six characters throws
     * StringIndexOutOfBoundsException.
     */
    private void enterCode(String code) {
        for (int i = 0; i < OTP_BOXES.length; i++) {
            ((EditText) login.findViewById(OTP_BOXES[i])).setText(code.substring(i, i + 1));
        }
        login.findViewById(R.id.btnContinueOtp).performClick();
        settle();
    }

    private boolean loggedIn() {
        return StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.isUserLogin);
    }

    private boolean otpShown() {
        return login.findViewById(R.id.vgOtp).getVisibility() == View.VISIBLE;
    }

    @Test
    public void supplier_logs_in_by_otp_and_lands_on_home() {
        enterMobile("9000000901");
        assertTrue(otpShown());
        assertEquals("Verify +919000000901", ((TextView) login.findViewById(R.id.tvVerifyText)).getText().toString());
        // Types the code phone auth issued last, which is the only code it accepts.
        enterCode(PhoneAuthProvider.lastIssuedCodeForTest());
        // Verification finishes asynchronously, so the test polls until the login flag is set.
        waitFor(this::loggedIn);

        assertFalse(next(login, HomeActivity.class).isFinishing());
        UserModel user = new Gson().fromJson(StaticDataHelper.getStringFromPreferences(context, StaticDataHelper.USERRDATA), UserModel.class);
        assertEquals("901", user.getId());
        assertEquals("9000000901", user.getPhone());
        assertTrue(StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.IS_SUPPLIER));
        // The server must have stored the uid of the Firebase user signed in on the device against
        // user 901.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), server.state().user("901").get("firebase_id"));
    }

    @Test
    public void returning_reseller_logs_in_with_a_resent_code() throws Exception {
        // loginAs creates the account; clearing preferences and signing out afterwards makes this
        // a returning user with nothing cached on the device.
        String id = loginAs("9876543210");
        StaticDataHelper.clearAll(context);
        FirebaseAuth.getInstance().signOut();

        enterMobile("9876543210");
        String first = PhoneAuthProvider.lastIssuedCodeForTest();
        login.findViewById(R.id.tvResend).performClick();
        assertEquals("OTP sent again", ShadowToast.getTextOfLatestToast());
        settle();
        String resent = PhoneAuthProvider.lastIssuedCodeForTest();
        // A resend must issue a new code, so a test that types the first code would not prove the
        // resend path.
        assertTrue(!resent.equals(first));
        enterCode(resent);
        waitFor(this::loggedIn);

        next(login, HomeActivity.class);
        assertEquals(id, StaticDataHelper.getuserdata(context).getId());
        assertFalse(StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.IS_SUPPLIER));
    }

    @Test
    public void invalid_number_and_wrong_code_are_refused() {
        enterMobile("98765");
        assertEquals("Please enter a correct mobile number", ShadowToast.getTextOfLatestToast());
        assertFalse(otpShown());

        enterMobile("9000000902");
        String issued = PhoneAuthProvider.lastIssuedCodeForTest();
        // Bumps the first digit by one modulo ten to get a wrong code of the same length, for
        // example 482913 becomes 582913 and 982913 becomes 082913.
        enterCode((char) ('0' + (issued.charAt(0) - '0' + 1) % 10) + issued.substring(1));
        // The refusal appears as text inside the latest dialog, not as a toast.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Invalid OTP. (Error 1014)"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(loggedIn());
        assertTrue(otpShown());
    }

    @Test
    public void new_number_is_sent_to_social_login() {
        enterMobile("9811122233");
        assertEquals(SocialLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(otpShown());
    }

    @Test
    public void terms_and_privacy_links_open_their_pages() {
        TextView policy = login.findViewById(R.id.tvPolicy);
        // The policy text must carry exactly two clickable spans, one for terms and one for
        // privacy.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(policy);
        }
        // Both links are clicked before any intent is read, and the assertions below decide which
        // of the two popped intents is privacy and which is terms.
        Intent privacy = shadowOf(login).getNextStartedActivity();
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://shop.example/api/terms", terms.getStringExtra("url"));
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://shop.example/api/privacy", privacy.getStringExtra("url"));
    }
}
