/*
 * A TextWatcher that removes the error shown on a TextInputLayout as the text changes.
 */
package com.jalrerio.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the layout's error as soon as its field is edited.
 */
public class ErrorTextWatcher implements TextWatcher {

    private final TextInputLayout layout;

    public ErrorTextWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including setText from code, so an error set before a programmatic
        // text change is cleared as well.
        layout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
