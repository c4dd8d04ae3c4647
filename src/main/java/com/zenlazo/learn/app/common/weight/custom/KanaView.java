/*
 * Draws a word as a sequence of units, with each unit's reading drawn above it in a smaller paint.
 * Units wrap onto new rows by width, and a range of units is drawn in a highlight colour. The
 * setters split the word and the dash-separated reading into KanaItem pairs in items. They also
 * set highlightStart and highlightEnd as a half-open index range, then request measuring and
 * redrawing. onMeasure and onDraw walk items with the same rules: each unit takes the wider of its
 * two texts plus a spacing, and a unit containing newlines forces row breaks. Character widths and
 * line heights come from the paints at construction; each setter resets only the reading width and
 * spacing.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenlazo.learn.R;

import java.util.ArrayList;
import java.util.List;

public class KanaView extends View {
    /**
     * Rebuilt by each setter; it stays empty when the unit and reading counts differ, and then
     * nothing is drawn.
     */
    List<KanaItem> items;

    private TextPaint kanaPaint;
    private TextPaint romajiPaint;
    private TextPaint highlightKanaPaint;
    private TextPaint highlightRomajiPaint;

    private float kanaTextSize;
    private float romajiTextSize;

    private int kanaColor;
    private int romajiColor;
    private int highlightColor;
    private boolean centered;

    /**
     * Per-character widths; every text's width is estimated as this value times its length rather
     * than measured string by string.
     */
    private float kanaCharWidth;
    private float romajiCharWidth;
    private float kanaCharSpacing;
    private float romajiCharSpacing;

    /**
     * A full row is romaji line height plus kana line height plus lineSpacing, which is a tenth of
     * those two heights summed.
     */
    private float romajiLineHeight;
    private float kanaLineHeight;
    private float lineSpacing;

    private String word;

    /**
     * Half-open range of highlighted item indexes; -1 and -1 match no index, so nothing is
     * highlighted.
     */
    private int highlightStart = -1;
    private int highlightEnd = -1;

    public KanaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    /**
     * The -2 sentinel makes the first search start at index 0. Each later search resumes one past
     * the previous hit, so overlapping hits of a longer sub are each counted. For example,
     * "a\n\nb" with "\n" gives 2.
     */
    private static int countOccurrences(String str, String sub) {
        int count = 0;
        int idx = -2;
        while (idx != -1) {
            if (idx == -2) {
                idx = -1;
            }
            idx = str.indexOf(sub, idx + 1);
            if (idx != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Attributes are read first because the paints take their colours and sizes from them.
     */
    private void initPaints(AttributeSet attrs) {
        readAttributes(attrs);
        items = new ArrayList<>();
        kanaPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        kanaPaint.setColor(kanaColor);
        kanaPaint.setTextSize(kanaTextSize);
        kanaPaint.setTextAlign(Paint.Align.CENTER);
        romajiPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        romajiPaint.setColor(romajiColor);
        romajiPaint.setTextSize(romajiTextSize);
        romajiPaint.setTextAlign(Paint.Align.CENTER);

        // Highlight paints copy the normal sizes and centre alignment and differ only in colour,
        // so highlighting never changes the layout.
        highlightKanaPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        highlightKanaPaint.setColor(highlightColor);
        highlightKanaPaint.setTextSize(kanaTextSize);
        highlightKanaPaint.setTextAlign(Paint.Align.CENTER);
        highlightRomajiPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        highlightRomajiPaint.setColor(highlightColor);
        highlightRomajiPaint.setTextSize(romajiTextSize);
        highlightRomajiPaint.setTextAlign(Paint.Align.CENTER);

        kanaCharWidth = kanaPaint.measureText("");
        romajiCharWidth = romajiPaint.measureText("");
        // Spacing between units defaults to a tenth of the per-character width.
        kanaCharSpacing = kanaCharWidth / 10.0f;
        romajiCharSpacing = romajiCharWidth / 10.0f;

        // Line heights span from the top to the bottom of each font's metrics.
        Paint.FontMetrics fontMetrics = romajiPaint.getFontMetrics();
        romajiLineHeight = Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
        fontMetrics = kanaPaint.getFontMetrics();
        kanaLineHeight = Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
        lineSpacing = (romajiLineHeight + kanaLineHeight) / 10.0f;
    }

    // 从start开始依次拼接后面的kana，判断拼接结果是否与高亮词相同
    private boolean highlightMatch(int start, String highlightString) {
        // Appends the following units one at a time, advancing highlightEnd each time. It returns
        // true once the joined text equals highlightString, leaving highlightEnd on the last
        // matched unit inclusive, which is why the caller adds one. For example, units a, bc, d
        // with "bcd" and start 1 end with highlightEnd 2. The start unit alone is never compared,
        // and with no match highlightEnd is left at the last unit.
        highlightStart = start;

        highlightEnd = start;
        String combinedKana = items.get(start).getKana();
        int length = items.size() - 1;
        boolean isGreater = false;
        for (int l = start; l < length; l++) {
            combinedKana += items.get(l + 1).getKana();
            highlightEnd++;
            if (combinedKana.equals(highlightString)) {
                isGreater = true;
                break;
            }
        }
        return isGreater;
    }

    /**
     * Indexes are positions within R.styleable.KanaView; text sizes default to 18 dp and 14 dp in
     * pixels. An exception is only logged, and fields not yet assigned keep their zero or false
     * defaults.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.KanaView, 0, 0);
        float density = getResources().getDisplayMetrics().density;
        try {
            kanaColor = typedArray.getColor(4, Color.parseColor(""));
            romajiColor = typedArray.getColor(1, Color.parseColor(""));
            highlightColor = typedArray.getColor(3, Color.parseColor(""));
            kanaTextSize = typedArray.getDimension(5, 18 * density);
            romajiTextSize = typedArray.getDimension(2, 14 * density);
            centered = typedArray.getBoolean(0, false);
        } catch (Exception e) {
            Log.i("KanaView", "error get attrs!");
        } finally {
            typedArray.recycle();
        }
    }

    /** The word with its reading above, nothing highlighted. */
    public void setWord(String word, String romajiWord) {
        setWord(word, romajiWord, null);
    }

    /**
     * Uses the non-centred spacing.
     */
    public void setWord(String word, String romajiWord, String highlightString) {
        setWordWithCenter(word, romajiWord, highlightString, false);
    }

    /**
     * Same as the two-argument setWord.
     */
    public void setKana(String word, String romajiWord) {
        setWord(word, romajiWord, null);
    }

    /**
     * Makes one item per character, so the reading needs exactly one dash-separated part per
     * character; for example, a three-character word with "ka-n-ji" gives three items. The
     * highlight uses character indexes and only the first match, with an exclusive end: a match at
     * index 1 of length 2 gives [1, 3). The centered argument changes only the reading width and
     * spacing; onDraw's centring uses the field set from attributes.
     */
    public void setWordWithCenter(String word, String romajiWord, String highlightString, boolean centered) {
        this.word = word;
        // Centred spacing is a third of the kana character width instead of a tenth of the reading
        // width.
        if (centered) {
            romajiCharWidth = romajiPaint.measureText("");
            romajiCharSpacing = kanaCharWidth / 3;
        } else {
            romajiCharWidth = romajiPaint.measureText("");
            romajiCharSpacing = romajiCharWidth / 10.0f;
        }
        items.clear();
        highlightStart = -1;
        highlightEnd = -1;
        // Set highlight start and end
        if (!TextUtils.isEmpty(highlightString)) {
            highlightStart = word.indexOf(highlightString); //强制只能第一次匹配
            highlightEnd = highlightStart < 0 ? -1 : highlightStart + highlightString.length();
        }
        // String.split drops trailing empty parts, so "a-b-" yields two parts.
        String[] romajiWords = romajiWord.split("-");
        // make sure have same count
        if (romajiWords.length == word.length()) {
            for (int i = 0, size = word.length(); i < size; i++) {
                KanaItem item = new KanaItem();
                item.setKana(String.valueOf(word.charAt(i)));
                item.setRomaji(romajiWords[i]);
                items.add(item);
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Splits both word and reading on dashes, so a unit can hold several characters, and the
     * stored word has its dashes removed. The highlight here uses unit indexes rather than
     * character indexes.
     */
    public void setWordSplitByDash(String word, String romajiWord, String highlightString, boolean centered) {
        this.word = word.replaceAll("-", "");
        if (centered) {
            romajiCharWidth = romajiPaint.measureText("");
            romajiCharSpacing = kanaCharWidth / 3;
        } else {
            romajiCharWidth = romajiPaint.measureText("");
            romajiCharSpacing = romajiCharWidth / 10.0f;
        }
        items.clear();
        highlightStart = -1;
        highlightEnd = -1;
        String[] words = word.split("-");
        String[] romajiWords = romajiWord.split("-");
        // make sure have same count
        if (romajiWords.length == words.length) {
            for (int i = 0, size = words.length; i < size; i++) {
                KanaItem item = new KanaItem();
                item.setKana(words[i]);
                item.setRomaji(romajiWords[i]);
                items.add(item);
            }
        }

        // An exact unit match highlights that single unit. Otherwise, if the text contains the
        // unit and highlightMatch joins following units to it, that range is kept. Otherwise the
        // range is set to 0 and 0, which highlights nothing, and the scan moves on to the next
        // unit.
        if (!TextUtils.isEmpty(highlightString)) {
            for (int i = 0, count = items.size(); i < count; i++) {
                if (highlightString.equals(items.get(i).getKana())) {
                    highlightStart = i;
                    highlightEnd = highlightStart + 1;
                    break;
                } else if (highlightString.contains(items.get(i).getKana()) && highlightMatch(i, highlightString)) {
                    highlightEnd++;
                    break;
                } else {
                    highlightStart = 0;
                    highlightEnd = 0;
                }
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Never returns null; a null or empty word gives an empty string.
     */
    public String getWord() {
        return TextUtils.isEmpty(word) ? "" : word;
    }

    /**
     * In centred mode, the kana and reading widths of all units are summed with their spacings. If
     * both totals are narrower than the view, drawing starts at half the width minus half the
     * larger total; for example, width 400 with totals 200 and 160 gives 100. Otherwise drawing
     * starts at the left padding.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int firstElementLeftMargin = 0;
        if (centered) {
            int charTotalWidth = 0;
            int pinyinTotalWidth = 0;
            for (int i = 0, count = items.size(); i < count; i++) {
                KanaItem item = items.get(i);
                charTotalWidth += kanaCharWidth * item.getKana().length() + kanaCharSpacing;
                pinyinTotalWidth += romajiCharWidth * item.getRomaji().length() + romajiCharSpacing;
            }
            if (charTotalWidth < width && pinyinTotalWidth < width) {
                int max = charTotalWidth > pinyinTotalWidth ? charTotalWidth : pinyinTotalWidth;
                firstElementLeftMargin = width / 2 - max / 2;
            }
        }
        float currentWidth = 0;
        float currentHeight = 0;
        for (int i = 0, count = items.size(); i < count; i++) {
            KanaItem item = items.get(i);
            float charWidth = kanaCharWidth * item.getKana().length();
            float pinyinWidth = romajiCharWidth * item.getRomaji().length();
            // A unit containing newlines draws nothing; it moves down one full row per newline and
            // restarts at the left.
            if (item.getKana().contains("\n")) {
                int lines = countOccurrences(item.getKana(), "\n");
                for (int j = 0; j < lines; j++) {
                    currentHeight += romajiLineHeight + kanaLineHeight + lineSpacing;
                }
                currentWidth = 0;
                continue;
            }
            float maxWidth = charWidth > pinyinWidth ? charWidth + kanaCharSpacing : pinyinWidth + romajiCharSpacing;
            // Wraps before a unit that would reach the width inside the padding; because the test
            // is >=, a unit ending exactly at the edge also wraps.
            if (currentWidth + maxWidth >= width - getPaddingLeft() - getPaddingRight()) {
                currentWidth = 0;
                currentHeight += (romajiLineHeight + kanaLineHeight + lineSpacing);
            }
            TextPaint itemPinyinPaint = romajiPaint;
            TextPaint itemCharPaint = kanaPaint;
            // Half-open range: units from highlightStart up to, but not including, highlightEnd
            // use the highlight paints.
            if (i >= highlightStart && i < highlightEnd) {
                itemPinyinPaint = highlightRomajiPaint;
                itemCharPaint = highlightKanaPaint;
            }
            // The reading is skipped when it equals the unit's text, but its row space is still
            // kept.
            if (!item.getKana().equals(item.getRomaji())) {
                // Both texts are centred in the unit's slot; the reading's baseline sits one
                // ascent below the row top, and the kana's sits romajiLineHeight lower.
                canvas.drawText(item.getRomaji(), firstElementLeftMargin + maxWidth / 2 + currentWidth + getPaddingLeft(), currentHeight + Math.abs(romajiPaint.ascent()) + getPaddingTop(), itemPinyinPaint);
            }
            canvas.drawText(item.getKana(), firstElementLeftMargin + maxWidth / 2 + currentWidth + getPaddingLeft(), romajiLineHeight + currentHeight + Math.abs(kanaPaint.ascent()) + getPaddingTop(), itemCharPaint);
            currentWidth += maxWidth;
        }
    }


    /**
     * Width is the given size under EXACTLY and the full screen width otherwise. Unless height is
     * EXACTLY, the height replays onDraw's row walk starting from one row, so no items still give
     * one row plus padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int viewWidth = widthSize;
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = getResources().getDisplayMetrics().widthPixels;
        }
        int viewHeight = heightSize;
        if (heightMode != MeasureSpec.EXACTLY) {
            float currentWidth = 0;
            float currentHeight = romajiLineHeight + kanaLineHeight;
            for (int i = 0, count = items.size(); i < count; i++) {
                KanaItem item = items.get(i);
                float charWidth = kanaCharWidth * item.getKana().length();
                float pinyinWidth = romajiCharWidth * item.getRomaji().length();
                //处理换行
                if (item.getKana().contains("\n")) {
                    int lines = countOccurrences(item.getKana(), "\n");
                    // Adds one full row per newline, matching onDraw.
                    currentHeight += (romajiLineHeight + kanaLineHeight + lineSpacing) * lines;
                    currentWidth = 0;
                    continue;
                }
                float maxWidth = charWidth > pinyinWidth ? charWidth + kanaCharSpacing : pinyinWidth + romajiCharSpacing;
                // Wraps against widthSize, except under UNSPECIFIED, where the screen width chosen
                // above is used instead.
                if (currentWidth + maxWidth >= (widthMode == MeasureSpec.UNSPECIFIED ? viewWidth : widthSize) - getPaddingRight() - getPaddingLeft()) {
                    currentWidth = 0;
                    currentHeight += (romajiLineHeight + kanaLineHeight + lineSpacing);
                }
                currentWidth += maxWidth;
            }
            viewHeight = (int) currentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
