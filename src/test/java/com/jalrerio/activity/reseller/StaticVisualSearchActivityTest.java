/*
 * Tests of image-based catalog search, both through StaticVisualSearchActivity's gallery pick and
 * directly through SearchEngine. Product photos are fetched as bytes from the server's image path,
 * so every search runs on a real picture. search() drives the activity through the menu item, the
 * pick intent, a content Uri registered on the content resolver's shadow, and the result. It then
 * waits for the list to show the expected catalog. The SearchEngine tests collect the answers of
 * calls made at the same time into a two-slot list, each callback writing only its own slot, so a
 * crossed answer shows up in the wrong slot.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.network.ProgressRequestBody;
import com.jalrerio.visual_search.DetectedObject;
import com.jalrerio.visual_search.SearchEngine;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StaticVisualSearchActivityTest extends AppTest {

    /** Picks a photo of the product from the gallery; the list then shows the catalog first. */
    private RecyclerView search(StaticVisualSearchActivity screen, String productId, String catalog) throws Exception {
        // The gallery menu item must start an ACTION_PICK intent for result.
        shadowOf(screen).clickMenuItem(R.id.menu_gallery);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the gallery app answers with a content Uri of the picked image: the product's picture
        byte[] photo = picture(productId);
        // Ending the Uri with the product id keeps the Uris of separate searches distinct;
        // registering a supplier makes the resolver hand back the photo bytes when the screen
        // opens that Uri.
        Uri picked = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/image/" + productId);
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView list = screen.findViewById(R.id.recyclerCatalog);
        waitFor(() -> list.getVisibility() == View.VISIBLE && findText(list, catalog) != null);
        // The progress view must be hidden once results are shown.
        assertEquals(View.GONE, screen.findViewById(R.id.vgProgress).getVisibility());
        return list;
    }

    private byte[] picture(String productId) throws Exception {
        // A blocking OkHttp call; try-with-resources closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.host() + "/img/product/" + productId + ".jpg").build()).execute()) {
            return response.body().bytes();
        }
    }

    /** What a search of the product's picture gives to its listener, in the slot given. */
    private Function1<List<? extends Catalog_model>, Unit> into(List<List<? extends Catalog_model>> found, int slot) {
        // Uses set(slot, ...), so the list must already hold that index; the tests make it size 2
        // with null entries.
        return catalogs -> {
            found.set(slot, catalogs);
            return Unit.INSTANCE;
        };
    }

    /**
     * No-op upload callbacks for calls whose progress these tests do not check.
     */
    private static ProgressRequestBody.UploadCallbacks noProgress() {
        return new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        };
    }

    private static Bitmap bitmap(byte[] picture) {
        return BitmapFactory.decodeByteArray(picture, 0, picture.length);
    }

    @Test
    public void two_searches_at_once_each_find_the_catalogs_of_their_own_picture() throws Exception {
        loginAs("9876543210");
        SearchEngine engine = new SearchEngine(context);
        Bitmap saree = bitmap(picture("111")), sneaker = bitmap(picture("321"));
        // A null slot means that search has not answered yet; the waits below run until neither
        // slot is null.
        List<List<? extends Catalog_model>> found = new ArrayList<>(Arrays.asList(null, null));
        // Both searches are started before any waiting, so they are in flight together.
        engine.searchBitmap(saree, noProgress(), into(found, 0));
        engine.searchBitmap(sneaker, noProgress(), into(found, 1));
        waitFor(() -> !found.contains(null));
        assertEquals("Silk Sarees", found.get(0).get(0).getTitle());
        assertEquals("Men Sneakers", found.get(1).get(0).getTitle());
    }

    @Test
    public void an_answer_without_a_body_gives_no_catalogs() throws Exception {
        loginAs("9876543210");
        // The API answer for imageVisualSearch is set to status 204 with an empty body.
        apiAnswers("imageVisualSearch", 204, "");
        SearchEngine engine = new SearchEngine(context);
        List<List<? extends Catalog_model>> found = new ArrayList<>(Arrays.asList(null, null));
        engine.searchBitmap(bitmap(picture("111")), noProgress(), into(found, 0));
        Function1<List<? extends Catalog_model>, Unit> second = into(found, 1);
        // search() with a DetectedObject hands its listener the object and the catalogs; only the
        // catalogs go on to the slot-1 writer.
        engine.search(new DetectedObject(bitmap(picture("321"))), (object, catalogs) -> second.invoke(catalogs));
        waitFor(() -> !found.contains(null));
        // Both paths give an empty list rather than leaving null.
        assertEquals(Arrays.asList(List.of(), List.of()), found);
    }

    @Test
    public void pictures_of_different_colours_find_different_catalogs() throws Exception {
        loginAs("9876543210");
        StaticVisualSearchActivity screen = Robolectric.buildActivity(StaticVisualSearchActivity.class).setup().get();
        RecyclerView list = search(screen, "111", "Silk Sarees");
        // A null from scrollTo means the other photo's catalog is nowhere in the list.
        assertNull(scrollTo(list, "Men Sneakers"));
        // A second search on the same screen must replace the earlier results.
        list = search(screen, "321", "Men Sneakers");
        assertNull(scrollTo(list, "Silk Sarees"));
    }
}
