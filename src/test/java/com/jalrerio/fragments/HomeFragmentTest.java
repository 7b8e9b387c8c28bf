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
import com.jalrerio.activity.SubCategoriesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTest {

    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        loginAs("9876543210");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = home.findViewById(R.id.recyclerViewOther);
        // the five home sections, then the six top-selling catalogs
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void sections_then_top_selling_catalogs() {
        assertNotNull(scrollTo(list, "Kurtis"));
        assertNotNull(scrollTo(list, "Top selling"));
        assertNotNull(scrollTo(list, "Shop by category"));
        assertNotNull(scrollTo(list, "Men Sneakers"));
        assertNotNull(scrollTo(list, "₹ 1249"));
    }

    @Test
    public void banner_opens_the_offer_its_link_names() {
        list.scrollToPosition(0);
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewCatalogsActivity offer = next(home, NewCatalogsActivity.class);
        RecyclerView catalogs = offer.findViewById(R.id.recycler_new_catalogs);
        waitFor(() -> findText(catalogs, "Silk Sarees") != null);
        assertNotNull(scrollTo(catalogs, "Anarkali Kurtis"));
    }

    @Test
    public void category_tile_opens_its_category() {
        tap(list, "Footwear");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("category_id"));
    }
}
