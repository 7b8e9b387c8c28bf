// Stand-in for com.hsalf.smilerating.SmileRating (sujithkanna smileyrating, not served): five
// smiles in a row, drawn as plain circles with their names; a tap picks the one under it.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {
    private final String[] names = new String[5];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Index of the chosen smile, 0 (worst) to 4 (best); -1 for none. */
    private int selected = -1;
    /** An indicator only shows a rating and ignores touches. */
    private boolean indicator;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFF5A623);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNameForSmile(int smile, String title) {
        names[smile] = title;
        invalidate();
    }

    /** 0 when no smile is chosen, else 1 to 5. */
    public int getRating() {
        return selected + 1;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setSelectedSmile(int smile) {
        selected = smile;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled() || getWidth() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setSelectedSmile(Math.max(0, Math.min(4, (int) (event.getX() * 5 / getWidth()))));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float zone = getWidth() / 5f;
        float radius = Math.min(zone, getHeight()) * 0.3f;
        for (int i = 0; i < 5; i++) {
            float cx = zone * i + zone / 2;
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, radius * 1.2f, radius, paint);
            if (names[i] != null) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(names[i], cx, radius * 2.4f + paint.getTextSize(), paint);
            }
        }
    }
}
