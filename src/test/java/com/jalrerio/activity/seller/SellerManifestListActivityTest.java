/*
 * Tests of the supplier manifest list. A supplier with two manifests downloads one as a PDF
 * through DownloadManager and is shown a completion message; a user with no manifests gets the
 * no-result view. open() logs in with the given mobile number, then waits for the progress bar to
 * be gone as the sign that the list has loaded.
 */
package com.jalrerio.activity.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;

public class SellerManifestListActivityTest extends AppTest {

    private SellerManifestListActivity open(String mobile) throws Exception {
        loginAs(mobile);
        SellerManifestListActivity activity = Robolectric.buildActivity(SellerManifestListActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void the_supplier_downloads_a_manifest_pdf_and_is_told_when_it_is_done() throws Exception {
        SellerManifestListActivity activity = open("9000000901");
        RecyclerView list = activity.findViewById(R.id.recycler_manifest_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = rowOf(list, "ID: M-1002");
        assertNotNull(findText(row, "Shipments: 1"));

        row.findViewById(R.id.btnDownload).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // The first tap, made before storage permission is granted, queues no download.
        assertEquals(0, downloads.getRequestCount());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.findViewById(R.id.btnDownload).performClick();
        assertEquals(1, downloads.getRequestCount());
        // The request must fetch the manifest's PDF from the server host and save it under the
        // manifest id as its file name.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(server.host() + "/manifest/M-1002.pdf", request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
        assertEquals("M-1002.pdf", request.getDestination().getLastPathSegment());

        // Sends the system's download-complete broadcast by hand; the screen must then show
        // "Download Complete" somewhere in its window.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Download Complete") != null);
    }

    @Test
    public void a_user_without_manifests_is_told_none_were_found() throws Exception {
        SellerManifestListActivity activity = open("9876543210");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoResult).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollView).getVisibility());
    }
}
