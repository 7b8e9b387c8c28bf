/*
 * Draws the text onto a mutable copy, sized from the image width, and leaves the source bitmap
 * unchanged.
 */
package com.jalrerio.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stamps a product code on a copy of an image, white on a dark band in the bottom left corner.
 */
public class BitmapText {

    public Bitmap addTextToBitmap(Context context, String text, Bitmap bitmap) {
        // Canvas needs a mutable bitmap, hence the copy.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 1000 px wide image gets 50 px text and 25 px padding. The band is then the text width
        // plus 50 px wide and the text height plus 50 px tall, at the bottom left.
        paint.setTextSize(result.getWidth() / 20f);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int padding = (int) (paint.getTextSize() / 2);
        Paint band = new Paint();
        band.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawRect(0, result.getHeight() - bounds.height() - 2 * padding,
                bounds.width() + 2 * padding, result.getHeight(), band);
        paint.setColor(Color.WHITE);
        // The baseline sits one padding above the bottom edge.
        canvas.drawText(text, padding, result.getHeight() - padding, paint);
        return result;
    }
}
