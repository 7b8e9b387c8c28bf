package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SubCategoriesDetailActivityTest extends AppTest {

    @Before
    public void login() throws Exception {
        loginAs("9876543210");
    }

    private SubCategoriesDetailActivity open(String id, String name) {
        return Robolectric.buildActivity(SubCategoriesDetailActivity.class, new Intent(context, SubCategoriesDetailActivity.class)
                .putExtra("category_id", id).putExtra("category_name", name)).setup().get();
    }

    @Test
    public void header_then_paged_catalogs_of_the_category() {
        SubCategoriesDetailActivity screen = open("2", "Kurtis");
        assertEquals("Kurtis", screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerViewsubCat);
        // the offer slider, the category's row, then its two catalogs
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertNull(scrollTo(list, "Footwear"));
        list.scrollToPosition(3);
        settle();
        assertNotNull(findText(list.findViewHolderForAdapterPosition(3).itemView, "Anarkali Kurtis"));
    }

    @Test
    public void unknown_category_shows_the_server_message() {
        open("99", "Gone");
        waitFor(() -> "Category not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
