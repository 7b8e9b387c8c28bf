/*
 * Static helpers that send text to other apps through ACTION_SEND, put text on the clipboard, and
 * reformat server dates through AppUtils.formatDate.
 */
package com.jalrerio.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * Sharing, clipboard and date helpers.
 */
public class GlobalData {

    public static void SharePlainText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser makes the user pick the receiving app each time.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Shares the text straight to one app.
     */
    public static void SharePlainTextApps(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // With a package set and no chooser, startActivity throws ActivityNotFoundException if
        // that app is not installed.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    public static void copyData(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Server date (Constants.SERVER_DATE_FORMAT) with its time, e.g. 05-March-2021 4:30 PM.
     */
    public static String getDateOrder(String date) {
        return AppUtils.formatDate(Constants.SERVER_DATE_FORMAT, Constants.DATE_AND_TIME, date);
    }
}
