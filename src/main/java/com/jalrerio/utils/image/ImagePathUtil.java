package com.jalrerio.utils.image;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File path of a picked image: a file Uri's own path, or a copy in the cache of a content Uri's
 * data.
 */
public class ImagePathUtil {

    public static String getPath(Context context, Uri uri) {
        // A file Uri's path is returned as is, without copying.
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        // The time prefix keeps repeated picks of one Uri apart. The copies stay in the cache
        // until the system clears it.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The data is copied in 8 KB chunks, so a large image is never held in memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
