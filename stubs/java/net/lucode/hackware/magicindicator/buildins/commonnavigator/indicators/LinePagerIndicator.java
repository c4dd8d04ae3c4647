// Stand-in for MagicIndicator's line indicator (the library is not served): a rounded line under the current title
// that slides to the next one as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Each end of the line moves from the current title's edges to the next one's through its own
 * interpolator; new bounds or a selection redraw it at rest.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;

    private int mode;
    private float lineHeight, lineWidth, roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private int current;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    public void setStartInterpolator(Interpolator i) { startInterpolator = i == null ? new LinearInterpolator() : i; }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator i) { endInterpolator = i == null ? new LinearInterpolator() : i; }

    public void setColors(Integer... colors) {
        // Only the first colour is kept, whereas the library blends the listed colours as pages
        // change.
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    public RectF getLineRect() {
        return line;
    }

    private float left(PositionData p) {
        // Only MODE_EXACTLY centres a lineWidth line, e.g. a title from 100 to 200 with width 40
        // gives 130 to 170; MODE_WRAP_CONTENT takes the full edges, like MODE_MATCH_EDGE.
        return mode == MODE_EXACTLY ? p.mLeft + (p.width() - lineWidth) / 2 : p.mLeft;
    }

    private float right(PositionData p) {
        return mode == MODE_EXACTLY ? left(p) + lineWidth : p.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) return;
        PositionData now = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        line.left = left(now) + (left(next) - left(now)) * startInterpolator.getInterpolation(positionOffset);
        line.right = right(now) + (right(next) - right(now)) * endInterpolator.getInterpolation(positionOffset);
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        onPageScrolled(current, 0f, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
