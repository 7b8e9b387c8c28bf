package com.jalrerio.utils.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jalrerio.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves images in the app's external files folder for sharing.
 */
public class FileUtils {

    /**
     * Writes the bitmap as a JPEG and returns a content Uri (through the app's FileProvider) that
     * other apps may be granted; null if it cannot be written.
     */
    public static Uri saveBitmapToStorage(Activity activity, Bitmap bitmap) {
        File file = new File(activity.getExternalFilesDir(Constants.APP_FOLDER_NAME), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }
}
