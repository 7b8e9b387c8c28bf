package com.jalrerio.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves focus along the OTP boxes: to the next box once a digit is typed, back when it is deleted.
 */
public class OTPTextWatcher implements TextWatcher {

    private final EditText next;
    private final EditText previous;

    public OTPTextWatcher(EditText next, EditText previous) {
        this.next = next;
        this.previous = previous;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This assumes one-character boxes. The first and last boxes still need a non-null
        // previous and next, as both are used.
        if (s.length() == 1)
            next.requestFocus();
        else if (s.length() == 0)
            previous.requestFocus();
    }
}
