package com.jalrerio.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.jalrerio.models.ShareImage;
import com.jalrerio.utils.Logger;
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

// AsyncTask<images to download, progress, downloaded images>
public class ShareImageTask extends AsyncTask<ShareImage, Integer, ArrayList<ShareImage>> {


    ArrayList<Uri> files = new ArrayList<>();
    Uri imageInternalUri;
    BitmapText bitmapText;
    WeakReference<Activity> mActivityRef;
    private ProgressDialog mProgressDialog;
    private String packageName = "";
    private String description;
    private boolean isNumberOnImage = false;

    public ShareImageTask(Activity activity, String packageName, String description, boolean isNumberOnImage) {
        this.mActivityRef = new WeakReference<>(activity);
        this.packageName = packageName;
        this.description = description;
        this.isNumberOnImage = isNumberOnImage;
        bitmapText = new BitmapText();
    }

    /**
     * This constructor leaves bitmapText null, so passing true for isNumberOnImage would fail in
     * onPostExecute; packageName stays empty, which routes sharing to the chooser.
     */
    public ShareImageTask(Activity activity, boolean isNumberOnImage) {
        this.mActivityRef = new WeakReference<>(activity);
        this.isNumberOnImage = isNumberOnImage;
    }

    /**
     * packageName stays empty here, so onPostExecute always shows the app chooser for tasks built
     * this way.
     */
    public ShareImageTask(String description, Activity activity, boolean isNumberOnImage) {
        this.mActivityRef = new WeakReference<>(activity);
        this.description = description;
        this.isNumberOnImage = isNumberOnImage;
        bitmapText = new BitmapText();
    }

    @Override
    protected void onPreExecute() {
        //Create a new progress dialog
        createProgressDialog();
        //Display the progress dialog
        mProgressDialog.show();
        //Reset the progress dialog back to zero as we're
        //going to display the progress in percentage
        mProgressDialog.setProgress(0);
    }

    // Downloads the image of every given ShareImage and returns them with their image codes
    @Override
    protected ArrayList<ShareImage> doInBackground(ShareImage... urls) {
        int count = urls.length;
        Logger.e("URLCount", count + "");
        // Create a list to store the downloaded images
        ArrayList<ShareImage> arrayShareImage = new ArrayList<>();
        // We need to create the HttpUrlConnection outside of the for loop, this will be
        // used to store the connection to the web address (url)
        HttpURLConnection con = null;
        // Some streams we will need to read in our downloaded files
        InputStream is = null;
        // The BufferedInputStream we can use to read our download above in an optimised way
        BufferedInputStream isBuffer = null;
        // A single Bitmap instance to store our downloaded image into, we will re-use this
        // for each of the images we download
        Bitmap imgBitmap = null;
        // Loop through the images to download
        for (int i = 0; i < count; i++) {
            // The url variable stores the URL for the image to download. We need to
            // convert it from a string to a URL
            URL url = null;
            try {
                // A malformed URL skips that image.
                url = new URL(urls[i].getUrl());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                continue;
            }
            try {
                // Creating an HTTP connection to the address
                con = (HttpURLConnection) url.openConnection();
                // Connect to the web address
                con.connect();
                // The input stream is used to read the data from the download
                is = con.getInputStream();
                // Create our BufferedInputStream reader and attach it to the InputStream, so we
                // optimise our reading
                isBuffer = new BufferedInputStream(is);
                // Finally we can download the image by converting the stream into a Bitmap
                // using BitmapFactory (part of the Android SDK)
                imgBitmap = BitmapFactory.decodeStream(isBuffer);
                // decodeStream can return null for data it cannot decode; the entry is still
                // added, and onPostExecute skips null bitmaps when saving.
                arrayShareImage.add(new ShareImage(urls[i].getImageCode(), imgBitmap));

                // Update the progress as the percentage of images downloaded so far
                int totalProgress = (int) (((i + 1) / (float) count) * 100);
                publishProgress(totalProgress);
                // If the task has been interupted, lets stop the downloads
                if (isCancelled()) {
                    // Cancelling stops only between images, and the list gathered so far is still
                    // returned. AsyncTask then calls onCancelled instead of onPostExecute, so
                    // nothing is shared.
                    break;
                }
            } catch (IOException e) {
                // A failed download is skipped and produces no entry, so the result can hold fewer
                // images than were requested.
                e.printStackTrace();
            } finally {
                // We should always disconnect the connection.
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        return arrayShareImage;
    }

    // This is called each time you call publishProgress() from the doInBackground method
    // We can use it to update the user with the progress of the task. In this example its
    // using a progress dialog
    @Override
    protected void onProgressUpdate(Integer... values) {
        mProgressDialog.setProgress(values[0]);
    }

    // When the task has completed, this method is executed with the images returned from
    // doInBackground. It saves them and shares them with the chosen app
    @Override
    protected void onPostExecute(ArrayList<ShareImage> Image) {
        // The dialog may already be gone, because the user can dismiss it with the back key.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            //Dismiss the dialog as we no longer need it
            mProgressDialog.dismiss();
        }
        for (int i = 0; i < Image.size(); i++) {
            Bitmap mBitmap = Image.get(i).getImage();
            if (mBitmap != null) {
                if (isNumberOnImage) {
                    // mActivityRef.get() returns null once the activity has been collected, and
                    // every use of it in this method assumes it is still alive.
                    Bitmap mBitmapText = bitmapText.addTextToBitmap(mActivityRef.get().getApplicationContext(), Image.get(i).getImageCode(), mBitmap);
                    imageInternalUri = FileUtils.saveBitmapToStorage(mActivityRef.get(), mBitmapText);
                } else {
                    imageInternalUri = FileUtils.saveBitmapToStorage(mActivityRef.get(), mBitmap);
                }
                // files only collects the saved URIs of decoded images, and only the intent branch
                // below sends them.
                files.add(imageInternalUri);
            }
        }
        if (packageName != null && packageName.equals("com.facebook.katana")) {
            SharePhotoContent.Builder photoBuilder = new SharePhotoContent.Builder();
            // Sizes up to 6 share every image, but anything above 6 shares just 5: 6 images gives
            // 6, while 7 gives 5.
            int limit = 5;
            if (Image.size() <= 6) {
                limit = Image.size();
            }
            for (int i = 0; i < limit; i++) {
                SharePhoto.Builder photo = new SharePhoto.Builder()
                        .setBitmap(Image.get(i).getImage())
                        .setCaption("Test");
                photoBuilder.addPhoto(photo.build());
            }
            SharePhotoContent content = photoBuilder.build();
            ShareDialog dialog = new ShareDialog(mActivityRef.get());
            dialog.show(content);
        } else if ("com.facebook.orca".equals(packageName)) {
            SharePhotoContent.Builder photoBuilder = new SharePhotoContent.Builder();
            int limit = 5;
            if (Image.size() <= 6) {
                limit = Image.size();
            }
            for (int i = 0; i < limit; i++) {
                SharePhoto.Builder photo = new SharePhoto.Builder()
                        .setBitmap(Image.get(i).getImage());
                photoBuilder.addPhoto(photo.build());
            }
            SharePhotoContent content = photoBuilder.build();
            MessageDialog dialog = new MessageDialog(mActivityRef.get());
            dialog.show(content);
        } else {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // Only files is sent, so images that failed to decode are not shared.
            sharingIntent.setType("image/*");
            // This lets the receiving app read the content URIs that saveBitmapToStorage returned.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (packageName != null && !packageName.equals("")) {
                sharingIntent.setPackage(packageName);
            }
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            try {
                // The catch also covers a null activity and the case where no app can handle the
                // intent.
                mActivityRef.get().startActivity(Intent.createChooser(sharingIntent, "Choose app to share"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCancelled() {
    }

    void createProgressDialog() {
        //Initialize the ProgressDialog
        mProgressDialog = new ProgressDialog(mActivityRef.get());
        //Set the progress dialog to not be indeterminate
        mProgressDialog.setIndeterminate(false);
        //Set the progress dialog to display a horizontal bar
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //Set the dialog title to 'Sharing...'
        mProgressDialog.setTitle("Sharing...");
        //Set the dialog message
        mProgressDialog.setMessage("We Are Getting It Done");
        //This dialog can be canceled by pressing the back key
        mProgressDialog.setCancelable(true);
        // Dismissing the dialog cancels the task
        mProgressDialog.setOnDismissListener(dialog -> {
            // Any dismissal, including the one in onPostExecute, calls cancel. After the task
            // finishes this has no effect; during the download it stops the remaining images.
            ShareImageTask.this.cancel(false);
        });
    }
}
