/*
 * Converts typed kana between scripts through KanaConverter and keeps a history list of
 * KanaTransformEntity records, newest first. onCreateView calls initLanguages before setupViews
 * because bindViews and setupHistory read the history list. A conversion first searches history
 * for the same source, from and to; a hit is moved to the front without converting, and a miss is
 * converted and inserted at the front. fromLang and toLang are shared state, set by the language
 * dialog and by opening a history entry, and they are read by every conversion and report. Each
 * history change is followed by the adapter's e() call.
 */
package com.selverel.cookbook.module.transform.kana;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.kana.convert.KanaConverter;
import com.jude.easyrecyclerview.a.d_2;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.view.AdView;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.base.common.list.PersistentList;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.share.ShareUtils;
import com.alsania.japanese.word.R;

import java.util.List;

/**
 * 假名互转
 *
 */
public class KanaTransformFragment extends BaseFragment implements View.OnClickListener {


    private TextView languageText;

    private EditText sourceInput;

    private TextView resultText;

    private View clearButton;

    private View resultCard;

    /**
     * Empty until initLanguages sets the hiragana to katakana pair.
     */
    private String fromLang = "";

    private String toLang = "";

    /**
     * The same list instance is handed to HistoryAdapter in setupHistory.
     */
    private List<KanaTransformEntity> history;

    private HistoryAdapter historyAdapter;

    private View historyLayout;

    /**
     * Built lazily on first use and reused, so its listener is registered once.
     */
    private LanguageDialog languageDialog;

    private AdView adView;

    public static Fragment newInstance() {
        Fragment fragment = new KanaTransformFragment();
        return fragment;
    }

    /**
     * The dialog actions work on the item at the position captured when the long press occurred,
     * read through the adapter's j().
     */
    private void showItemActions(final int position) {
        final ActionDialog dialog = new ActionDialog(getContext(), R.style.VoiceTranslateActionDialog);
        dialog.setActionListener(new ActionDialog.ActionListener() {
            @Override
            public void onShare() {
                dialog.dismiss();
                KanaTransformEntity entity = (KanaTransformEntity) historyAdapter.j(position);
                ShareUtils.share(getActivity(), getString(R.string.select_share_type), entity.getDst(), "", "");
            }

            @Override
            public void onDelete() {
                dialog.dismiss();
                historyAdapter.h(position);
                historyAdapter.e();
                // The history panel is hidden once no entries remain after h and e.
                if (history.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCopy() {
                dialog.dismiss();
                KanaTransformEntity entity = (KanaTransformEntity) historyAdapter.j(position);
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(entity.getDst());
                ToastUtils.show(getActivity(), getString(R.string.translate_result_copy_tips));
            }

            @Override
            public void onClearAll() {
                dialog.dismiss();
                // Going from the last index down to 0 means that, if h removes an item, lower
                // indices not yet visited are not shifted.
                for (int index = history.size() - 1; index >= 0; index--) {
                    historyAdapter.h(index);
                }
                historyAdapter.e();
                if (history.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRetranslate() {
                dialog.dismiss();
                KanaTransformEntity entity = (KanaTransformEntity) historyAdapter.j(position);
                retranslate(entity);
            }
        });
        dialog.show();
    }

    private void retranslate(final KanaTransformEntity entity) {
    }

    private void setupViews(View root) {
        bindViews(root);
        setupHistory(root);
        setupAd(root);
    }

    /**
     * Converts synchronously with the current fromLang/toLang, shows the result, and stores it at
     * index 0. At most one older entry with the same src, from and to is dropped first; the search
     * starts from the end and breaks on the first match. For example, with history [X("か",
     * hiragana→katakana), Y], converting "か" with that same pair removes X and leaves [new, Y].
     */
    private void translate(String query) {
        String dst = KanaConverter.convert(query, fromLang, toLang);
        KanaTransformEntity entity = new KanaTransformEntity();
        entity.setSrc(query);
        entity.setDst(dst);
        entity.setFrom(fromLang);
        entity.setTo(toLang);

        resultCard.setVisibility(View.VISIBLE);
        resultText.setText(entity.getDst());
        for (int index = history.size() - 1; index >= 0; index--) {
            String oldSrc = entity.getSrc();
            if (history.get(index).getSrc().equals(oldSrc)
                    && history.get(index).getFrom().equals(fromLang) &&
                    history.get(index).getTo().equals(toLang)) {
                history.remove(index);
                break;
            }
        }
        // History is non-empty after the insert below, so the panel is shown.
        historyLayout.setVisibility(View.VISIBLE);
        history.add(0, entity);
        historyAdapter.e();
    }

    /**
     * 历史结果列表，初始化
     */
    private void initLanguages() {
        // history is rebuilt on each onCreateView, and the pair resets to hiragana→katakana at the
        // same time.
        history = new PersistentList<>(getContext(), "kana_transform_history", 100);

        fromLang = "hiragana";
        toLang = "katakana";
    }

    private void setupHistory(View root) {
        MyRecyclerView recyclerView = root.findViewById(R.id.kana_transform_list_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HistoryAdapter(getContext(), history);
        recyclerView.setAdapter(historyAdapter);
        // The first listener opens the entry; the second opens the action dialog and returns
        // true.
        historyAdapter.a(new d_2.d_3() {
            @Override
            public void a(int i) {
                // A tap shows that entry's source and result in the input and result views.
                KanaTransformEntity entity = (KanaTransformEntity) historyAdapter.j(i);
                showHistoryEntry(entity);
            }
        });
        historyAdapter.a(new d_2.e_2() {
            @Override
            public boolean a(int i) {
                showItemActions(i);
                return true;
            }
        });
    }

    /**
     * Restores an entry into the input and result views and moves it to the front. fromLang,
     * toLang and the label change only for the four known pairs; any other pair leaves the current
     * ones in place.
     */
    private void showHistoryEntry(KanaTransformEntity entity) {
        KeyboardUtils.closeKeyboard(getActivity());
        resultCard.setVisibility(View.VISIBLE);
        sourceInput.setText(entity.getSrc());
        resultText.setText(entity.getDst());
        // Places the cursor at the end of the restored text.
        sourceInput.setSelection(sourceInput.getText().toString().length());
        if (entity.getFrom().equals("hiragana") &&
                entity.getTo().equals("katakana")) {
            languageText.setText(getString(R.string.hiragana_to_katakana));
            fromLang = entity.getFrom();
            toLang = entity.getTo();
        } else if (entity.getFrom().equals("hiragana") &&
                entity.getTo().equals("romaji")) {
            languageText.setText(getString(R.string.hiragana_to_romaji));
            fromLang = entity.getFrom();
            toLang = entity.getTo();
        } else if (entity.getFrom().equals("katakana") &&
                entity.getTo().equals("hiragana")) {
            languageText.setText(getString(R.string.katakana_to_hiragana));
            fromLang = entity.getFrom();
            toLang = entity.getTo();
        } else if (entity.getFrom().equals("katakana") &&
                entity.getTo().equals("romaji")) {
            languageText.setText(getString(R.string.katakana_to_romaji));
            fromLang = entity.getFrom();
            toLang = entity.getTo();
        }
        // remove then add at 0 moves the entry to the front; if the entry is not found, it is
        // still added at the front.
        history.remove(entity);
        history.add(0, entity);
        historyAdapter.e();
    }

    private void reportResult() {
        String src = sourceInput.getText().toString();
        String dst = resultText.getText().toString();
        // Nothing is reported unless both the source and result texts are non-empty.
        if (TextUtils.isEmpty(dst) || TextUtils.isEmpty(src)) {
            return;
        }
        KanaTransformEntity entity = new KanaTransformEntity();
        entity.setSrc(src);
        entity.setDst(dst);
        entity.setFrom(fromLang);
        entity.setTo(toLang);
        retranslate(entity);
    }

    private void bindViews(View root) {
        sourceInput = root.findViewById(R.id.kana_transform_edt_src);
        resultText = root.findViewById(R.id.kana_transform_txt_dst);
        resultCard = root.findViewById(R.id.kana_transform_card_dst);
        clearButton = root.findViewById(R.id.kana_transform_txt_clear);
        languageText = root.findViewById(R.id.kana_transform_txt_language);
        sourceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on any text change, including setText from clearInput and
                // showHistoryEntry, so the clear button and the result card follow the input's
                // emptiness.
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                    resultCard.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(this);
        languageText.setOnClickListener(this);
        root.findViewById(R.id.kana_transform_txt_translate).setOnClickListener(this);
        root.findViewById(R.id.kana_transform_txt_dst_copy).setOnClickListener(this);
        root.findViewById(R.id.kana_transform_txt_dst_share).setOnClickListener(this);
        root.findViewById(R.id.kana_transform_txt_dst_report).setOnClickListener(this);

        historyLayout = root.findViewById(R.id.kana_transform_layout_history);
        // This relies on initLanguages having created history; an empty history keeps the panel at
        // its layout default.
        if (history.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void shareResult() {
        String dst = resultText.getText().toString();
        if (TextUtils.isEmpty(dst)) {
            return;
        }
        ShareUtils.share(getActivity(), getString(R.string.share_translate_result), dst, "", "");
    }

    private void setupAd(View root) {
        if (AdSwitch.isEnabled()) {
            FrameLayout container = root.findViewById(R.id.kana_transform_layout_banner_ad);
            // onCreateView can run again for the same fragment instance, so any banner from an
            // earlier view is destroyed before a new one is made.
            if (adView != null) {
                adView.destroy();
            }
            adView = new BannerAdView(getActivity());
            container.addView(adView);
        }
    }

    private void clearInput() {
        clearButton.setVisibility(View.GONE);
        resultCard.setVisibility(View.GONE);
        // Setting empty text also triggers the watcher, which hides the same two views.
        sourceInput.setText("");
        KeyboardUtils.hideKeyboard(getActivity());
    }

    private void showLanguageDialog() {
        if (languageDialog == null) {
            languageDialog = new LanguageDialog(getActivity(), R.style.LanguageSelectedDialog);
            final Window window = languageDialog.getWindow();
            // The dialog is anchored at the top-left and offset by two dimension resources, which
            // getDimension returns in pixels, truncated to int.
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = (int) getActivity().getResources().getDimension(R.dimen.activity_horizontal_margin);
            params.y = (int) getActivity().getResources().getDimension(R.dimen.language_selected_dialog_y);
            window.setAttributes(params);
            languageDialog.setLanguageListener(new LanguageDialog.LanguageListener() {
                @Override
                public void onLanguageSelected(String lang, String from, String to) {
                    languageText.setText(lang);
                    fromLang = from;
                    toLang = to;
                }
            });
        }
        languageDialog.show();
    }

    private void copyResult() {
        String dst = resultText.getText().toString();
        if (TextUtils.isEmpty(dst)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(dst);
        ToastUtils.show(getActivity(), getString(R.string.translate_result_copy_tips));
    }

    /**
     * Shows a toast and stops on empty input; otherwise it shows the card with a waiting hint and
     * checks history before converting. For example, if "あ" with the current pair sits at index 3,
     * its stored result is shown and the entry moves to index 0 with no conversion; if no entry
     * matches, translate does the conversion.
     */
    private void translateInput() {
        String query = sourceInput.getText().toString();
        if (TextUtils.isEmpty(query)) {
            ToastUtils.show(getContext(), "请输入要转换的文本~");
            return;
        }
        KeyboardUtils.closeKeyboard(getActivity());
        // The hint stays visible while the text is empty, until a cached or converted result fills
        // it.
        resultText.setHint("正在转换中，请稍等~");
        resultText.setText("");
        resultCard.setVisibility(View.VISIBLE);

        for (int index = history.size() - 1; index >= 0; index--) {
            if (history.get(index).getSrc().equals(query) &&
                    history.get(index).getFrom().equals(fromLang) &&
                    history.get(index).getTo().equals(toLang)) {
                KanaTransformEntity entity = history.get(index);
                resultText.setText(history.get(index).getDst());
                history.remove(index);
                history.add(0, entity);
                historyAdapter.e();

                return;
            }
        }
        translate(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kana_transform, container, false);
        // The order matters: history and the pair must exist before setupViews binds the views and
        // the adapter.
        initLanguages();
        setupViews(root);
        return root;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any id not listed here are ignored.
        switch (v.getId()) {
            case R.id.kana_transform_txt_translate: {
                translateInput();
                break;
            }
            case R.id.kana_transform_txt_clear: {
                clearInput();
                break;
            }
            case R.id.kana_transform_txt_language: {
                showLanguageDialog();
                break;
            }
            case R.id.kana_transform_txt_dst_copy: {
                copyResult();
                break;
            }
            case R.id.kana_transform_txt_dst_report: {
                reportResult();
                break;
            }
            case R.id.kana_transform_txt_dst_share: {
                shareResult();
                break;
            }
        }
    }

    @Override
    public void onPause() {
        // Closing the keyboard here keeps it from staying open over the next screen.
        KeyboardUtils.closeKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A null check is needed because the banner exists only when ads were enabled in setupAd.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
