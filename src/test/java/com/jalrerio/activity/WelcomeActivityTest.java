/*
 * Checks that the welcome screen stays open and that its two buttons, both tapped on the same
 * welcome instance, start the social login screen and the phone login screen.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertFalse;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void new_user_goes_to_social_login_and_existing_user_to_phone_login() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(welcome.isFinishing());
        welcome.findViewById(R.id.btnNewUser).performClick();
        next(welcome, SocialLoginActivity.class);
        welcome.findViewById(R.id.btnExistingUser).performClick();
        next(welcome, LoginActivity.class);
    }
}
