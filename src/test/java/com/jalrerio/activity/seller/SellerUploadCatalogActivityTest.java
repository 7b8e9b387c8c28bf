/*
 * Checks that the catalog upload screen opens for a logged-in supplier without finishing or
 * starting another screen.
 */
package com.jalrerio.activity.seller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.jalrerio.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SellerUploadCatalogActivityTest extends AppTest {

    @Test
    public void its_screen_opens_for_a_logged_in_supplier() throws Exception {
        loginAs("9000000901");
        SellerUploadCatalogActivity activity = Robolectric.buildActivity(SellerUploadCatalogActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
