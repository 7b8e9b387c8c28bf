package com.jalrerio.utils.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jalrerio.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves images in the public Constants.APP_FOLDER_NAME folder of shared storage, for sharing
 * and for the user to find.
 */
public class FileUtils {

    /**
     * Writes the bitmap as a JPEG and returns a content Uri (through the app's FileProvider) that
     * other apps may be granted; null if it cannot be written.
     */
    public static Uri saveBitmapToStorage(Activity activity, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), Constants.APP_FOLDER_NAME);
        File file;
        try {
            // If the folder cannot be made, createTempFile throws and null is returned.
            folder.mkdirs();
            // a name of its own, even for images saved within the same millisecond
            file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", folder);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the largest JPEG files.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority must match a FileProvider declared as packageName + ".provider" whose
        // paths cover this folder, or this throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }
}
