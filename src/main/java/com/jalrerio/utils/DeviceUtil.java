package com.jalrerio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes and image dimensions in pixels.
 */
public class DeviceUtil {

    public static int convertDipToPixels(int dp, Context context) {
        // The cast truncates toward zero. For example, 3dp at density 1.5 is 4.5, which gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full screen width less the margins, with the height in the ratio widthRatio:heightRatio.
     */
    public static Point getImageDimension(Context context, int widthRatio, int heightRatio, int marginLeft, int marginRight) {
        int width = getDeviceWidth(context) - marginLeft - marginRight;
        // Integer division rounds the height down. For example, width 1080 at 16:9 gives 607. A
        // widthRatio of 0 throws ArithmeticException.
        return new Point(width, width * heightRatio / widthRatio);
    }

    /**
     * Size of a dialog: 90% of the screen each way.
     */
    public static Point getOtherDialogDimensions(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps the precision. For example, 1080 x 2340 gives 972 x
        // 2106.
        return new Point(metrics.widthPixels * 9 / 10, metrics.heightPixels * 9 / 10);
    }
}
