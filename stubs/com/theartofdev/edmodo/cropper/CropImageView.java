// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper 2.8, not
// served): only its Guidelines option is used.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        /**
         * The library also has OFF and ON_TOUCH.
         */
        ON
    }
}
