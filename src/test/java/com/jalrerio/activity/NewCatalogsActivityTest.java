/*
 * Opens NewCatalogsActivity in its list modes, chosen by the type extra, and checks which catalogs
 * its list shows. Type 4 lists an offer's keywords, type 2 a category and TYPE_SEARCH the results
 * of searches typed on the screen. The screen must show a no-result view for an empty result and
 * hide its loading shimmer when the first page fails. One test also checks that all searches share
 * the view model's executor, which is shut down with the screen. Every test runs logged in as the
 * same reseller.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.view_model.NewCatalogViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ExecutorService;

public class NewCatalogsActivityTest extends AppTest {

    private ActivityController<NewCatalogsActivity> controller;
    private NewCatalogsActivity screen;
    private RecyclerView list;

    @Before
    public void login() throws Exception {
        loginAs("9876543210");
    }

    /**
     * The controller is kept so a test can destroy the screen later.
     */
    private void open(Intent intent) {
        controller = Robolectric.buildActivity(NewCatalogsActivity.class, intent).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.recycler_new_catalogs);
    }

    private Intent intent(int type) {
        return new Intent(context, NewCatalogsActivity.class).putExtra("type", type);
    }

    private boolean noResult() {
        return screen.findViewById(R.id.vg_no_result).getVisibility() == View.VISIBLE;
    }

    @Test
    public void offer_lists_the_catalogs_of_its_keywords() {
        // Both keyword and keyword_extra count: cotton and sneaker catalogs appear, while an
        // unrelated catalog must not.
        open(intent(4).putExtra("categoryName", "Daily Wear").putExtra("keyword", "cotton").putExtra("keyword_extra", "sneaker"));
        waitFor(() -> findText(list, "Cotton Sarees") != null);
        // scrollTo reaches rows beyond the first screen; a null result means no row carries that
        // text.
        assertNotNull(scrollTo(list, "Men Sneakers"));
        assertNull(scrollTo(list, "Silk Sarees"));
    }

    @Test
    public void category_lists_its_catalogs() {
        open(intent(2).putExtra("categoryId", "2").putExtra("categoryName", "Kurtis"));
        assertEquals("Kurtis", ((TextView) screen.findViewById(R.id.message)).getText().toString());
        waitFor(() -> findText(list, "Rayon Kurtis") != null);
        assertNotNull(scrollTo(list, "Anarkali Kurtis"));
        assertNull(scrollTo(list, "Women Sandals"));
    }

    @Test
    public void search_lists_matches_and_says_when_none() {
        open(intent(NewCatalogsActivity.TYPE_SEARCH));
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("sneaker");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(list, "Men Sneakers") != null);
        // Only one catalog matches sneaker, so the adapter must hold exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());

        // The provider hands back the screen's existing view model, so this reads the executor the
        // searches actually ran on.
        ExecutorService pool = pagePool(new ViewModelProvider(screen).get(NewCatalogViewModel.class));

        search.setText("velvet");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty search must both show the no-result view and clear the rows of the previous
        // search.
        waitFor(() -> noResult() && list.getAdapter().getItemCount() == 0);
        // one pool for every search, shut down with the screen
        assertSame(pool, pagePool(new ViewModelProvider(screen).get(NewCatalogViewModel.class)));
        controller.pause().stop().destroy();
        assertTrue(pool.isShutdown());
    }

    @Test
    public void unknown_category_says_no_result() {
        open(intent(2).putExtra("categoryId", "99").putExtra("categoryName", "Gone"));
        waitFor(this::noResult);
        // Even with no result the shimmer must stop, not keep loading.
        assertEquals(View.GONE, screen.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void a_first_page_that_fails_stops_the_loading_shimmer() throws Exception {
        // type 1 unreachable and answering 500, types 2 and 5 unreachable
        int[][] cases = {{1, 0}, {1, 500}, {2, 0}, {5, 0}};
        for (int[] failing : cases) {
            // A status of 0 means the API is unreachable; any other value makes it answer that
            // status with an empty JSON body.
            if (failing[1] == 0) {
                apiDown();
            } else {
                apiAnswers(null, failing[1], "{}");
            }
            open(intent(failing[0]).putExtra("categoryId", "2"));
            settle();
            // The message names the type and status, so a failure points at the case that broke.
            assertEquals("type " + failing[0] + ", status " + failing[1], View.GONE,
                    screen.findViewById(R.id.shimmer_view_container).getVisibility());
        }
    }
}
