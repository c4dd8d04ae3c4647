/*
 * Keeps pull-to-refresh from claiming sideways drags. The touch-down point is saved, and any move
 * that has gone farther horizontally than vertically from it is not intercepted, so horizontally
 * scrolling children get it.
 */
package com.zenlazo.learn.app.common.weight.swipe;

import android.content.Context;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Holds the down point in this view's pixels, truncated to int and reset on each ACTION_DOWN.
     */
    public int downX;
    public int downY;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - downX;
                int deltaY = y - downY;
                // Leave mostly horizontal moves to the child views
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    return false;
                }
                break;
        }
        // A move of (30, 20) returns false above, while (10, 10) is not more horizontal and
        // reaches the normal check here.
        return super.onInterceptTouchEvent(ev);
    }
}
