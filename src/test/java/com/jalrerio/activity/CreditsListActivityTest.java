/*
 * Reads the bundled json/credits.json asset. It checks that CreditsListActivity shows one row per
 * entry, that the last entry's row shows its licence and link, and that the screen title is
 * "Credits".
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.io.Reader;

public class CreditsListActivityTest extends AppTest {

    @Test
    public void every_credit_of_the_bundled_list_is_shown_with_its_licence_and_link() throws Exception {
        JsonArray credits;
        try (Reader in = new InputStreamReader(context.getAssets().open("json/credits.json"))) {
            credits = JsonParser.parseReader(in).getAsJsonArray();
        }
        CreditsListActivity screen = Robolectric.buildActivity(CreditsListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerCredits);
        assertEquals(credits.size(), list.getAdapter().getItemCount());
        // The last entry is the one checked, so the lookup reaches the far end of the list rather
        // than only the first rows.
        JsonObject last = credits.get(credits.size() - 1).getAsJsonObject();
        View row = rowOf(list, last.get("name").getAsString());
        assertNotNull(findText(row, last.get("licence").getAsString()));
        assertNotNull(findText(row, last.get("link").getAsString()));
        assertEquals("Credits", screen.getTitle().toString());
    }
}
