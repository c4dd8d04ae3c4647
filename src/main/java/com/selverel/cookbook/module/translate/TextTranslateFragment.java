/*
 * Drives a text translation screen: a tap on the translate view either reuses a matching history
 * entry or sends the text to one of two online calls picked by the translateApi online config.
 * Each online result is mapped through TextTranslateApi.transformKana and drawn by showDstResult
 * as plain text or in a kana view. fromLang and toLang are shared state set by initData, the
 * language dialog and showEntity, and they feed both the requests and the voice cache file name.
 * Speech is limited to VIP accounts and short results, using a cached audio file or one downloaded
 * through SpeechSynthesis.
 */
package com.selverel.cookbook.module.translate;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.transform.kanji.KanjiTransformEntity;
import com.alsania.base.BaseFragment;
import com.alsania.base.account.AccountManager;
import com.alsania.base.ad.view.AdView;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.base.common.cache.CacheList;
import com.alsania.base.common.util.HashUtils;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.StorageUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.config.OnlineConfig;
import com.alsania.base.share.ShareUtils;
import com.alsania.japanese.word.R;

import d.f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.ispeech.SpeechSynthesis;
import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

public class TextTranslateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both start empty and are filled from string resources in initData; fromLang also picks the
     * speech voice, is part of the voice cache file name, and must match for a history entry to be
     * reused.
     */
    private String fromLang = "";
    private String toLang = "";
    private EditText srcEdit;
    private TextView dstText;
    private View dstCard;
    private View clearButton;
    private TextView languageText;
    /**
     * Latest callback objects of the two translation calls, kept in fields so cancelRequests and
     * onDestroy can still reach them after a new request has been started.
     */
    private f_2<TextTranslateEntity> baiduSubscriber;
    private f_2<TextTranslateEntity> youdaoSubscriber;
    private TextTranslateHistoryAdapter historyAdapter;
    /**
     * The same list instance is handed to TextTranslateHistoryAdapter, so the history view changes
     * through direct add and remove on this list followed by historyAdapter.e(); index 0 holds the
     * newest entry.
     */
    private List<TextTranslateEntity> historyList;
    private View historyLayout;
    private LanguageSelectDialog languageDialog;
    private TextView playButton;

    /**
     * Replaced on every speak() that has to download audio; speak, translate and onDestroy each
     * check it before calling f_() on it.
     */
    private f_2<String> voiceSubscriber;
    /**
     * Taken from the play button background by playVoice and stays null until the first playback,
     * which is why stopVoice checks it.
     */
    private AnimationDrawable playAnimation;
    private View dstKanaLayout;
    private KanaView kanaView;
    private TextView tipsText;
    private AdView adView;

    public static Fragment newInstance() {
        return new TextTranslateFragment();
    }

    /**
     * Returns the path of the cached voice file for the text, or an empty string.
     */
    private String getCachedVoicePath(String text) {
        // Uses the same folder and naming rule as the download in speak(): the hash of the text
        // followed by fromLang. The same text spoken in another direction therefore gets its own
        // file, e.g. text T with fromLang F is looked up as hash(T + F).
        File fileDir = StorageUtils.getStorageDir(getContext(), true);
        File parentFile = new File(fileDir, "translate");
        boolean mkSuccess = false;
        if (!parentFile.exists()) {
            mkSuccess = parentFile.mkdir();
        }
        // If the folder neither existed nor could be created, the empty string makes speak() fall
        // through to a download.
        if (parentFile.exists() || mkSuccess) {
            File voiceCacheFile = new File(parentFile, HashUtils.hash(text + fromLang));
            if (voiceCacheFile.exists() && voiceCacheFile.exists() && voiceCacheFile.canRead()) {
                return voiceCacheFile.getAbsolutePath();
            }
        }
        return "";
    }

    private void showHistoryItemMenu(final int position) {
        // position is fixed when the menu opens; each action first dismisses the dialog and then
        // reads the adapter entry at that position.
        final TranslateActionDialog dialog = new TranslateActionDialog(getContext(), R.style.VoiceTranslateActionDialog);
        dialog.setOnActionListener(new TranslateActionDialog.OnActionListener() {
            @Override
            public void onShare() {
                dialog.dismiss();
                TextTranslateEntity entity = historyAdapter.j(position);
                // Only the dst text of the entry's first result is shared, with two empty extra
                // arguments.
                ShareUtils.share(
                        getActivity(), getString(R.string.select_share_type),
                        entity.getResult().get(0).getDst(), "", "");
            }

            @Override
            public void onDelete() {
                dialog.dismiss();
                historyAdapter.h(position);
                historyAdapter.e();
                // historyList is the list handed to the adapter, so its emptiness after the
                // removal decides whether the history panel is hidden.
                if (historyList.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCopy() {
                dialog.dismiss();
                TextTranslateEntity entity = historyAdapter.j(position);
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(entity.getResult().get(0).getDst());
                ToastUtils.show(getActivity(), getString(R.string.translate_result_copy_tips));
            }

            @Override
            public void onClearAll() {
                dialog.dismiss();
                // Removes from the last index down to 0, so each removal leaves every lower index
                // still pointing at the same entry.
                for (int i = historyList.size() - 1; i >= 0; i--) {
                    historyAdapter.h(i);
                }
                historyAdapter.e();
                if (historyList.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }

    private void initViews(View view) {
        // bindViews reads historyList.size() and initHistoryList hands historyList to the adapter,
        // so both rely on initData having run first.
        bindViews(view);
        initHistoryList(view);
        initBannerAd(view);
    }

    private void showEntity(TextTranslateEntity entity) {
        // Restores a saved entry without any network request: fills the input, draws the saved
        // result and puts the cursor at the end of the text.
        dstCard.setVisibility(View.VISIBLE);
        srcEdit.setText(entity.getResult().get(0).getSrc());
        showDstResult(entity);
        // The selection index equals the text length, which places the cursor after the last
        // character.
        srcEdit.setSelection(srcEdit.getText().toString().length());
        // The entry's from value picks the language label and restores fromLang and toLang; a from
        // value that matches none of the three strings leaves the label and both fields unchanged.
        if (entity.getFrom().equals(getString(R.string.translate_auto))) {
            languageText.setText(getString(R.string.translate_label_auto));
            fromLang = getString(R.string.translate_auto);
            toLang = entity.getTo();
        } else if (entity.getFrom().equals(getString(R.string.translate_src))) {
            languageText.setText(getString(R.string.translate_label_zh_to_dst));
            fromLang = entity.getFrom();
            toLang = entity.getTo();
        } else if (entity.getFrom().equals(getString(R.string.translate_dst))) {
            languageText.setText(getString(R.string.translate_label_dst_to_zh));
            fromLang = entity.getFrom();
            toLang = entity.getTo();
        }
        // Moves the entry to the front by removing it and inserting it at index 0, so the list
        // keeps its size.
        historyList.remove(entity);
        historyList.add(0, entity);
        historyAdapter.e();
    }

    private void initData() {
        // History is kept in a CacheList stored under the text_translate_history key; the default
        // direction goes from translate_src to translate_dst.
        historyList = new CacheList<>(getContext(), "text_translate_history", 100);
        fromLang = getString(R.string.translate_src);
        toLang = getString(R.string.translate_dst);
    }

    private void initHistoryList(View view) {
        MyRecyclerView recyclerView = (MyRecyclerView) view.findViewById(R.id.text_translate_list_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new TextTranslateHistoryAdapter(getContext(), historyList);
        recyclerView.setAdapter(historyAdapter);
        // Two listeners are registered: one passes the entry at the given position to showEntity,
        // the other opens showHistoryItemMenu for that position and returns false.
        historyAdapter.a(new com.jude.easyrecyclerview.a.d_2.d_3() {
            @Override
            public void a(int position) {
                TextTranslateEntity object = historyAdapter.j(position);
                showEntity(object);
            }
        });
        historyAdapter.a(new com.jude.easyrecyclerview.a.d_2.e_2() {
            @Override
            public boolean a(int position) {
                showHistoryItemMenu(position);
                return false;
            }
        });
    }

    private void showTranslateResult(TextTranslateEntity textTranslateResultBean) {
        // A result can come in after the screen was left; returning here keeps it from touching
        // views of a missing or finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        dstCard.setVisibility(View.VISIBLE);
        showDstResult(textTranslateResultBean);

        // Scans from the oldest end and removes at most one earlier entry with the same source
        // text and the same fromLang, so the new result replaces it instead of appearing twice.
        // Example: with [B, A] and A matching, A at index 1 is removed and the new entry is put at
        // index 0, giving [new, B].
        for (int i = historyList.size() - 1; i >= 0; i--) {
            String newResult = textTranslateResultBean.getResult().get(0).getSrc();
            String oldResult = historyList.get(i).getResult().get(0).getSrc();
            if (oldResult.equals(newResult) && historyList.get(i).getFrom().equals(fromLang)) {
                historyList.remove(i);
                break;
            }
        }

        // Shown here because the list is about to be non-empty even if it started out empty.
        historyLayout.setVisibility(View.VISIBLE);
        historyList.add(0, textTranslateResultBean);
        historyAdapter.e();
    }

    /**
     * Clears the tip text, starts the play button's background animation and passes the path to
     * AudioPlayer; the completion listener set in bindViews stops the animation again.
     */
    private void playVoice(String path) {
        tipsText.setText("");
        playAnimation = (AnimationDrawable) playButton.getBackground();
        playAnimation.start();
        AudioPlayer.getInstance().play(path);
    }

    private void stopVoice() {
        if (playAnimation != null) {
            playAnimation.stop();
            // Frame 0 is selected again so the button goes back to its first frame instead of
            // staying on the frame where the animation stopped.
            playAnimation.selectDrawable(0);
        }
    }

    private void bindViews(View view) {
        srcEdit = (EditText) view.findViewById(R.id.text_translate_edt_src);
        dstText = (TextView) view.findViewById(R.id.text_translate_txt_dst);
        dstCard = view.findViewById(R.id.text_translate_card_dst);
        clearButton = view.findViewById(R.id.text_translate_txt_clear);
        languageText = (TextView) view.findViewById(R.id.text_translate_txt_language);
        // Empty input hides both the clear button and the result card; non-empty input only shows
        // the clear button and leaves the card as it was.
        srcEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                    dstCard.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(this);
        languageText.setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_translate).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_copy).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_share).setOnClickListener(this);
        historyLayout = view.findViewById(R.id.text_translate_layout_history);
        // The history panel is only made visible here when the stored list already has entries.
        if (historyList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }

        playButton = (TextView) view.findViewById(R.id.text_translate_txt_dst_play);
        playButton.setOnClickListener(this);
        // The listener is set on the shared AudioPlayer instance, so this fragment's animation is
        // stopped whenever that player calls it.
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopVoice();
            }
        });
        tipsText = (TextView) view.findViewById(R.id.text_translate_txt_dst_tips);

        dstCard.setOnClickListener(this);
        dstKanaLayout = view.findViewById(R.id.text_translate_layout_kana_dst);
        kanaView = (KanaView) view.findViewById(R.id.text_translate_kanaview_dst);
    }

    private void showDstResult(TextTranslateEntity textTranslateResultBean) {
        // With a kana entity the result is drawn by kanaView and dstText is hidden but still
        // filled, because copyResult, shareResult and speak all read the result from dstText.
        KanjiTransformEntity entity = textTranslateResultBean.getKanjiTransformEntity();
        if (entity != null) {
            kanaView.setWordSplitByDash(entity.getDst(), entity.getKana(), null, false);
            dstText.setText(textTranslateResultBean.getResult().get(0).getDst());
            dstText.setVisibility(View.GONE);
            dstKanaLayout.setVisibility(View.VISIBLE);
        } else {
            dstText.setText(textTranslateResultBean.getResult().get(0).getDst());
            dstKanaLayout.setVisibility(View.GONE);
            dstText.setVisibility(View.VISIBLE);
        }
    }

    private void translateByBaidu(final String text) {
        // cancelRequests runs before baiduSubscriber is overwritten below, because after that the
        // earlier object can no longer be reached through the field.
        cancelRequests();

        baiduSubscriber = new f_2<TextTranslateEntity>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                // Switches back to the plain text view and shows an error hint; the hint is
                // visible because translate() set the text to an empty string.
                dstText.setVisibility(View.VISIBLE);
                dstKanaLayout.setVisibility(View.GONE);
                dstText.setHint(getString(R.string.translate_error));
            }

            @Override
            public void a_(TextTranslateEntity textTranslateResultBean) {
                showTranslateResult(textTranslateResultBean);
            }
        };

        // Each translation result is mapped through TextTranslateApi.transformKana before
        // baiduSubscriber is attached, and that subscriber passes results to showTranslateResult.
        TextTranslateApi.baiduTranslate(text, fromLang, toLang)
                .b(new d.c.e_2<TextTranslateEntity, d.b_2<TextTranslateEntity>>() {
                    @Override
                    public d.b_2<TextTranslateEntity> a(TextTranslateEntity result) {
                        return TextTranslateApi.transformKana(result);
                    }
                })
                .a(d.a.b.a_2.a())
                .b(baiduSubscriber);
    }

    private void speak() {
        // Accounts that are not VIP only get the explanatory dialog; nothing is played or
        // downloaded.
        if (!AccountManager.isVip(getContext())) {
            showVipDialog();
        } else {
            // Reads the result from dstText, which showDstResult fills even while the kana view is
            // the one shown.
            final String text = dstText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (voiceSubscriber != null && !voiceSubscriber.c()) {
                voiceSubscriber.f_();
            }
            // The button animation is reset before a new playback or download starts.
            stopVoice();
            // Results longer than 50 characters are refused and exactly 50 is allowed; e.g. a
            // 51-character result only shows the toast.
            if (text.length() > 50) {
                ToastUtils.show(getContext(), "翻译结果超过50个字符不支持发音~");
            } else {
                // A non-empty path means the download below saved this text for this fromLang
                // before, so it plays without a network request.
                final String cachedPath = getCachedVoicePath(text);
                if (!TextUtils.isEmpty(cachedPath)) {
                    playVoice(cachedPath);
                } else {
                    tipsText.setText(getString(R.string.voice_loading));
                    d.b_2 voiceObservable = d.b_2.a(new d.b_2.a_2<String>() {
                        @Override
                        public void call(f_2<? super String> subscriber) {
                            // Same folder and hash(text + fromLang) name as getCachedVoicePath, so
                            // a file written here is found there on the next speak().
                            File fileDir = StorageUtils.getStorageDir(getContext(), true);
                            File parentFile = new File(fileDir, "translate");
                            boolean mkSuccess = false;
                            if (!parentFile.exists()) {
                                mkSuccess = parentFile.mkdir();
                            }
                            if (parentFile.exists() || mkSuccess) {
                                try {
                                    String destLangCode;
                                    // The voice follows fromLang: the first voice string is used
                                    // only when fromLang is translate_dst, and every other value,
                                    // including the auto string, gets the second.
                                    if (fromLang.equals(getString(R.string.translate_dst))) {
                                        destLangCode = "chchinesefemale";
                                    } else {
                                        destLangCode = "jpjapanesefemale";
                                    }
                                    SpeechSynthesis tts = SpeechSynthesis.getInstance(getActivity());
                                    tts.getTTSEngine().setVoice(destLangCode);
                                    tts.setStreamType(AudioManager.STREAM_MUSIC);
                                    byte[] mTranslationAudio = tts.downloadByteArray(text);
                                    // A null byte array is reported as a failure instead of
                                    // writing an empty file.
                                    if (mTranslationAudio != null) {
                                        File voiceCacheFile = new File(parentFile, HashUtils.hash(text + fromLang));
                                        FileOutputStream outputStream = new FileOutputStream(voiceCacheFile);
                                        try {
                                            outputStream.write(mTranslationAudio);
                                        } catch (IOException e) {
                                            voiceCacheFile.delete();
                                            throw e;
                                        } finally {
                                            outputStream.close();
                                        }
                                        // This line runs only after the finally block has closed
                                        // the stream, so the file is complete when its path is
                                        // passed on.
                                        subscriber.a_(voiceCacheFile.getAbsolutePath());
                                        subscriber.a();
                                    } else {
                                        subscriber.a(new Throwable("Fail to get voice"));
                                    }
                                } catch (BusyException e) {
                                    subscriber.a(new Throwable("SDK is busy"));
                                } catch (NoNetworkException e) {
                                    subscriber.a(new Throwable("Network is not available"));
                                } catch (IOException e) {
                                    subscriber.a(new Throwable("Save to local fail"));
                                } catch (InvalidApiKeyException e) {
                                    subscriber.a(new Throwable("Invalid API key"));
                                }
                            } else {
                                subscriber.a(new Throwable("Save to local fail"));
                            }
                        }
                    });
                    voiceSubscriber = new f_2<String>() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void a(Throwable e) {
                            // The message only goes to the log; the user sees the general
                            // load-failure tip.
                            Log.i("TextTranslateFragment", e.getMessage());
                            tipsText.setText(getString(R.string.voice_load_fail));
                        }

                        @Override
                        public void a_(String s) {
                            // An empty path counts as a failure and is not played.
                            if (!TextUtils.isEmpty(s)) {
                                playVoice(s);
                            } else {
                                tipsText.setText(getString(R.string.voice_load_fail));
                            }
                        }
                    };
                    // voiceSubscriber is assigned before it is attached so speak, translate and
                    // onDestroy can reach it later.
                    voiceObservable.b(d.g.a_2.c())
                            .a(d.a.b.a_2.a())
                            .b(voiceSubscriber);
                }
            }
        }
    }

    private void initBannerAd(View view) {
        // adView stays null when ads are off, and onDestroy checks for that before calling
        // destroy().
        if (AdSwitch.isAdEnabled()) {
            FrameLayout adLayout = (FrameLayout) view.findViewById(R.id.text_translate_layout_banner_ad);
            adView = new BannerAdView(getActivity());
            adLayout.addView(adView);
        }
    }

    /**
     * Falls back to the Baidu translation when this request fails.
     */
    private void translateByYoudao(final String text) {
        // text is final so the error callback can give the same input to translateByBaidu, which
        // runs cancelRequests again before it replaces baiduSubscriber.
        cancelRequests();

        youdaoSubscriber = new f_2<TextTranslateEntity>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                translateByBaidu(text);
            }

            @Override
            public void a_(TextTranslateEntity textTranslateResultBean) {
                showTranslateResult(textTranslateResultBean);
            }
        };

        TextTranslateApi.youdaoTranslate(text, fromLang, toLang)
                .b(new d.c.e_2<TextTranslateEntity, d.b_2<TextTranslateEntity>>() {
                    @Override
                    public d.b_2<TextTranslateEntity> a(TextTranslateEntity result) {
                        return TextTranslateApi.transformKana(result);
                    }
                })
                .a(d.a.b.a_2.a())
                .b(youdaoSubscriber);
    }

    private void showVipDialog() {
        new com.afollestad.materialdialogs.f.a_2(getActivity())
                .c("知道了").b(R.color.colorPrimary)
                .a("温馨提示").b("翻译发音是VIP独享功能，支持50个字符内翻译发音，拥有高质量的音色哦！\n为什么需要VIP才能使用？\n因为每进行一次翻译发音，卡卡君都需要向服务提供商支付一定的费用，所以请在个人中心开通VIP后使用吧，请理解，谢谢支持！")
                .b().show();
    }

    private void shareResult() {
        // Reads dstText, which also holds the result when the kana view is shown; an empty result,
        // e.g. before any translation, does nothing.
        String text = dstText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            ShareUtils.share(getActivity(), getString(R.string.share_translate_result), text, "", "");
        }
    }

    private void clearInput() {
        // Hides both views directly; setting the text to empty then also triggers the empty branch
        // of the TextWatcher in bindViews, and the keyboard is shown so typing can start at once.
        clearButton.setVisibility(View.GONE);
        dstCard.setVisibility(View.GONE);
        srcEdit.setText("");
        KeyboardUtils.showKeyboard(getActivity());
    }

    private void showLanguageDialog() {
        // Built once and reused; its listener writes fromLang and toLang, which the next request
        // and the voice cache name then use.
        if (languageDialog == null) {
            languageDialog = new LanguageSelectDialog(getActivity(), R.style.LanguageSelectedDialog);
            Window window = languageDialog.getWindow();
            // With TOP and LEFT gravity the x and y values are offsets from the window's top-left
            // corner, taken from two dimension resources.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = (int) getActivity().getResources().getDimension(R.dimen.activity_horizontal_margin);
            lp.y = (int) getActivity().getResources().getDimension(R.dimen.language_selected_dialog_y);
            window.setAttributes(lp);
            languageDialog.setOnLanguageSelectedListener(new LanguageSelectDialog.OnLanguageSelectedListener() {
                @Override
                public void onLanguageSelected(String name, String from, String to) {
                    languageText.setText(name);
                    fromLang = from;
                    toLang = to;
                }
            });
        }
        languageDialog.show();
    }

    private void copyResult() {
        String text = dstText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
            ToastUtils.show(getActivity(), getString(R.string.translate_result_copy_tips));
        }
    }

    private void translate() {
        String text = srcEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (voiceSubscriber != null && !voiceSubscriber.c()) {
            voiceSubscriber.f_();
        }
        // resetOutput clears the tip, stops AudioPlayer and resets the animation, so audio for the
        // old result does not go on over the new one.
        resetOutput();

        KeyboardUtils.hideKeyboard(getActivity());
        dstText.setVisibility(View.VISIBLE);
        dstKanaLayout.setVisibility(View.GONE);

        // The empty text lets the waiting hint show in the visible card while the result is
        // pending.
        dstText.setHint(getString(R.string.translate_waiting));
        dstText.setText("");
        dstCard.setVisibility(View.VISIBLE);

        // A saved entry with the same source text and the same fromLang is shown and moved to
        // index 0 without a network request. Example: translating the same text twice in one
        // direction calls the service only the first time, while switching direction sends a new
        // request.
        for (int i = historyList.size() - 1; i >= 0; i--) {
            if (historyList.get(i).getResult().get(0).getSrc().equals(text)
                    && historyList.get(i).getFrom().equals(fromLang)) {
                TextTranslateEntity historyEntity = historyList.get(i);
                showDstResult(historyEntity);
                historyList.remove(i);
                historyList.add(0, historyEntity);
                historyAdapter.e();
                return;
            }
        }

        // Any other translateApi value goes to translateByYoudao, whose error path falls back to
        // translateByBaidu.
        if (OnlineConfig.getString("translateApi").equals("baidu")) {
            translateByBaidu(text);
        } else {
            translateByYoudao(text);
        }
    }

    private void resetOutput() {
        tipsText.setText("");
        AudioPlayer.getInstance().stop();
        stopVoice();
    }

    private void cancelRequests() {
        // Only the two translation subscribers are handled here; the voice subscriber is handled
        // separately in speak, translate and onDestroy.
        if (baiduSubscriber != null && !baiduSubscriber.c()) {
            baiduSubscriber.f_();
        }

        if (youdaoSubscriber != null && !youdaoSubscriber.c()) {
            youdaoSubscriber.f_();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by id for the views registered in bindViews; any other id, such as the result
        // card's, goes to default and does nothing.
        switch (view.getId()) {
            case R.id.text_translate_txt_clear:
                clearInput();
                break;
            case R.id.text_translate_txt_language:
                showLanguageDialog();
                break;
            case R.id.text_translate_txt_translate:
                translate();
                break;
            case R.id.text_translate_txt_dst_copy:
                copyResult();
                break;
            case R.id.text_translate_txt_dst_play:
                speak();
                break;
            case R.id.text_translate_txt_dst_share:
                shareResult();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_translate, container, false);
        // initData has to come before initViews, since bindViews and initHistoryList both use
        // historyList.
        initData();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Tears down the ad view, the shared AudioPlayer and every stored subscriber before
        // calling the superclass.
        AudioPlayer.getInstance().reset();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        if (voiceSubscriber != null && !voiceSubscriber.c()) {
            voiceSubscriber.f_();
        }
        cancelRequests();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback stops and the animation is reset whenever the fragment pauses; the stored
        // subscribers are only handled in onDestroy.
        AudioPlayer.getInstance().stop();
        stopVoice();
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPause();
    }
}
