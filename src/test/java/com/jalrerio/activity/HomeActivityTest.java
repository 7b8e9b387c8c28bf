/*
 * Drives the logged-in reseller's Home screen and checks where its navigation leads. Bottom tabs,
 * the pos start extra and the drawer's order entry swap the fragment in the container. The top bar
 * icons and the other drawer entries start activities. The send entry shows a dialog. Every test
 * starts from the Home that open builds, and the controller is kept so the last test can take Home
 * through destruction.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.reseller.ResellerCartActivity;
import com.jalrerio.activity.reseller.ResellerWalletProfileActivity;
import com.jalrerio.fragments.EarningFragment;
import com.jalrerio.fragments.HelpFragment;
import com.jalrerio.fragments.HomeFragment;
import com.jalrerio.fragments.OfferFragment;
import com.jalrerio.fragments.OrdersFragment;
import com.jalrerio.fragments.dialog_fragments.OfferDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityTest extends AppTest {

    /**
     * Kept so a test can drive Home through pause, stop and destroy after setup.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        loginAs("9876543210");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
    }

    /**
     * Clicks a bottom navigation item and settles, so the fragment transaction is committed before
     * the container is queried.
     */
    private Fragment tab(int item) {
        home.findViewById(item).performClick();
        settle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The screen title shown in the top bar, read as plain text.
     */
    private String title() {
        return ((TextView) home.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void bottom_tabs_open_their_screens() {
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(tab(R.id.navigation_offers) instanceof OfferFragment);
        assertEquals("Offers", title());
        assertTrue(tab(R.id.navigation_earnings) instanceof EarningFragment);
        assertTrue(tab(R.id.navigation_orders) instanceof OrdersFragment);
        assertEquals("Orders", title());
        assertTrue(tab(R.id.navigation_help) instanceof HelpFragment);
        assertTrue(tab(R.id.navigation_home) instanceof HomeFragment);
        assertEquals("Home", title());
    }

    @Test
    public void pos_extra_opens_orders_or_help() {
        // pos 3 must open Orders and pos 4 Help, each on a freshly built Home.
        for (int pos : new int[]{3, 4}) {
            HomeActivity opened = Robolectric.buildActivity(HomeActivity.class,
                    new Intent(context, HomeActivity.class).putExtra("pos", pos)).setup().get();
            settle();
            Fragment shown = opened.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(pos == 3 ? shown instanceof OrdersFragment : shown instanceof HelpFragment);
        }
    }

    /**
     * Clicks a view and returns the class name of the activity it started; it fails with a
     * NullPointerException if the click started nothing.
     */
    private String started(int viewId) {
        home.findViewById(viewId).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void top_bar_and_drawer_open_their_screens() {
        assertEquals(NotificationsActivity.class.getName(), started(R.id.notifications));
        assertEquals(ResellerCartActivity.class.getName(), started(R.id.cart));
        assertEquals(NewCatalogsActivity.class.getName(), started(R.id.search));

        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Pairs of drawer entry id and the activity class it must start; the casts below are
        // needed because one Object array holds both kinds.
        Object[][] entries = {{R.id.nav_profile, ResellerWalletProfileActivity.class},
                {R.id.nav_cart, ResellerCartActivity.class}, {R.id.nav_shared_list, SharedListActivity.class},
                {R.id.nav_supplier, BecomeSupplierActivity.class}};
        for (Object[] entry : entries) {
            drawer.getMenu().performIdentifierAction((Integer) entry[0], 0);
            assertEquals(((Class<?>) entry[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The orders entry starts no activity; it swaps the container fragment, so settle has to
        // run before the check.
        drawer.getMenu().performIdentifierAction(R.id.nav_order, 0);
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrdersFragment);

        drawer.getMenu().performIdentifierAction(R.id.nav_send, 0);
        settle();
        // The offer dialog is looked up by the tag Home shows it under.
        OfferDialog offer = (OfferDialog) home.getSupportFragmentManager().findFragmentByTag("offerdialog");
        assertTrue(offer.getDialog().isShowing());
    }

    @Test
    public void closing_home_stops_its_cart_updates() {
        // While Home is alive something is listening on the bus, and a full teardown must leave no
        // listener behind.
        assertTrue(busHasListeners());
        controller.pause().stop().destroy();
        assertFalse(busHasListeners());
    }
}
