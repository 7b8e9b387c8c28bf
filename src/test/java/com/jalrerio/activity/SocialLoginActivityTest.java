/*
 * Tests social sign-in without reaching the real providers. Each test taps a button and answers
 * the sign-in screen the app started, in the same form the provider's own screen would use. For
 * Google that is an account or a cancelled status in the result intent; for Facebook it is a token
 * result built for the request the app sent. The helper signedIn then checks what a completed
 * sign-in must leave: the login flag and user id in preferences, a profile, a non-supplier user,
 * and the home screen opened. It returns the server's record for the new user.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.standin.ApiStandIn;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

public class SocialLoginActivityTest extends AppTest {

    private SocialLoginActivity social;

    @Before
    public void open() {
        social = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
    }

    /** The sign-in screen the button opened; its answer comes back to onActivityResult. */
    private ShadowActivity.IntentForResult signInScreen(int button) {
        social.findViewById(button).performClick();
        // Clearing the plain started-activity queue of the sign-in launch means the later checks
        // for a next screen see only what comes after the sign-in.
        shadowOf(social).getNextStartedActivity();
        return shadowOf(social).getNextStartedActivityForResult();
    }

    private ApiStandIn.User signedIn() {
        // The login flag is written only after the server answers, so the wait must come before
        // the other checks.
        waitFor(() -> StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.isUserLogin));
        next(social, HomeActivity.class);
        String id = StaticDataHelper.getuserdata(context).getId();
        assertNotNull(StaticDataHelper.getuserdata(context).getProfile());
        assertEquals(id, StaticDataHelper.getStringFromPreferences(context, StaticDataHelper.UserId));
        assertFalse(StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.IS_SUPPLIER));
        return server.state().user(id);
    }

    @Test
    public void google_sign_in_registers_the_user_and_opens_home() {
        ShadowActivity.IntentForResult google = signInScreen(R.id.btnGoogleLogin);
        // 108 is the request code the Google result must come back with. The button is disabled
        // while sign-in is running, so it can't be tapped twice.
        assertEquals(108, google.requestCode);
        assertFalse(social.findViewById(R.id.btnGoogleLogin).isEnabled());

        // Builds a signed-in Google account with an id, an id token, an email, the full, given and
        // family names and a server-side value, and no granted scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1001", "google-id-token-1001", "asha@example.com",
                "Asha Rao", "Asha", "Rao", null, 0L, "asha", Collections.emptySet());
        shadowOf(social).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        ApiStandIn.User user = signedIn();
        assertFalse(user.get("google_id").isEmpty());
        assertEquals("", user.get("mobile"));
    }

    @Test
    public void facebook_sign_in_registers_the_user_and_opens_home() throws Exception {
        ShadowActivity.IntentForResult facebook = signInScreen(R.id.btnFbLogin);

        // what the Facebook login screen answers: a token for the permissions asked
        Parcelable request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token-2002", FacebookSdk.getApplicationId(), "2002",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // createTokenResult isn't public, so reflection makes it accessible and calls it
        // statically with the request and the token.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        shadowOf(social).receiveResult(facebook.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));

        ApiStandIn.User user = signedIn();
        assertFalse(user.get("facebook_id").isEmpty());
        // A Facebook sign-in fills only the Facebook id, and a Google sign-in leaves the mobile
        // number empty.
        assertEquals("", user.get("google_id"));
    }

    @Test
    public void cancelled_google_sign_in_leaves_the_buttons_usable() {
        ShadowActivity.IntentForResult google = signInScreen(R.id.btnGoogleLogin);
        // A cancelled result carries a SIGN_IN_CANCELLED status rather than an account.
        shadowOf(social).receiveResult(google.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        settle();

        assertTrue(social.findViewById(R.id.btnGoogleLogin).isEnabled());
        assertTrue(social.findViewById(R.id.btnFbLogin).isEnabled());
        assertEquals(View.GONE, social.findViewById(R.id.progressBar).getVisibility());
        // After a cancel, no screen opens and the login flag stays false.
        assertNull(shadowOf(social).getNextStartedActivity());
        assertFalse(StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.isUserLogin));
    }
}
