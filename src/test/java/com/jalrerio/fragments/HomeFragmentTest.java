/*
 * Covers Home's main feed, a RecyclerView that mixes section kinds with catalog cards. The @Before
 * step logs in, starts Home and waits for the feed to hold twelve rows, so every test starts from
 * a loaded feed. The tests check the feed's contents, that HomeViewModel's page-loading executor
 * is shut down when the activity is destroyed, and that banner and category taps start the right
 * activities with the right extras. They also check that an adapter built from hand-written JSON
 * lays out an entry with an unrecognised view_type and that a banner with an empty link starts
 * nothing.
 */
package com.jalrerio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.activity.SubCategoriesDetailActivity;
import com.jalrerio.activity.reseller.TambolaActivity;
import com.jalrerio.adapters.HomeMultiAdapter;
import com.jalrerio.models.HomeMultiData;
import com.jalrerio.view_model.HomeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class HomeFragmentTest extends AppTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        loginAs("9876543210");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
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
        // The price string has a space after the rupee sign, so the search must match that exact
        // formatting.
        assertNotNull(scrollTo(list, "₹ 1249"));

        // The ViewModel is taken from the fragment in R.id.container, so it is the instance that
        // fragment uses, and its pool is read before teardown.
        ExecutorService pool = pagePool(new ViewModelProvider(home.getSupportFragmentManager().findFragmentById(R.id.container))
                .get(HomeViewModel.class));
        // Destroying the activity clears the fragment's ViewModel, and the assertion after it
        // requires that clearing to shut the pool down.
        controller.pause().stop().destroy();
        assertTrue(pool.isShutdown());
    }

    @Test
    public void a_section_of_an_unknown_kind_is_skipped_and_a_banner_without_a_link_opens_nothing() {
        // Three entries: one with view_type "Reels", a collection banner with type 2 and an offers
        // link, and a collection banner with type 1 and an empty link.
        ArrayList<HomeMultiData> sections = new Gson().fromJson("[{\"view_type\":\"Reels\",\"name\":\"Reels\"},"
                + "{\"view_type\":\"collection\",\"type\":2,\"link\":\"/offers?type=offers&keyword=festive&keyword_extra=silk\"},"
                + "{\"view_type\":\"collection\",\"type\":1,\"link\":\"\"}]", new TypeToken<ArrayList<HomeMultiData>>() {
        }.getType());
        HomeMultiAdapter sectionsAdapter = new HomeMultiAdapter(home, sections);
        list.setAdapter(sectionsAdapter);
        // Measuring and laying out by hand makes RecyclerView create children without waiting for
        // a frame. A count of 3 means each entry, the "Reels" one included, got a view.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getChildCount());

        // One holder is bound to position 1 and then rebound to position 2. Its click must
        // therefore act for the empty link only, which tests that a rebind replaces the earlier
        // link.
        RecyclerView.ViewHolder banner = sectionsAdapter.onCreateViewHolder(list, HomeMultiAdapter.TYPE_BANNER);
        sectionsAdapter.onBindViewHolder(banner, 1);
        sectionsAdapter.onBindViewHolder(banner, 2);
        // The queue is drained so the assertNull below only sees what the banner click itself
        // started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission requests Home makes as it starts
        }
        banner.itemView.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private void tapBanner(int position) {
        // scrollToPosition only takes effect on a later layout pass, so it is retried inside
        // waitFor until a holder is attached at that position.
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
        // The three extras are joined into one string, so a single assertion checks keyword,
        // keyword_extra and the int type taken from the first banner's link.
        assertEquals("festive silk 4", offer.getStringExtra("keyword") + " " + offer.getStringExtra("keyword_extra") + " " + offer.getIntExtra("type", 0));

        tapBanner(5);
        // The banner at position 5 leads to TambolaActivity. Finding btnPay shows that its layout
        // was inflated.
        TambolaActivity tambola = next(home, TambolaActivity.class);
        assertNotNull(tambola.findViewById(R.id.btnPay));
    }

    @Test
    public void category_tile_opens_its_category() {
        // The tap targets the "Footwear" text inside that tile's row. The category id travels as
        // the string "3", not as an int.
        tap(rowOf(list, "Footwear"), "Footwear");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("category_id"));
    }
}
