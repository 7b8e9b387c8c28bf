/*
 * Stacks a ThumbTextView above a SeekBar in a vertical layout. Its own change listener on the
 * SeekBar updates the thumb text first, then forwards each callback to the single outside listener
 * if one is set.
 */
package com.jalrerio.utils.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * SeekBar with its progress shown in a ThumbTextView that follows the thumb.
 */
public class ThumbTextSeekBar extends LinearLayout {

    private final ThumbTextView thumbText;
    private final SeekBar seekBar;
    /**
     * Holds only one outside listener. Setting another replaces it, and null stops the forwarding.
     */
    private SeekBar.OnSeekBarChangeListener listener;

    public ThumbTextSeekBar(Context context) {
        this(context, null);
    }

    public ThumbTextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        thumbText = new ThumbTextView(context);
        seekBar = new SeekBar(context);
        addView(thumbText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Outside code must register through this class's setOnSeekBarChangeListener, because the
        // inner SeekBar's listener slot holds this one.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for setProgress calls (fromUser false), so the text follows changes
                // made from code as well as drags.
                thumbText.setText(String.valueOf(progress));
                thumbText.attachToSeekBar(seekBar);
                if (listener != null)
                    listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int max) {
        seekBar.setMax(max);
    }

    public void setProgress(int progress) {
        // Setting the current value again does not fire onProgressChanged, so the thumb text is
        // not refreshed.
        seekBar.setProgress(progress);
    }
}
