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
import com.jalrerio.activity.reseller.TambolaActivity;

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
        // the six home sections, then the six top-selling catalogs
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void sections_then_top_selling_catalogs() {
        assertNotNull(scrollTo(list, "Kurtis"));
        assertNotNull(scrollTo(list, "Top selling"));
        assertNotNull(scrollTo(list, "Shop by category"));
        assertNotNull(scrollTo(list, "Men Sneakers"));
        assertNotNull(scrollTo(list, "₹ 1249"));
    }

    private void tapBanner(int position) {
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void banners_open_the_offer_or_the_tambola_their_links_name() {
        tapBanner(0);
        Intent offer = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCatalogsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("festive silk 4", offer.getStringExtra("keyword") + " " + offer.getStringExtra("keyword_extra") + " " + offer.getIntExtra("type", 0));

        tapBanner(5);
        TambolaActivity tambola = next(home, TambolaActivity.class);
        assertNotNull(tambola.findViewById(R.id.btnPay));
    }

    @Test
    public void category_tile_opens_its_category() {
        tap(rowOf(list, "Footwear"), "Footwear");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("category_id"));
    }
}
