/*
 * An InputFilter that checks the whole resulting text, not just the typed characters.
 */
package com.jalrerio.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the field then holds a whole number between min and max.
 */
public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    public InputFilterMinMax(String min, String max) {
        // Bounds that are not whole numbers throw NumberFormatException here.
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the field as it would read after the edit. With min 1 and max 100, typing 0
        // after "5" gives "50" (kept), and another 0 gives "500" (refused).
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max)
                return null;
        } catch (NumberFormatException ignored) {
        }
        // Returning "" drops the edit. An edit that leaves the field empty fails to parse, so it
        // is refused too.
        return "";
    }
}
