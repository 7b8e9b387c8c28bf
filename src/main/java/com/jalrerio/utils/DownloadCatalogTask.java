/*
 * Downloads a batch of catalog images in the background while a horizontal progress dialog shows
 * how far the batch has got. Each decoded bitmap is then saved to storage, optionally stamped with
 * its image code, and the saved URIs are collected in files. AsyncTask calls onPreExecute on the
 * UI thread to build and show the dialog, doInBackground off that thread to fetch, and
 * onPostExecute back on the UI thread to write the files. Dismissing the dialog cancels the task;
 * after that onPostExecute does not run and nothing is saved.
 */
package com.jalrerio.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.jalrerio.models.ShareImage;
import com.jalrerio.utils.image.BitmapText;
import com.jalrerio.utils.image.FileUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DownloadCatalogTask extends AsyncTask<ShareImage,Integer,ArrayList<ShareImage>> {
    private ProgressDialog mProgressDialog;
    /**
     * Held weakly so a running task does not keep a closed activity in memory.
     */
    WeakReference<Activity> mActivityRef;
    /**
     * Filled in onPostExecute with one URI per saved image, in download order.
     */
    ArrayList<Uri> files = new ArrayList<>();
    BitmapText bitmapText;
    Uri imageInternalUri;
    private boolean isNumberOnImage = false;

    public DownloadCatalogTask(Activity activity, boolean isNumberOnImage) {

        mActivityRef = new WeakReference<>(activity);
        bitmapText = new BitmapText();
        this.isNumberOnImage = isNumberOnImage;
    }

    protected void onPreExecute(){
        createdialog();
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
    }


    @Override
    protected ArrayList<ShareImage> doInBackground(ShareImage... urls) {
        int count = urls.length;
        Logger.e("URLCount", String.valueOf(count));
        ArrayList<ShareImage> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {

            URL url;
            try {
                // A malformed URL skips that image.
                url = new URL(urls[i].getUrl());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                continue;
            }

            HttpURLConnection connection = null;
            try {
                // instrument wraps the connection so Firebase Performance records the request. The
                // result is cast back to HttpURLConnection so it can be disconnected in finally.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode; such entries are still
                // added here and are skipped later in onPostExecute.
                Bitmap bmp = BitmapFactory.decodeStream(new BufferedInputStream(input));
                ShareImage image = new ShareImage(urls[i].getImageCode(), bmp);
                images.add(image);
                // Progress reflects position in the batch, not the number of successes. With 3
                // URLs, the second gives (2/3)*100 = 66.67, truncated to 66. A failed download
                // publishes nothing, so the bar jumps at the next success.
                publishProgress((int) (((float) (i + 1) / count) * 100));
                // Cancellation is only checked after a successful download.
                if (isCancelled()) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return images;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread with the percentage passed to publishProgress.
        mProgressDialog.setProgress(values[0]);

    }

    @Override
    protected void onCancelled() {

    }

    @Override
    protected void onPostExecute(ArrayList<ShareImage> images) {
        mProgressDialog.dismiss();

        // Entries whose bitmap is null are skipped, so files can hold fewer URIs than URLs
        // requested.
        for (ShareImage image : images) {
            Bitmap shareBitmap = image.getImage();
            if (shareBitmap != null) {
                if (isNumberOnImage) {
                    // With numbering on, the image code is drawn onto a new bitmap, and that copy
                    // is saved instead of the downloaded one.
                    Bitmap numberBitmap = bitmapText.addTextToBitmap(mActivityRef.get().getApplicationContext(), image.getImageCode(), shareBitmap);
                    imageInternalUri = FileUtils.saveBitmapToStorage(mActivityRef.get(), numberBitmap);
                } else {
                    imageInternalUri = FileUtils.saveBitmapToStorage(mActivityRef.get(), shareBitmap);
                }
                files.add(imageInternalUri);
            }
        }
    }


    private void createdialog() {
        mProgressDialog = new ProgressDialog(mActivityRef.get());
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle("Downloading...");
        mProgressDialog.setMessage("We Are Getting It Done");
        // Being cancelable lets Back dismiss the dialog, which cancels the task through the
        // listener below.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // cancel(false) does not interrupt a download in progress; the loop stops at its
                // next check, and onCancelled runs instead of onPostExecute.
                cancel(false);
            }
        });
    }
}
