package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NewCatalogsActivityTest extends AppTest {

    private NewCatalogsActivity screen;
    private RecyclerView list;

    @Before
    public void login() throws Exception {
        loginAs("9876543210");
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(NewCatalogsActivity.class, intent).setup().get();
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
        open(intent(4).putExtra("categoryName", "Daily Wear").putExtra("keyword", "cotton").putExtra("keyword_extra", "sneaker"));
        waitFor(() -> findText(list, "Cotton Sarees") != null);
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
        assertEquals(1, list.getAdapter().getItemCount());

        search.setText("velvet");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> noResult() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void unknown_category_says_no_result() {
        open(intent(2).putExtra("categoryId", "99").putExtra("categoryName", "Gone"));
        waitFor(this::noResult);
        assertEquals(View.GONE, screen.findViewById(R.id.shimmer_view_container).getVisibility());
    }
}
