/*
 * Tests the list of catalogs a reseller has shared. Shares are posted straight to the server, and
 * the list groups them by day, with one inner list per day. Re-sharing a catalog opens a bottom
 * sheet with the earlier price. Editing that price and sharing again records a new share and hands
 * a send intent aimed at one app to the system. A second test checks the empty state.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SharedListActivityTest extends AppTest {

    private void share(String user, String catalog, int margin, int price) throws Exception {
        // Each share records the catalog, the margin added, and the final price the customer pays.
        post("addtosharelist", "customer_id", user, "catelog_id", catalog, "increase_amount", String.valueOf(margin),
                "final_amount", String.valueOf(price));
    }

    @Test
    public void lists_the_shared_catalogs_by_day_and_shares_one_again() throws Exception {
        String user = loginAs("9876543210");
        share(user, "12", 100, 350);
        share(user, "21", 80, 430);
        share(user, "11", 200, 700);
        // Share times are in seconds, so subtracting 86,400 moves the first share (catalog 12,
        // "Cotton Sarees") back one day. That leaves two day groups: today with catalogs 21 and
        // 11, and yesterday with catalog 12.
        server.state().shares.get(0).time -= 24 * 3600;
        // The write-storage permission is granted up front because the share step later attaches
        // files.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SharedListActivity screen = Robolectric.buildActivity(SharedListActivity.class).setup().get();
        RecyclerView days = screen.findViewById(R.id.recyclerview);
        waitFor(() -> days.getAdapter().getItemCount() == 2);
        settle();
        SimpleDateFormat day = new SimpleDateFormat("dd-MMMM-yyyy");
        // Day rows are matched by their heading in dd-MMMM-yyyy form. Yesterday is computed as now
        // minus 86,400,000 milliseconds.
        View today = rowOf(days, day.format(new Date()));
        RecyclerView todays = today.findViewById(R.id.recyclerView);
        assertNotNull(findText(todays, "Silk Sarees"));
        assertNotNull(findText(todays, "Rayon Kurtis"));
        assertNull(findText(todays, "Cotton Sarees"));
        RecyclerView yesterdays = rowOf(days, day.format(new Date(System.currentTimeMillis() - 24 * 3600_000L))).findViewById(R.id.recyclerView);
        assertNotNull(findText(yesterdays, "Cotton Sarees"));

        rowOf(todays, "Silk Sarees").findViewById(R.id.tv_view).performClick();
        settle();
        View sheet = screen.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet").getView();
        assertNotNull(findText(sheet, "Already shared"));
        // The sheet starts from the earlier share: a customer price of 700 that can't be changed
        // until Edit is tapped.
        assertEquals("700", ((TextView) sheet.findViewById(R.id.customer_pay)).getText().toString());
        assertFalse(sheet.findViewById(R.id.customer_price).isEnabled());
        sheet.findViewById(R.id.edit).performClick();
        ((TextView) sheet.findViewById(R.id.customer_price)).setText("650");

        sheet.findViewById(R.id.update).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "WhatsApp");
        // Two things must both happen: a fourth share is stored, and the chooser intent is
        // started. That started intent wraps the targeted send as EXTRA_INTENT.
        waitFor(() -> server.state().shares(user).size() == 4 && shadowOf(screen).peekNextStartedActivity() != null);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(3, share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Catalog 11 was shared at 700 with a margin of 200, so its base is 500. Re-sharing at 650
        // stores a margin of 650 − 500 = 150.
        assertEquals("11 150 650", server.state().shares.get(3).catalogId + " " + server.state().shares.get(3).increase
                + " " + server.state().shares.get(3).finalAmount);
    }

    @Test
    public void says_when_nothing_was_shared() throws Exception {
        loginAs("9876543210");
        SharedListActivity screen = Robolectric.buildActivity(SharedListActivity.class).setup().get();
        // With no shares, the no-data view shows and the adapter has no rows.
        waitFor(() -> screen.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
