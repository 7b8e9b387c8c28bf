package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StaticVisualSearchActivityTest extends AppTest {

    /** Picks a photo of the product from the gallery; the list then shows the catalog first. */
    private RecyclerView search(StaticVisualSearchActivity screen, String productId, String catalog) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.menu_gallery);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the gallery app answers with a content Uri of the picked image: the product's picture
        byte[] photo;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.host() + "/img/product/" + productId + ".jpg").build()).execute()) {
            photo = response.body().bytes();
        }
        Uri picked = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/image/" + productId);
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView list = screen.findViewById(R.id.recyclerCatalog);
        waitFor(() -> list.getVisibility() == View.VISIBLE && findText(list, catalog) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.vgProgress).getVisibility());
        return list;
    }

    @Test
    public void pictures_of_different_colours_find_different_catalogs() throws Exception {
        loginAs("9876543210");
        StaticVisualSearchActivity screen = Robolectric.buildActivity(StaticVisualSearchActivity.class).setup().get();
        RecyclerView list = search(screen, "111", "Silk Sarees");
        assertNull(scrollTo(list, "Men Sneakers"));
        list = search(screen, "321", "Men Sneakers");
        assertNull(scrollTo(list, "Silk Sarees"));
    }
}
