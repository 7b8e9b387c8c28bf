/*
 * Exercises the sub-category detail screen, which is opened by an intent carrying a category id
 * and a name, after a login that runs before each test. One test checks the title, the four-entry
 * list and that the view model's page pool is shut down once the activity is destroyed. The other
 * checks that an unknown id surfaces the server's message as a toast.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.view_model.SubCategoriesDetailViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ExecutorService;

public class SubCategoriesDetailActivityTest extends AppTest {

    @Before
    public void login() throws Exception {
        loginAs("9876543210");
    }

    /**
     * Runs the activity through setup, so it is created, started and resumed with both extras
     * before the test reads it.
     */
    private ActivityController<SubCategoriesDetailActivity> open(String id, String name) {
        return Robolectric.buildActivity(SubCategoriesDetailActivity.class, new Intent(context, SubCategoriesDetailActivity.class)
                .putExtra("category_id", id).putExtra("category_name", name)).setup();
    }

    @Test
    public void header_then_paged_catalogs_of_the_category() {
        ActivityController<SubCategoriesDetailActivity> shown = open("2", "Kurtis");
        SubCategoriesDetailActivity screen = shown.get();
        assertEquals("Kurtis", screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerViewsubCat);
        // the offer slider, the category's row, then its two catalogs
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Null means no row anywhere in the list carries that text, so no other category's content
        // is mixed in.
        assertNull(scrollTo(list, "Footwear"));
        // Index 3 is the second catalog; settle lets the list lay it out, since
        // findViewHolderForAdapterPosition has no holder for an unbound position.
        list.scrollToPosition(3);
        settle();
        assertNotNull(findText(list.findViewHolderForAdapterPosition(3).itemView, "Anarkali Kurtis"));

        // The pool is fetched while the activity is still alive, so the later assertion checks
        // that destroying the screen shut down this same pool.
        ExecutorService pool = pagePool(new ViewModelProvider(screen).get(SubCategoriesDetailViewModel.class));
        shown.pause().stop().destroy();
        assertTrue(pool.isShutdown());
    }

    @Test
    public void unknown_category_shows_the_server_message() {
        open("99", "Gone");
        waitFor(() -> "Category not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
