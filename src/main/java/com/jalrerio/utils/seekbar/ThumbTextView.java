/*
 * Keeps a label centred over a SeekBar thumb by giving itself a left margin. onMeasure records the
 * view's first measured width, and attachToSeekBar treats that width as the full width of the bar.
 * attachToSeekBar should therefore be called after the first measure pass, and again each time the
 * progress or text changes.
 */
package com.jalrerio.utils.seekbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

public class ThumbTextView extends AppCompatTextView {
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Stays 0 until the first onMeasure and is never updated after that, so later size changes are
     * not seen.
     */
    private int width = 0;

    public ThumbTextView(Context context) {
        super(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public ThumbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void attachToSeekBar(SeekBar seekBar) {
        String content = getText().toString();
        if (TextUtils.isEmpty(content) || seekBar == null) {
            return;
        }
        final float textLength = getPaint().measureText(content);
        int seekWidth = width - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        int maxLeft = (int) (width - textLength - seekBar.getPaddingRight());
        int minLeft = seekBar.getPaddingLeft();
        // Example: width 500, paddings 20 each, progress 50 of max 100, text 40 px wide: seekWidth
        // is 460, 460 × 0.5 − 20 = 210, plus minLeft gives 230, which is inside the range 20 to
        // 440.
        int left = (int) (seekWidth * (float) (1.0 * seekBar.getProgress() / seekBar.getMax()) - textLength / 2.0);
        left += minLeft;
        // Centre the text over the thumb, kept between the seek bar's left padding and the right edge
        if (left <= minLeft) {
            left = minLeft;
        } else if (left >= maxLeft) {
            left = maxLeft;
        }
        layoutParams.setMargins(left, 0, 0, 0);
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (width == 0) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
    }
}
