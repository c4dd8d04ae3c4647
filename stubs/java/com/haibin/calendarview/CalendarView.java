// Small working replacement for com.haibin:calendarview (not served): shows the current month as a
// grid of day numbers (dark by day, light by night), the days of the scheme map (yyyyMMdd -> Calendar) ringed in the scheme theme colour (the
// library's scheme_theme_color, here the theme's primary colour; a mark's own colour is its text's on a filled mark).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's view, which pages through months under a week bar, this stub draws only the
 * current month, with no week bar, no days of neighbouring months and no mark on a picked day.
 */
public class CalendarView extends View {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int schemeThemeColor;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        android.util.TypedValue value = new android.util.TypedValue();
        schemeThemeColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true) ? value.data : 0xff3f51b5;
    }

    public int getCurYear() { return today.get(java.util.Calendar.YEAR); }

    public int getCurMonth() { return today.get(java.util.Calendar.MONTH) + 1; }

    /** Replaces the marked days and redraws. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, width * 6 / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        float cell = getWidth() / 7f;
        boolean night = (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        for (int day = 1; day <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            float x = ((offset + day - 1) % 7 + 0.5f) * cell, y = ((offset + day - 1) / 7 + 0.5f) * cell;
            String key = getCurYear() + String.format("%02d%02d", getCurMonth(), day);
            Calendar mark = schemes.get(key);
            if (mark != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(schemeThemeColor);
                canvas.drawCircle(x, y, cell * 0.4f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(night ? 0xffe0e0e0 : 0xff333333);
            canvas.drawText(String.valueOf(day), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    /** Only the current month is shown, so the month never changes. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    /** A tap on a day of the grid selects it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        float cell = getWidth() / 7f;
        int index = (int) (event.getY() / cell) * 7 + (int) (event.getX() / cell);
        int day = index - (first.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
        // A tap on an empty cell before day 1 or after the last day is dropped, and nothing here
        // ever calls onCalendarOutOfRange, which the library calls when a picked date falls
        // outside its set range.
        if (selectListener == null || day < 1 || day > first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return true;
        Calendar selected = new Calendar();
        selected.setYear(getCurYear());
        selected.setMonth(getCurMonth());
        selected.setDay(day);
        selectListener.onCalendarSelect(selected, true);
        return true;
    }
}
