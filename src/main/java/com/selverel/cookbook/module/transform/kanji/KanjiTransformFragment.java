/*
 * Lets the user type up to 300 characters and converts them, either from a matching saved entry or
 * through a JSON POST to a remote service. The result is shown as plain text and in a KanaView.
 * Results are kept in a persistent history list handed to a HistoryAdapter, and every lookup path
 * moves the matching entry to index 0 so the newest sits first. onCreateView must call initHistory
 * before initViews, because the input and list setup read history. Taps go through onClick, and
 * long presses on history rows open an ActionDialog with share, copy, delete, clear-all and
 * retransform.
 */
package com.selverel.cookbook.module.transform.kanji;

import okhttp3.MediaType;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.kanji.list.KanjiFragment;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.AppBannerAdView;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.storage.PersistentList;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.http.RequestCallback;
import com.alsania.base.share.ShareUtils;
import com.alsania.japanese.word.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class KanjiTransformFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = KanjiFragment.class.getSimpleName();
    private TextView dstText;
    private EditText srcEdit;
    private View cardDst;
    private View clearButton;
    private BannerAdView bannerAd;
    private HistoryAdapter historyAdapter;
    private List<KanjiTransformEntity> history;
    private KanaView kanaView;
    private View historyLayout;
    /**
     * The result now on screen, set by a successful request, a history hit or a tapped row. It
     * stays null until one of these happens, and report skips in that case.
     */
    private KanjiTransformEntity currentEntity;

    public KanjiTransformFragment() {
    }

    public static Fragment newInstance() {
        return new KanjiTransformFragment();
    }

    /**
     * position is captured when the dialog opens, and each action reads the adapter at that index,
     * so it relies on the list not shifting while the dialog is up.
     */
    private void showItemMenu(final int position) {
        final ActionDialog dialog = new ActionDialog(getContext(), R.style.VoiceTranslateActionDialog);
        dialog.setActionListener(new ActionDialog.ActionListener() {
            @Override
            public void onShare() {
                dialog.dismiss();
                KanjiTransformEntity entity = historyAdapter.getItem(position);
                // Dashes in the kana are turned into spacing: a dash right after a newline is
                // dropped, and every other dash becomes a space. For example, "a-b\n-c" first
                // becomes "a-b\nc" and then "a b\nc".
                ShareUtils.share(getActivity(), getString(R.string.select_share_type), entity.getKana().replaceAll("\n-", "\n").replaceAll("-", " "), "", "");
            }

            @Override
            public void onDelete() {
                dialog.dismiss();
                historyAdapter.remove(position);
                historyAdapter.notifyDataSetChanged();
                // The check reads history, not the adapter, so the section hides only when that
                // list is empty after the removal.
                if (history.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCopy() {
                dialog.dismiss();
                KanjiTransformEntity entity = historyAdapter.getItem(position);
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(entity.getDst());
                ToastUtils.show(getActivity(), getString(R.string.translate_result_copy_tips));
            }

            @Override
            public void onClearAll() {
                dialog.dismiss();
                // Removing from the last index down keeps each remaining index valid while items
                // are taken out.
                for (int i = history.size() - 1; i >= 0; i--) {
                    historyAdapter.remove(i);
                }
                historyAdapter.notifyDataSetChanged();
                if (history.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRetransform() {
                dialog.dismiss();
                KanjiTransformEntity entity = historyAdapter.getItem(position);
                retransform(entity);
            }
        });

        dialog.show();
    }


    private void initViews(View view) {
        initInput(view);
        initHistoryList(view);
        initBanner(view);
    }

    // Does nothing: no report or re-transform request is sent.
    private void retransform(final KanjiTransformEntity entity) {
    }


    /**
     * Sends {"input": src} as a UTF-8 JSON body. The reply reaches the callback as a
     * KanjiTransformEntity whose output, input and kana fields fill dst, src and kana.
     */
    private void requestTransform(final String src) {
        Map<String, Object> params = new HashMap<>();
        params.put("input", src);
        JSONObject object = new JSONObject(params);
        OkHttpUtils.postString().url("https://api.transform-service.example/v1/japanese/kanji/transform").content(object.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new RequestCallback<KanjiTransformEntity>() {
                    @Override
                    public void onError() {
                        // The callback can arrive after the screen is gone, so views are touched
                        // only while the activity exists and is not finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // The same fixed message is passed as both the word and the reading,
                            // so KanaView shows it where the result would be.
                            kanaView.setWordSplitByDash("转换发生了一点意外，请稍后再试~", "转换发生了一点意外，请稍后再试~", null, false);
                        }
                    }

                    @Override
                    public void onSuccess(KanjiTransformEntity translateEntity) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // A null entity is reported with a toast and leaves the waiting
                            // placeholder on screen.
                            if (translateEntity != null) {
                                currentEntity = translateEntity;
                                cardDst.setVisibility(View.VISIBLE);
                                kanaView.setWordSplitByDash(translateEntity.getDst(), translateEntity.getKana(), null, false);
                                dstText.setText(translateEntity.getDst());
                                // Drops an older entry with the same src before the new one is
                                // inserted, so a source appears once. With history [A, B] and a
                                // reply for B's text, index 1 matches and is removed, giving
                                // [newB, A]. Only one match is removed.
                                for (int i = history.size() - 1; i >= 0; i--) {
                                    String srcText = translateEntity.getSrc();
                                    if (history.get(i).getSrc().equals(srcText)) {
                                        history.remove(i);
                                        break;
                                    }
                                }
                                historyLayout.setVisibility(View.VISIBLE);
                                history.add(0, translateEntity);
                                historyAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(getContext(), "转换出错了，请稍后重试~");
                            }
                        }
                    }
                });
    }

    private void initHistory() {
        // The list is rebuilt from storage under the name kanji_transform_history on every
        // onCreateView. It must exist before initViews runs.
        history = new PersistentList<>(getContext(), "kanji_transform_history", 100);
    }

    private void initHistoryList(View view) {
        MyRecyclerView historyList = (MyRecyclerView) view.findViewById(R.id.kanji_transform_list_history);
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HistoryAdapter(getContext(), history);

        historyList.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                KanjiTransformEntity entity = historyAdapter.getItem(position);
                // A tap re-displays the stored result without a network call.
                showHistoryItem(entity);
            }
        });
        historyAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showItemMenu(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    private void showHistoryItem(KanjiTransformEntity entity) {
        KeyboardUtils.hideKeyboard(getActivity());
        cardDst.setVisibility(View.VISIBLE);
        // cardDst is made visible first, and this non-empty text makes the watcher only reveal the
        // clear button, so the card stays shown. An empty src would make the watcher hide the card
        // again.
        srcEdit.setText(entity.getSrc());
        kanaView.setWordSplitByDash(entity.getDst(), entity.getKana(), null, false);
        dstText.setText(entity.getDst());
        // Puts the cursor after the restored text.
        srcEdit.setSelection(srcEdit.getText().toString().length());
        // Removing and re-adding at 0 moves the tapped entry to the top of the list.
        history.remove(entity);
        history.add(0, entity);
        historyAdapter.notifyDataSetChanged();
        currentEntity = entity;
    }

    private void report(){
        if(currentEntity!=null){
            retransform(currentEntity);
        }
    }

    private void initInput(View view) {
        srcEdit = (EditText) view.findViewById(R.id.kanji_transform_edt_src);
        // Caps input at 300 characters, which bounds what translate sends.
        srcEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        dstText = (TextView) view.findViewById(R.id.kanji_transform_txt_dst);
        cardDst = view.findViewById(R.id.kanji_transform_card_dst);
        clearButton = view.findViewById(R.id.kanji_transform_txt_clear);
        kanaView = (KanaView) view.findViewById(R.id.kanji_transform_kanaview_transform);

        srcEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides both the clear button and the result card. Non-empty text only
                // reveals the clear button; the card is shown only by translate, a successful
                // request or a history tap.
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                    cardDst.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(this);

        view.findViewById(R.id.kanji_transform_txt_translate).setOnClickListener(this);
        view.findViewById(R.id.kanji_transform_txt_dst_copy).setOnClickListener(this);
        view.findViewById(R.id.kanji_transform_txt_dst_share).setOnClickListener(this);
        view.findViewById(R.id.kanji_transform_txt_dst_report).setOnClickListener(this);

        historyLayout = view.findViewById(R.id.kanji_transform_layout_history);
        // The section is made visible here only when saved entries exist. Otherwise it stays as
        // the layout sets it until a result arrives.
        if (history.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void share(){
        String value = dstText.getText().toString();
        // Nothing is shared while the result text is empty.
        if(!TextUtils.isEmpty(value)){
            ShareUtils.share(getActivity(),getString(R.string.share_transform_result),value,"","");
        }
    }

    private void initBanner(View view) {
        // When ads are disabled bannerAd stays null, which is why onDestroy checks it.
        if (AdSwitch.isAdEnabled()) {
            FrameLayout bannerAdLayout = (FrameLayout) view.findViewById(R.id.kanji_transform_layout_banner_ad);
            bannerAd = new AppBannerAdView(getActivity());
            bannerAdLayout.addView(bannerAd);
        }
    }

    private void clearInput() {
        clearButton.setVisibility(View.GONE);
        cardDst.setVisibility(View.GONE);
        // setText("") also fires the watcher, which hides the same views. The explicit calls above
        // do the same work without relying on the watcher.
        srcEdit.setText("");
        // Empty word and reading clear the KanaView.
        kanaView.setWordSplitByDash("", "", null, false);
        KeyboardUtils.showKeyboard(getActivity());
    }

    private void copyResult() {
        String value = dstText.getText().toString();
        // Copies only when a result is shown, so an empty field does not overwrite the clipboard.
        if (!TextUtils.isEmpty(value)) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(value);
            ToastUtils.show(getActivity(), getString(R.string.transform_result_copy_tips));
        }
    }

    /**
     * Shows a waiting placeholder, then looks for a saved entry with an identical src, scanning
     * from the end, and calls the service only on a miss. With history [X, Y] and input equal to
     * Y's src, index 1 matches, its result replaces the placeholder, and it moves to index 0 with
     * no request.
     */
    private void translate() {
        String value = srcEdit.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            KeyboardUtils.hideKeyboard(getActivity());
            dstText.setHint(getString(R.string.transform_waiting));
            dstText.setText("");
            // This placeholder is replaced either by the history hit below or by the request
            // callback.
            kanaView.setWordSplitByDash(getString(R.string.transform_waiting), getString((R.string.transform_waiting)), null, false);
            cardDst.setVisibility(View.VISIBLE);


            // from history
            for (int i = history.size() - 1; i >= 0; i--) {
                if (history.get(i).getSrc().equals(value)) {
                    KanjiTransformEntity entity = history.get(i);
                    kanaView.setWordSplitByDash(history.get(i).getDst(), history.get(i).getKana(), null, false);
                    dstText.setText(entity.getDst());
                    history.remove(i);
                    history.add(0, entity);
                    historyAdapter.notifyDataSetChanged();
                    currentEntity = entity;
                    return;
                }
            }
            // On a miss, cardDst is already visible, so onSuccess or onError fills the card.
            requestTransform(value);
        } else {
            ToastUtils.show(getContext(), "请输入要转换的文本~");
        }
    }

    @Override
    public void onClick(View v) {
        // The ids handled here are the five views that initInput registers with this listener.
        switch (v.getId()) {
            case R.id.kanji_transform_txt_clear:
                clearInput();
                break;
            case R.id.kanji_transform_txt_translate:
                translate();
                break;
            case R.id.kanji_transform_txt_dst_copy:
                copyResult();
                break;
            case R.id.kanji_transform_txt_dst_share:
                share();
                break;
            case R.id.kanji_transform_txt_dst_report:
                report();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kanji_transform, container, false);
        // history must exist before initViews, because initInput and initHistoryList read it.
        initHistory();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            // Releases the banner that initBanner created, if any.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard so it does not stay open when the fragment leaves the
        // foreground.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPause();
    }
}
