/*
 * Checks the offers tab, reached by clicking its bottom-navigation item: a grid and a carousel
 * each load their offers, and tapping an entry in either one starts NewCatalogsActivity with the
 * type and keywords that offer carries.
 */
package com.jalrerio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.NewCatalogsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OfferFragmentTest extends AppTest {

    @Test
    public void carousel_and_grid_open_their_offers() throws Exception {
        loginAs("9876543210");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_offers).performClick();
        // The click swaps fragments. settle() lets that transaction and the loads run before the
        // lists are looked up.
        settle();
        RecyclerView carousel = home.findViewById(R.id.recyclerViewoffer);
        RecyclerView grid = home.findViewById(R.id.recyclerOffer);
        // Each list is filled by its own load, so both counts are awaited (3 in the grid, 2 in the
        // carousel) before anything is tapped.
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && carousel.getAdapter().getItemCount() == 2);
        assertNotNull(findText(grid, "Daily Wear"));

        tap(grid, "Daily Wear");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCatalogsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("type", 0));
        assertEquals("cotton", intent.getStringExtra("keyword"));

        // the carousel shows each offer's image only
        carousel.findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCatalogsActivity.class.getName(), intent.getComponent().getClassName());
        // The first carousel offer carries both keyword and keyword_extra, joined here with a
        // space.
        assertEquals("festive silk", intent.getStringExtra("keyword") + " " + intent.getStringExtra("keyword_extra"));
    }
}
