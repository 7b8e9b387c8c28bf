package com.jalrerio.utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the layout's error as soon as its field is edited.
 */
public class TilTextWatcher extends ErrorTextWatcher {

    /**
     * This adds nothing; it behaves exactly as ErrorTextWatcher.
     */
    public TilTextWatcher(TextInputLayout layout) {
        super(layout);
    }
}
