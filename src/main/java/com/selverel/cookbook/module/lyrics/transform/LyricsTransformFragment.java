/*
 * Lets the user enter lyrics, sends them to a remote kanji-transform service, and opens the result
 * in the lyrics detail screen. onCreateView inflates the layout and wires up the fragment's own
 * toolbar, the input box with its clear button, and an optional banner ad. Tapping transform posts
 * the text as JSON behind a blocking progress dialog. On a usable reply it copies the source,
 * split and kana fields into a Lyrics2 for LyricsDetailActivity. The ad view is kept in a field so
 * onDestroy can release it.
 */
package com.selverel.cookbook.module.lyrics.transform;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.lyrics.Lyrics2;
import com.selverel.cookbook.module.lyrics.detail.LyricsDetailActivity;
import com.selverel.cookbook.module.transform.kanji.KanjiTransformEntity;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.view.AdView;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ResultCallback;
import com.alsania.japanese.word.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

public class LyricsTransformFragment extends BaseFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new LyricsTransformFragment();
    }

    /**
     * Set in initInput. The click handlers and the text watcher read it, so initViews must have
     * run before any tap arrives.
     */
    private EditText sourceEdit;

    private View clearButton;

    /**
     * Stays null when ads were switched off at view creation, which is why onDestroy checks it
     * first.
     */
    private AdView adView;

    private void initViews(View rootView) {
        initToolbar(rootView);
        initInput(rootView);
        initAd(rootView);
    }

    /**
     * setText("") also fires afterTextChanged, which hides the button as well. The keyboard is
     * then reopened so the user can type new lyrics at once.
     */
    private void clearInput() {
        clearButton.setVisibility(View.GONE);
        sourceEdit.setText("");
        KeyboardUtils.showKeyboard(getActivity());
    }


    private void initToolbar(View rootView) {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.lyrics_transform_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the host activity, since that activity hides its own
                // toolbar.
                getActivity().finish();
            }
        });
    }

    private void transformLyrics() {
        String src = sourceEdit.getText().toString();
        // Empty input only shows a toast; no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(src)) {
            ToastUtils.show(getContext(), "请输入要转换的歌词~");
        } else {
            KeyboardUtils.hideKeyboard(getActivity());
            // Not cancelable, so the user cannot tap transform again while a request is running.
            // Each callback branch closes it.
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("正在转换中，请稍后...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The body is a one-field JSON object such as {"input":"..."}. JSONObject escapes any
            // quotes and newlines in the lyrics.
            Map<String, String> params = new HashMap<>();
            params.put("input", src);
            OkHttpUtils
                    .postString()
                    .url("https://lyrics-api.example/v1/japanese/kanji/transform")
                    .content(new JSONObject(params).toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new ResultCallback<KanjiTransformEntity>() {
                        @Override
                        public void onError() {
                            // The reply can arrive after the user has left the screen. Checking
                            // getActivity() keeps the callback from touching a detached fragment.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                progressDialog.cancel();
                                ToastUtils.show(getContext(), "转换出错了，请稍后重试~");
                            }
                        }

                        @Override
                        public void onResponse(KanjiTransformEntity response) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                progressDialog.cancel();
                                // A null parsed body is reported with the same message as a
                                // network error.
                                if (response == null) {
                                    ToastUtils.show(getContext(), "转换出错了，请稍后重试~");
                                } else {
                                    // Maps the reply onto the Lyrics2 fields the detail screen
                                    // reads: src is the original text, dst the split form and kana
                                    // the reading.
                                    Lyrics2 lyrics2 = new Lyrics2();
                                    lyrics2.setLyric(response.getSrc());
                                    lyrics2.setLyricSplit(response.getDst());
                                    lyrics2.setLyricKana(response.getKana());
                                    LyricsDetailActivity.start(getActivity(), lyrics2);
                                }
                            }
                        }
                    });
        }
    }

    private void initInput(View rootView) {
        sourceEdit = (EditText) rootView.findViewById(R.id.lyrics_transform_edt_src);
        clearButton = rootView.findViewById(R.id.lyrics_transform_txt_clear);
        // Only afterTextChanged is used, to show the clear button while the box has any text and
        // hide it when it is empty.
        sourceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (TextUtils.isEmpty(content)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        clearButton.setOnClickListener(this);
        rootView.findViewById(R.id.lyrics_transform_txt_transform).setOnClickListener(this);
    }

    private void initAd(View rootView) {
        // The banner container is filled only when the ad switch is on; otherwise adView stays
        // null.
        if (AdSwitch.isAdEnabled()) {
            FrameLayout bannerAd = (FrameLayout) rootView.findViewById(R.id.lyrics_transform_layout_banner_ad);
            adView = new BannerAdView(getActivity());
            bannerAd.addView(adView);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.lyrics_transform_txt_clear:
                clearInput();
                break;
            case R.id.lyrics_transform_txt_transform:
                transformLyrics();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lyrics_transform, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard so it does not stay open over the next screen, for example
        // LyricsDetailActivity.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPause();
    }
}
