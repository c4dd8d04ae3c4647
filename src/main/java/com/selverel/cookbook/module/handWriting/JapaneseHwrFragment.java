/*
 * Handwriting screen: HciHwrView reports either recognized text or an error code, and each is
 * shown in the KanaView. A recognized result is also sent to KanjiTransformer, and the entity it
 * returns replaces the display with its dst text and kana. The transformSubscriber field holds the
 * newest transform callback, and the copy button puts the KanaView's word on the clipboard once a
 * result has made it visible.
 */
package com.selverel.cookbook.module.handWriting;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.module.handWriting.hci.HciHwrView;
import com.selverel.cookbook.module.transform.kanji.KanjiTransformEntity;
import com.selverel.cookbook.module.transform.kanji.KanjiTransformer;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

import d.a.b.a_2;
import d.f_2;

public class JapaneseHwrFragment extends BaseFragment {

    private HciHwrView hwrView;
    private KanaView kanaView;
    private View copyButton;
    private f_2<KanjiTransformEntity> transformSubscriber;

    public static JapaneseHwrFragment newInstance() {
        return new JapaneseHwrFragment();
    }

    private void initViews(View root) {
        kanaView = (KanaView) root.findViewById(R.id.japanese_hwr_kanaview_word);
        copyButton = root.findViewById(R.id.japanese_hwr_img_copy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the KanaView currently shows, which may be the transformed text
                // rather than the raw result.
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(kanaView.getWord());
                ToastUtils.show(getContext(), "文字已复制到剪切板~");
            }
        });
        hwrView = (HciHwrView) root.findViewById(R.id.japanese_hwr_view);
        hwrView.setHwrListener(new HciHwrView.HwrListener() {
            @Override
            public void onError2(String code) {
                // An error code is shown as both word and candidate, with no conversion.
                showWord(code, code, false);
            }

            @Override
            public void onResult2(String result, boolean isPos) {
                // The copy button becomes visible only after the first successful result.
                copyButton.setVisibility(View.VISIBLE);
                String word = result;
                showWord(word, word, true);
            }
        });
    }

    /**
     * Only calls with convert true start a transform. The transformed result comes back through
     * showWord with convert false, which keeps that call from starting another transform.
     */
    private void showWord(String word, String candidate, boolean convert) {
        kanaView.setWordSplitByDash(word, candidate, null, false);
        if (convert) {
            // Before the field is replaced, an earlier subscriber whose c() returns false gets
            // f_(), so only the newest one is left in the field.
            if (transformSubscriber != null && !transformSubscriber.c()) {
                transformSubscriber.f_();
            }
            transformSubscriber = new f_2<KanjiTransformEntity>() {
                @Override
                public void a() {

                }

                public void onTransformed(KanjiTransformEntity result) {
                    showWord(result.getDst(), result.getKana(), false);
                }

                @Override
                public void a(Throwable e) {
                    // A failed transform only shows a toast; the recognized word stays on screen.
                    ToastUtils.show(getContext(),"获取汉字假名失败~");
                }

                @Override
                public void a_(KanjiTransformEntity result) {
                    onTransformed(result);
                }
            };
            KanjiTransformer.transform(word)
                    .b(d.g.a_2.a())
                    .a(a_2.a())
                    .b(transformSubscriber);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fagment_japanese_hwr, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same check as in showWord runs on destroy for the last subscriber, and then the
        // handwriting view is released.
        if (transformSubscriber != null && !transformSubscriber.c()) {
            transformSubscriber.f_();
        }
        hwrView.release();
    }
}
