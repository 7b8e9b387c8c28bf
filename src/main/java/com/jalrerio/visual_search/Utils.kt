package com.jalrerio.visual_search

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import java.io.File

object Utils {

    /** Request code the picked image comes back with (StaticVisualSearchActivity). */
    const val REQUEST_CODE_PICK_IMAGE = 1

    /** Opens the gallery; the picked image's Uri comes back as the result's data. */
    fun openImagePicker(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The result arrives in the activity's onActivityResult with REQUEST_CODE_PICK_IMAGE.
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
    }

    /** Size of the file in megabytes; 0 for no file. */
    fun getFileSizeMB(file: File?): Double {
        // For example, 3145728 bytes gives 3.0. File.length is also 0 for a file that does not
        // exist, which likewise gives 0.
        return (file?.length() ?: 0L) / (1024.0 * 1024.0)
    }
}
