/*
 * Hides a floating action button while a sibling in the CoordinatorLayout scrolls its content
 * down, and brings it back when the content scrolls up. It reacts only to vertical nested scrolls.
 */
package com.zenlazo.learn.app.common.weight.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FatScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior when a
     * layout names it.
     */
    public FatScrollAwareFABBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Only vertical nested scrolling is handled.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, FloatingActionButton child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        // This is an exact match, so a scroll that reports both axes, such as VERTICAL |
        // HORIZONTAL, is not taken up.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    /**
     * Hides the button while scrolling down and shows it again when scrolling up.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onNestedScroll(CoordinatorLayout parent, FloatingActionButton target, View scrolled, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        FloatingActionButton fab = (FloatingActionButton) target;
        // Only dyConsumed counts, so scrolling past the end of a list, which arrives as
        // dyUnconsumed, leaves the button as it is.
        if((dyConsumed > 0) && fab.getVisibility() == View.VISIBLE) {
            // The button is set invisible directly instead of through hide(), so it vanishes at
            // once; show() brings it back.
            fab.setVisibility(View.INVISIBLE);
        } else if(dyConsumed < 0 && fab.getVisibility() != View.VISIBLE) {
            fab.show();
        }
    }

}
