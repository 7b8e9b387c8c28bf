/*
 * Builds its three child views in code and keeps the value in currentNumber. Both buttons and
 * outside callers change the value through setNumber, which updates the text and notifies the
 * listener only when the value really changed.
 */
package com.jalrerio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: a "-" button, the number and a "+" button. The number does not go below 0.
 */
public class ElegantNumberButton extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    private final TextView number;
    /**
     * Starts at 0. Only the "-" button keeps it from going below 0; setNumber itself accepts any
     * int.
     */
    private int currentNumber;
    private OnValueChangeListener listener;

    public ElegantNumberButton(Context context) {
        this(context, null);
    }

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button subtract = new Button(context);
        subtract.setText("-");
        number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setMinEms(2);
        Button add = new Button(context);
        add.setText("+");
        addView(subtract, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(add, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // At 0, max(0, -1) gives 0 again, so setNumber sees no change and the listener is not
        // called.
        subtract.setOnClickListener(v -> setNumber(String.valueOf(Math.max(0, currentNumber - 1)), true));
        add.setOnClickListener(v -> setNumber(String.valueOf(currentNumber + 1), true));
        number.setText(String.valueOf(currentNumber));
    }

    /**
     * Shows the number; with notifyListener, the listener hears of it if it differs from before.
     */
    public void setNumber(String value, boolean notifyListener) {
        int oldNumber = currentNumber;
        // A value that is not a whole number makes Integer.parseInt throw NumberFormatException
        // before anything changes.
        currentNumber = Integer.parseInt(value);
        number.setText(String.valueOf(currentNumber));
        // Callers can pass false to set the value without notifying the listener.
        if (notifyListener && listener != null && oldNumber != currentNumber)
            listener.onValueChange(this, oldNumber, currentNumber);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
