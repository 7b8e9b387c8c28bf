package com.jalrerio.visual_search

import android.graphics.Bitmap

/**
 * An image to search for, as SearchEngine.search sends it.
 */
class DetectedObject(val bitmap: Bitmap)
