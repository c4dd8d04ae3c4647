/*
 * Gives a ViewPager the height of one chosen content view. When contentView is set, it is measured
 * at the pager's width with no height limit, and the pager is then measured at exactly that
 * height. With no content view, the usual ViewPager measuring is used.
 */
package com.zenlazo.learn.app.common.weight.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public LinearLayout contentView;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Size the pager to the measured height of the content view
        int width = widthMeasureSpec;
        // UNSPECIFIED with size 0 lets the content report its full natural height instead of one
        // capped by the parent.
        contentView.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        // A negative reading is clamped to 0 so the EXACTLY spec below gets a valid size.
        if (height <= 0) {
            height = 0;
        }
        super.onMeasure(width, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
