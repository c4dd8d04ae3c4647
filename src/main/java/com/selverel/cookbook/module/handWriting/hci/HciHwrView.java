/*
 * Wraps a handwriting pad in a frame that shows the recognizer's candidates as tappable text and
 * reports the chosen one to a listener. Construction reads an XML flag that picks between two cap
 * keys, inflates the layout, wires the delete button, then initializes the engine and starts the
 * pad, so recognition is running as soon as the view exists. Results come back through the pad's
 * listener, which reports the first candidate on its own and lets the user tap any other.
 * release() shuts down both the pad and the engine.
 */
package com.selverel.cookbook.module.handWriting.hci;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvalia.hcicloudsdk.common.hwr.HwrConfig;
import com.velvalia.hcicloudsdk.common.hwr.HwrInitParam;
import com.velvalia.hcicloudui.hwr.JTHwrListener;
import com.velvalia.hcicloudui.hwr.JTHwrPadView;
import com.alsania.japanese.word.R;

import java.util.ArrayList;

public class HciHwrView extends FrameLayout {

    /**
     * Read from the first attribute of the HciHwrView styleable and defaults to true; when false,
     * startRecognition asks the provider for the alternative cap key instead of the default one.
     */
    private boolean useDefaultCapKey;

    /**
     * Either listener may be null; every call site checks before invoking it.
     */
    private HciHwrView.HwrListener hwrListener;

    private HciHwrView.HwrDeleteListener deleteListener;

    private JTHwrPadView padView;

    private TextView resultText;

    private View deleteButton;

    /**
     * Only this constructor exists, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    public HciHwrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        // Attributes must be read before startRecognition runs at the end of this method, because
        // the cap key choice depends on useDefaultCapKey.
        readAttributes(attrs);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_japanese_hwr, this, false);
        addView(view);

        padView = (JTHwrPadView) findViewById(R.id.japanese_hwr_pad_view);
        resultText = (TextView) findViewById(R.id.japanese_hwr_txt_result);
        deleteButton = findViewById(R.id.japanese_hwr_img_delete);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint replaces any candidate text shown before the delete callback runs.
                showNetworkHint();
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
            }
        });
        startRecognition();
    }

    /**
     * 读取属性
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().getTheme()
                .obtainStyledAttributes(attrs, com.selverel.cookbook.R.styleable.HciHwrView, 0, 0);
        try {
            // Index 0 is the first entry of the styleable, and a missing attribute yields true;
            // recycling in finally returns the array even if reading throws.
            useDefaultCapKey = array.getBoolean(0, true);
        } catch (Exception e) {
            Log.i("HciHwrView", "error get attrs!");
        } finally {
            array.recycle();
        }
    }

    private void startRecognition() {
        final HciCapKeyProvider keyProvider = HciCapKeyProvider.getInstance();

        // The engine is initialized before the pad is set up; release() later tears down the same
        // singleton.
        HciEngine.getInstance().init(getContext());

        HwrInitParam initParam = new HwrInitParam();
        // The pad receives its init configuration and the result listener first; the recognition
        // parameters are only applied by start() at the end of this method.
        padView.init(initParam.getStringConfig(), new JTHwrListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (hwrListener != null) {
                    // The SDK's error code and message are dropped and a fixed text is passed on
                    // instead.
                    hwrListener.onError2("出错了~");
                }
            }

            @Override
            public void onResult(ArrayList<String> resultList) {
                // 展示识别结果，每个候选都可点击
                if (resultList != null && resultList.size() > 0) {
                    // A null or empty candidate list leaves the previous text in place and sends
                    // nothing to the listener.
                    int size = resultList.size();

                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    for (int i = 0; i < size; i++) {
                        String result = resultList.get(i);
                        SpannableString s = new SpannableString(result);
                        s.setSpan(new ResultClickSpan(result), 0, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.append(s);
                        // Each candidate is followed by three spaces, so ["a", "b"] renders as "a
                        // b   " with one span over "a" and one over "b".
                        spannableString.append("   ");
                    }
                    // Without LinkMovementMethod the TextView would not dispatch taps to the
                    // clickable spans.
                    resultText.setMovementMethod(LinkMovementMethod.getInstance());
                    resultText.setText(spannableString);

                    if (hwrListener != null) {
                        // The first candidate is reported automatically with true; tapping a
                        // candidate reports it with false.
                        hwrListener.onResult2(resultList.get(0), true);
                    }
                }
            }
        });

        //读capkey

        String originCapKey = keyProvider.getDefaultCapKey();

        String capKey;
        // The alternative key is used only when the XML attribute was explicitly false.
        if (!useDefaultCapKey) {
            capKey = keyProvider.getAlternativeCapKey();
        } else {
            capKey = originCapKey;
        }
        // Apart from the cap key chosen above, every setting is a fixed string value;
        // getStringConfig serializes them for padView.start, which runs last so the pad is already
        // initialized.
        HwrConfig hwrConfig = new HwrConfig();
        hwrConfig.addParam("capKey", capKey);
        hwrConfig.addParam("recogRange", "all");
        hwrConfig.addParam("splitMode", "overlap");
        hwrConfig.addParam("candNum", "10");
        hwrConfig.addParam("dispCode", "nochange");
        hwrConfig.addParam("realtime", "no");
        hwrConfig.addParam("openSlant", "yes");
        hwrConfig.addParam("wordMode", "mixed");
        hwrConfig.addParam("colorStyle", "light");
        hwrConfig.addParam("upTime", "800");
        hwrConfig.addParam("strokeWidth", "20");
        padView.start(hwrConfig.getStringConfig());
    }

    public void showNetworkHint() {
        resultText.setText("使用手写识别请保持网络畅通~");
    }


    public void release() {
        // The pad and the engine are released together, and only when the pad exists.
        if (padView != null) {
            padView.release();
            HciEngine.getInstance().release();
        }
    }

    public void setHwrDeleteListener(HwrDeleteListener listener) {
        // The delete button is shown only once a delete listener is set.
        deleteButton.setVisibility(VISIBLE);
        this.deleteListener = listener;
    }

    public void setHwrListener(HwrListener hwrListener) {
        this.hwrListener = hwrListener;
    }

    /**
     * One span per candidate, holding the candidate text that it reports when tapped.
     */
    private class ResultClickSpan extends ClickableSpan {

        private String text;

        public ResultClickSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View widget) {
            if (hwrListener != null) {
                hwrListener.onResult2(text, false);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Calling super first applies the default link style, which is then overridden with
            // the primary text color and no underline.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.primary_text));
            ds.setUnderlineText(false);
        }
    }

    /**
     * onResult2 gets true for the automatically reported top candidate and false for a tapped one;
     * onError2 always gets the same fixed message.
     */
    public interface HwrListener {
        void onResult2(String text, boolean user);

        void onError2(String errMsg);
    }

    public interface HwrDeleteListener {
        void onDelete();
    }
}
