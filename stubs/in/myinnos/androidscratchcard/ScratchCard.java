// Stand-in for in.myinnos.androidscratchcard.ScratchCard (myinnos AndroidScratchCard, not
// served): a grey cover that the finger clears in circles, reporting the cleared share.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reads none of the XML attributes it is given: the cover is always a fixed grey and each touch
 * clears a fixed 24 dp radius, while the library takes its cover drawable and scratch width from
 * layout attributes.
 */
public class ScratchCard extends View {
    /** The cover is tracked as a grid of cells, each either covered or cleared. */
    private static final int CELLS = 24;
    private final boolean[][] cleared = new boolean[CELLS][CELLS];
    private final Paint cover = new Paint();
    private OnScratchListener listener;

    public interface OnScratchListener {
        /** visiblePercent is the cleared share of the card, 0 to 1. */
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(0xFFAAAAAA);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        float cw = getWidth() / (float) CELLS, ch = getHeight() / (float) CELLS;
        float radius = 24 * getResources().getDisplayMetrics().density;
        int count = 0;
        for (int i = 0; i < CELLS; i++) {
            for (int j = 0; j < CELLS; j++) {
                float dx = (i + 0.5f) * cw - event.getX(), dy = (j + 0.5f) * ch - event.getY();
                if (dx * dx + dy * dy <= radius * radius) cleared[i][j] = true;
                if (cleared[i][j]) count++;
            }
        }
        invalidate();
        if (listener != null) listener.onScratch(this, count / (float) (CELLS * CELLS));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / (float) CELLS, ch = getHeight() / (float) CELLS;
        for (int i = 0; i < CELLS; i++) {
            for (int j = 0; j < CELLS; j++) {
                if (!cleared[i][j]) canvas.drawRect(i * cw, j * ch, (i + 1) * cw, (j + 1) * ch, cover);
            }
        }
    }
}
