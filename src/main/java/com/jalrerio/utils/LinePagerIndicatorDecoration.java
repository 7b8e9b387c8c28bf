/*
 * An ItemDecoration that reserves a strip under every item. Over the list it draws one line per
 * adapter item, centred, with the first visible position in the active colour.
 */
package com.jalrerio.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one short line per item under a horizontal list, the line of the first visible item
 * highlighted.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * All sizes use the system display density, so they are in dp whatever context the list has.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (16 * density);
    private final float lineWidth = 16 * density;
    private final float padding = 4 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * density);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0)
            return;
        int count = adapter.getItemCount();
        // Example at density 2 with 3 items: the lines are 32 px, the gaps 8 px and the total 112
        // px, so in a 400 px wide list the first line starts at x = 144.
        float totalWidth = lineWidth * count + padding * (count - 1);
        float startX = (parent.getWidth() - totalWidth) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        // The cast needs a LinearLayoutManager. When no item is visible,
        // findFirstVisibleItemPosition returns -1 and no line is highlighted.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? 0xFF424242 : 0xFFBDBDBD);
            float x = startX + i * (lineWidth + padding);
            c.drawLine(x, y, x + lineWidth, y, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets this bottom offset, so lines drawn at the parent height minus half of it
        // sit inside the reserved strip.
        outRect.bottom = indicatorHeight;
    }
}
