/*
 * Schedules a runnable on the main looper that advances the pager one page per interval and
 * reposts itself each time, so a single startAutoScroll keeps it running.
 */
package com.jalrerio.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns to the next page every interval ms once startAutoScroll is called; with
 * cycle on, it goes from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean cycle = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or only one page there is nothing to turn to, but the runnable still
            // reposts.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // For the move past the last page: with 3 pages at item 2, next is 3, so the pager
                // goes to 0 if cycle is on and otherwise stays.
                if (next < adapter.getCount())
                    setCurrentItem(next, true);
                else if (cycle)
                    setCurrentItem(0, true);
            }
            // interval is read on each post, so setInterval takes effect from the next turn.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Dropping any pending run first keeps repeated calls from stacking several loops.
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }
}
