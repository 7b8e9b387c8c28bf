/*
 * Checks the account actions Home offers once a user is logged in: starting in the saved language,
 * logging out and sharing an invite. Each test opens Home through openHome and then triggers the
 * action through a drawer menu entry. It then inspects preferences, the Firebase user or the
 * intents Home started. The share test tells supplier and reseller accounts apart only by the
 * mobile number each logs in with.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.utils.Constants;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

/** Home's account jobs: language, logout and the invite link. */
public class HomeActivityAccountTest extends AppTest {

    /**
     * Logs in, builds Home through its whole setup and settles queued work. It then empties the
     * queue of started activities, so each test sees only the intents caused by the action it
     * performs.
     */
    private HomeActivity openHome(String mobile) throws Exception {
        loginAs(mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // getNextStartedActivity removes the intent it returns, so the loop body can stay empty
        // and the loop ends once the queue is exhausted.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request and anything else Home opened on its own
        }
        return home;
    }

    /**
     * Runs a drawer entry the way a tap on it would, without opening the drawer first.
     */
    private void drawerItem(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void home_opens_in_the_saved_language() throws Exception {
        // The JVM default locale is saved here and put back in finally, so a Hindi default set
        // while Home starts cannot leak into later tests.
        Locale before = Locale.getDefault();
        // commit writes synchronously, so the language is stored before Home is created and reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.PREF_LANGUAGE, "hi").commit();
        try {
            HomeActivity home = openHome("9876543210");
            assertEquals("hi", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertFalse(home.isFinishing());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void logout_clears_the_account_and_shows_login() throws Exception {
        HomeActivity home = openHome("9876543210");
        drawerItem(home, R.id.nav_logout);

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(StaticDataHelper.getBooleanFromPreferences(context, StaticDataHelper.isUserLogin));
        assertEquals("", StaticDataHelper.getStringFromPreferences(context, StaticDataHelper.USERRDATA));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void supplier_shares_the_store_link_and_reseller_a_short_invite_link() throws Exception {
        HomeActivity supplier = openHome("9000000901");
        drawerItem(supplier, R.id.nav_share);
        // Share starts a chooser, and the text being shared sits in the intent wrapped inside it
        // under EXTRA_INTENT.
        Intent shared = shadowOf(supplier).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.jalrerio"));

        HomeActivity reseller = openHome("9876543210");
        drawerItem(reseller, R.id.nav_share);
        // The reseller's invite is only complete after queued work runs, which is why this settle
        // comes before the chooser is read.
        settle();
        String invite = shadowOf(reseller).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(invite.startsWith("Earn 30,000+ Rs From Your Mobile\n\nJoin me"));
        assertTrue(invite.substring(invite.lastIndexOf('\n') + 1).matches("https://share\\.shop\\.example/\\w+"));
    }
}
