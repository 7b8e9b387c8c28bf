/*
 * Tests the settings screen, opened from the home screen's navigation drawer as the logged-in
 * reseller. One test follows the how-to entry to the FAQ headings and the credits entry to the
 * credits list. The other picks a language and checks three things: that it is stored, that the
 * open settings screen shows again in that language, and that the next screen opens in it. That
 * test changes the default Locale, so it restores it at the end.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.utils.LocaleHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class SettingsActivityTest extends AppTest {

    private ActivityController<SettingsActivity> openSettings() throws Exception {
        loginAs("9876543210");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ActivityController<SettingsActivity> settings = nextController(home, SettingsActivity.class);
        settle();
        return settings;
    }

    @Test
    public void how_to_opens_the_faq_list_and_credits_the_credits() throws Exception {
        SettingsActivity settings = openSettings().get();
        View root = settings.getWindow().getDecorView();
        tap(root, "How to use");
        FAQListFragment faq = next(settings, FAQListFragment.class);
        // The heading list gets its adapter only after the FAQ data arrives, so the wait needs
        // both the view and its adapter.
        waitFor(() -> faq.findViewById(R.id.recyclerSubFAQ) != null
                && ((RecyclerView) faq.findViewById(R.id.recyclerSubFAQ)).getAdapter() != null);
        RecyclerView headings = faq.findViewById(R.id.recyclerSubFAQ);
        // The FAQ data has three headings, and "Payments" may lie below the visible rows, so
        // scrollTo brings it into view.
        assertEquals(3, headings.getAdapter().getItemCount());
        assertNotNull(scrollTo(headings, "Payments"));

        tap(root, "Credits");
        next(settings, CreditsListActivity.class);
    }

    @Test
    public void the_chosen_language_is_saved_and_the_next_screens_open_in_it() throws Exception {
        Locale before = Locale.getDefault();
        try {
            ActivityController<SettingsActivity> settings = openSettings();
            tap(settings.get().getWindow().getDecorView(), "Language");
            settle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            settle();
            assertEquals("hi", LocaleHelper.getLanguage(context));
            // the open screen is shown again, in Hindi
            View root = settings.get().getWindow().getDecorView();
            // The settings screen rebuilds itself, so its title and the chosen language's name now
            // appear in Hindi.
            assertNotNull(findText(root, "भाषा"));
            assertNotNull(findText(root, "हिन्दी"));

            // The credits entry is tapped by its Hindi label, since the English text is gone after
            // the switch.
            tap(root, "क्रेडिट्स");
            CreditsListActivity credits = next(settings.get(), CreditsListActivity.class);
            assertEquals("hi", credits.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            // Restoring the previous default Locale keeps later tests from starting in Hindi.
            Locale.setDefault(before);
        }
    }
}
