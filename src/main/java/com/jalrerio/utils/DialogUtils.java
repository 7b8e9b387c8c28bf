/*
 * Builds and shows an alert dialog at once. Only the buttons whose text is non-null are added, and
 * each button's click goes to the matching listener method.
 */
package com.jalrerio.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog whose buttons report to a DialogButtonClickListener; a null button text leaves that
 * button out.
 */
public class DialogUtils {

    public interface DialogButtonClickListener {
        void onClickPositiveButton();

        void onClickNeutralButton();

        void onclickNegativeButton();
    }

    /**
     * The listener is called only when a button is clicked, so it may be null only if all three
     * button texts are null. With cancelable false, back and outside taps do not dismiss the
     * dialog.
     */
    public static void showAlertDialog(Activity activity, int iconRes, String title, String message,
                                       String positive, String negative, String neutral,
                                       DialogButtonClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positive != null)
            builder.setPositiveButton(positive, (dialog, which) -> listener.onClickPositiveButton());
        if (negative != null)
            builder.setNegativeButton(negative, (dialog, which) -> listener.onclickNegativeButton());
        if (neutral != null)
            builder.setNeutralButton(neutral, (dialog, which) -> listener.onClickNeutralButton());
        builder.show();
    }
}
