/*
 * Drives the visual search screen through a camera capture. Setup alone starts the camera request,
 * and the test answers it with a filled bitmap in the "data" extra. The screen must then show the
 * matching catalogs and hide its progress bar.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LiveVisualSearchActivityTest extends AppTest {

    @Test
    public void a_camera_photo_finds_the_catalogs_of_its_colour() throws Exception {
        loginAs("9876543210");
        LiveVisualSearchActivity screen = Robolectric.buildActivity(LiveVisualSearchActivity.class).setup().get();
        // The capture is requested as soon as the screen starts, so the intent is taken without
        // any tap.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // the camera app answers with the photo's thumbnail: a yellow kurti
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xfffbc02d);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        RecyclerView list = screen.findViewById(R.id.recyclerCatalog);
        waitFor(() -> list.getVisibility() == View.VISIBLE && findText(list, "Rayon Kurtis") != null);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        // A catalog of another colour must not be found anywhere in the list.
        assertNull(scrollTo(list, "Silk Sarees"));
    }
}
