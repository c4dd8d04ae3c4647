/*
 * Lays children out left to right and wraps them into rows, capping both the items per row and the
 * number of rows, with fixed gaps between items and between rows. onMeasure measures every child
 * and sums row widths and heights to size the layout. onLayout then regroups the measured children
 * into lines and lineHeights and places them row by row from the top-left padding corner. Both
 * passes start a new row when the next child would exceed the width inside the padding or when the
 * row already holds maxItemsPerLine children. Children after the last allowed row are not placed.
 */
package com.selverel.cookbook.common.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局。支持多行的标签布局，可限定每行的元素个数。
 */
public class FlowLayout extends ViewGroup {
    // Child views holds in each line.
    private List<List<View>> lines = new ArrayList<>();
    // Max height of each line which plus verticalSpacing is line height.
    private List<Integer> lineHeights = new ArrayList<>();

    /**
     * Gaps in pixels: horizontalSpacing goes between items in a row and verticalSpacing between
     * rows, with no gap before a row's first item.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int maxItemsPerLine = 0;
    private int maxLines = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private float getDensity(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        float density = getDensity(context);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);
        try {
            // When an attribute is unset, the defaults are at most 4 rows of 4 items and 10 dp
            // gaps converted with the screen density; for example, density 3.0 gives 30 px.
            // Recycling in finally releases the TypedArray even if a read throws.
            maxLines = typedArray.getInt(3, 4);
            maxItemsPerLine = typedArray.getInt(1, 4);
            verticalSpacing = typedArray.getDimensionPixelSize(2, (int) (10 * density));
            horizontalSpacing = typedArray.getDimensionPixelSize(0, (int) (10 * density));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin-aware params make the MarginLayoutParams casts in onMeasure and onLayout hold for
        // children inflated from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both lists are rebuilt on every layout from the children's current measured sizes.
        lines.clear();
        lineHeights.clear();
        int width = getWidth();
        int lineHeight = 0;
        // The space occupied in current line.
        int lineWidth = 0;
        // Number of elements in current line.
        int lineElementNum = 0;
        int lineNum = 0;
        // Possible maximum number of lines.
        int line = maxLines;
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            // 如果已经需要换行
            int maxWidth = width - getPaddingLeft() - getPaddingRight();
            int hSpacing = 0;
            if (lineElementNum != 0) {
                hSpacing = horizontalSpacing;
            }
            int horizontalLineWidth = lineWidth + childWidth + lp.leftMargin + lp.rightMargin + hSpacing;
            // Closes the row when the child would overflow or the row is full. For example, with
            // maxWidth 300, a 200 px row, a 90 px child and a 20 px gap give 310 > 300, so this
            // child starts a new row.
            if (horizontalLineWidth > maxWidth || lineElementNum >= maxItemsPerLine) {
                // 记录这一行所有的View以及最大高度
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                lineNum++;

                // 重置属性
                lineWidth = 0;
                lineHeight = 0;
                lineElementNum = 0;
                lineViews = new ArrayList<>();
            }

            // lineNum counts closed rows; once it reaches maxLines, this child and every later one
            // are left unplaced.
            if (lineNum >= line) {
                break;
            }

            if (lineElementNum != 0) {
                lineWidth = lineWidth + lp.leftMargin + childWidth + lp.rightMargin + horizontalSpacing;
            } else {
                lineWidth = lineWidth + lp.leftMargin + childWidth + lp.rightMargin;
            }
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
            lineElementNum++;
        }
        // Closes the last row; after the break this is the empty list started by the wrap, so it
        // places nothing.
        lines.add(lineViews);
        lineHeights.add(lineHeight);


        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNums = lines.size();
        for (int i = 0; i < lineNums; i++) {
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);

            int cNum = lineViews.size();
            for (int j = 0; j < cNum; j++) {
                View child = lineViews.get(j);

                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                // Each child sits inside its own margins; left then advances by the child's width,
                // both margins and the gap.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin
                        + horizontalSpacing;
            }
            // The next row restarts at the left padding and moves down by the previous row's
            // tallest child plus verticalSpacing.
            left = getPaddingLeft();
            top += lineHeight + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call only records a provisional size; setMeasuredDimension at the end replaces
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int childrenCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        // Starts at 1 because the first row is open before any child is seen; with no children the
        // loop never runs and only the padding is measured.
        int lineNum = 1;
        int lineElementNum = 0;
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            int horizontalLineWidth = lineWidth + childWidth;
            // Means that we don't need to go to next line: current width is ok,
            // and number of elements in current line meet the limit.
            int widthSizeMinusMargins = widthSize - getPaddingLeft() - getPaddingRight();
            // Stays on the row when the child fits inside the padding, counting a gap if the row
            // already has items, and the row is not full.
            if (horizontalLineWidth + (lineElementNum != 0 ? horizontalSpacing : 0) <= widthSizeMinusMargins && lineElementNum < maxItemsPerLine) {
                lineWidth = horizontalLineWidth;
                if (lineElementNum != 0) {
                    lineWidth += horizontalSpacing;
                }
                lineHeight = Math.max(lineHeight, childHeight);
                lineElementNum++;
            } else {
                // Entering new line now and finish last line.
                if (lineNum >= maxLines) {
                    // Row limit reached: this counts the finished row and stops, so this child and
                    // all later ones are neither measured nor sized in.
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                    break;
                } else {
                    width = Math.max(lineWidth, width);
                    // The wrapping child opens the new row with its own width.
                    lineWidth = childWidth;

                    height = height + lineHeight;
                    // The new line carries the vertical spacing above it.
                    lineHeight = childHeight + verticalSpacing;
                    lineElementNum = 1;
                    lineNum++;
                }

            }

            // The last child closes the open row. For example, rows of 40 and 50 px with
            // verticalSpacing 10 give 40 + (50 + 10) = 100 px before padding.
            if (i == childrenCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

        }

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // An EXACTLY spec wins; for AT_MOST or UNSPECIFIED the computed size is used, without
        // clamping to the given size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width, heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }
}
