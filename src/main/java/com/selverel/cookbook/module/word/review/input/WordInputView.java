/*
 * A TextView that acts as its own text editor for a dictation answer: it opens the soft keyboard
 * on touch and receives IME text through WordInputConnection, which passes only all-Japanese
 * commits to appendInput. appendInput appends up to the target length, colors each character by
 * whether it matches the target at that position, and notifies the listener once the text equals
 * the target. setTargetWord resets the text and the completion flag for each new word.
 */
package com.selverel.cookbook.module.word.review.input;

import android.content.Context;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.JapaneseCharChecker;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

public class WordInputView extends TextView implements GestureDetector.OnDoubleTapListener {

    private OnWordCompleteListener listener;

    public interface OnWordCompleteListener {
        void onWordCompleted();
    }

    /**
     * Serves as both the length limit and the comparison reference for appendInput; the review
     * screen replaces it through setTargetWord.
     */
    private String targetWord = "中国人";

    /**
     * Set once the text equals targetWord, and it then blocks further input and deletion until
     * setTargetWord clears it.
     */
    private boolean completed = false;

    /**
     * Takes focus at construction so that key events and the IME reach it without a tap.
     */
    public WordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
        setFocusable(true);
        requestFocus();
        setBackgroundResource(R.drawable.bg_voice_hwr_word);
    }

    // Accepts committed text from the IME only if every character is Japanese
    private class WordInputConnection extends BaseInputConnection {

        WordInputView inputView;

        public WordInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
            inputView = (WordInputView) targetView;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Empty commits, and any commit containing a non-Japanese character, are dropped whole
            // with a toast. Returning true still reports the commit as handled to the IME.
            if (TextUtils.isEmpty(text)) {

                ToastUtils.show(getContext(), "请输入日文~");
                return true;
            }
            for (int i = 0; i < text.length(); i++) {
                if (!JapaneseCharChecker.isJapanese(text.charAt(i))) {
                    ToastUtils.show(getContext(), "请输入日文~");
                    return true;
                }
            }
            inputView.appendInput(text, true);
            return true;
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        // Asks the IME to disable suggestions and to show a Done action key.
        outAttrs.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;

        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new WordInputConnection(this, true);
    }

    public void appendInput(CharSequence text, boolean auto) {
        if (completed) {
            ToastUtils.show(getContext(), "已输入正确单词~");
            return;
        }
        CharSequence oldInput = getText();
        // A full-length input blocks new characters, so the user must delete first even when only
        // the last character is wrong.
        if (oldInput.length() == targetWord.length()) {
            ToastUtils.show(getContext(), "请删除字符后再输入~");
            return;
        }

        // Trims the commit to fit. For example, with a target of length 4, 2 characters typed and
        // a 3-character commit, only the first 2 characters are kept.
        if (text.length() + oldInput.length() > targetWord.length()) {
            text = text.subSequence(0, targetWord.length() - oldInput.length());
        }

        // Correct characters are shown in the primary color, wrong ones in the delete color
        SpannableStringBuilder builder = new SpannableStringBuilder(oldInput);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Compares against the target at the same absolute position, offset by the text
            // already present.
            if (String.valueOf(c).equals(String.valueOf(targetWord.charAt(i + oldInput.length())))) {
                SpannableString spannableString = new SpannableString(String.valueOf(c));
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(String.valueOf(c));
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_hwr_delete));
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            }
        }

        setText(builder);
        // String.valueOf drops the spans, so completion is a plain text match; a full-length input
        // with a wrong character triggers nothing.
        if (String.valueOf(builder).equals(targetWord)) {
            completed = true;
            if (listener != null) {
                listener.onWordCompleted();
            }
        }
    }

    public void setTargetWord(String word) {
        setText("");
        setHint(word);
        // The target is stored as the hint but drawn transparent, so it is never visible.
        setHintTextColor(getResources().getColor(android.R.color.transparent));
        targetWord = word;
        completed = false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        View view = getRootView();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles backspace itself because there is no editable buffer: it drops the last
        // character with its color span, or shows a toast when the text is empty or completed. The
        // key is consumed in every case.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            CharSequence text = getText();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(getContext(), "请输入单词~");
            } else {
                if (completed) {
                    ToastUtils.show(getContext(), "已输入正确单词~");
                    return true;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                builder.delete(builder.length() - 1, builder.length());
                setText(builder);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Every touch release forces the keyboard open, and the event is reported as consumed
        // whatever the base TextView did.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }
        return true;
    }

    public void setOnWordTextListener(OnWordCompleteListener listener) {
        this.listener = listener;
    }
}
