package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class StaticVisualSearchActivityTest extends AppTest {

    @Test
    public void picked_image_shows_the_matching_catalogs() throws Exception {
        loginAs("9876543210");
        StaticVisualSearchActivity screen = Robolectric.buildActivity(StaticVisualSearchActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menu_gallery);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the gallery app answers with a content Uri of the picked image
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/image/7");
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView list = screen.findViewById(R.id.recyclerCatalog);
        waitFor(() -> list.getVisibility() == View.VISIBLE && findText(list, "Silk Sarees") != null);
        assertEquals(View.GONE, screen.findViewById(R.id.vgProgress).getVisibility());
        assertNotNull(scrollTo(list, "Men Sneakers"));
    }
}
