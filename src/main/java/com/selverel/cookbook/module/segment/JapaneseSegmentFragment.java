/*
 * Lets the user enter Japanese text, posts it as JSON to a segmentation endpoint, and shows the
 * token words joined by "|" in a result card. Results are kept newest first in a history CacheList
 * created with the key "japanese_segment_history" and 100; a repeated input moves its entry to the
 * top instead of adding another. translate checks that history before any network call, and the
 * callback updates the card and history only while the activity is alive. Tapping a history row
 * restores it, and a long press opens share, copy, delete, delete-all and report options.
 * currentEntity tracks the result on screen, which the more button opens.
 */
package com.selverel.cookbook.module.segment;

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

import com.selverel.cookbook.module.kanji.list.KanjiFragment;
import com.selverel.cookbook.module.segment.result.SegmentResultActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.view.AdView;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.base.common.cache.CacheList;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.http.HttpCallback;
import com.alsania.base.share.ShareUtils;
import com.alsania.japanese.word.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.selverel.cookbook.module.ad.AdSwitch;

public class JapaneseSegmentFragment extends BaseFragment implements View.OnClickListener {
  private static final String tag = KanjiFragment.class.getSimpleName();
  private EditText srcEdit;
  private TextView dstText;
  private View clearView;
  private View dstCard;

  private View historyLayout;
  private List<JapaneseSegmentEntity> historyList;
  private HistoryAdapter historyAdapter;
  private AdView bannerAd;

  /**
   * Result shown in the card; null until a request succeeds or a history entry is restored or
   * matched.
   */
  private JapaneseSegmentEntity currentEntity;

  public JapaneseSegmentFragment() {

  }

  public static Fragment newInstance() {
    Fragment fragment = new JapaneseSegmentFragment();
    return fragment;
  }

  /**
   * position is captured when the dialog opens, and every action works on the row at that index.
   */
  private void showOptionsDialog(final int position) {
    final SegmentOptionsDialog dialog =
        new SegmentOptionsDialog(getContext(), R.style.VoiceTranslateActionDialog);

    dialog.setOnOptionListener(new SegmentOptionsDialog.OnOptionListener() {
      @Override public void share() {
        dialog.dismiss();
        JapaneseSegmentEntity entity = historyAdapter.j(position);
        ShareUtils.shareText(getActivity(), getString(R.string.select_share_type), entity.getSegment(), "", "");
      }

      @Override public void delete() {
        dialog.dismiss();
        historyAdapter.h(position);
        historyAdapter.e();
        // Checks historyList directly, so the history section is hidden once the last entry is
        // gone.
        if (historyList.isEmpty()) {
          historyLayout.setVisibility(View.GONE);
        }
      }

      @Override public void copy() {
        dialog.dismiss();
        JapaneseSegmentEntity entity = historyAdapter.j(position);
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(entity.getSegment());
        ToastUtils.show(getActivity(), getString(R.string.segment_result_copy_tips));
      }

      @Override public void deleteAll() {
        dialog.dismiss();

        // Walks from the last index down, so removing a row never shifts the indices still to
        // visit.
        for (int index = historyList.size() - 1; index >= 0; index--) {
          historyAdapter.h(index);
        }

        historyAdapter.e();
        if (historyList.isEmpty()) {
          historyLayout.setVisibility(View.GONE);
        }
      }

      @Override public void report() {
        dialog.dismiss();
        JapaneseSegmentEntity entity = historyAdapter.j(position);
        reportSegment(entity);
      }
    });
    dialog.show();
  }

  private void initViews(View view) {
    initInputViews(view);
    initHistoryList(view);
    initBannerAd(view);
  }

  private void reportSegment(JapaneseSegmentEntity entity) {
  }

  /**
   * Sends {"input": src} as a UTF-8 JSON POST; the callback parses the reply into a
   * JapaneseSegmentEntity.
   */
  private void requestSegment(String src) {
    Map<String, String> params = new HashMap<>();
    params.put("input", src);
    OkHttpUtils.postString()
        .url("https://api.example/v1/japanese/kanji/segment")
        .content(new JSONObject(params).toString())
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new HttpCallback<JapaneseSegmentEntity>() {
          // The reply may arrive after the screen has gone, so views are touched only while the
          // activity exists and is not finishing. A failure shows the error text as the hint,
          // leaving the card visible as translate set it.
          @Override public void onFailure() {
            if (getActivity() != null && !getActivity().isFinishing()) {
              dstText.setHint(getString(R.string.segment_error));
            }
          }

          @Override public void onSuccess(JapaneseSegmentEntity entity) {
            if (getActivity() == null || getActivity().isFinishing()) {
              return;
            }

            // A reply without tokens counts as an error, which also keeps the join below from
            // calling deleteCharAt(-1) on an empty builder.
            if (entity == null || entity.getTokenEntityList() == null || entity.getTokenEntityList().isEmpty()) {

              ToastUtils.show(getContext(), "分词出错了，请稍后重试~");
              return;
            }

            // Each word is followed by "|" and the final one is trimmed, so tokens "私", "は", "猫"
            // give "私|は|猫|" and then "私|は|猫".
            StringBuilder builder = new StringBuilder();
            for (JapaneseSegmentEntity.TokenEntity word : entity.getTokenEntityList()) {
              builder.append(word.getWord()).append("|");
            }

            builder.deleteCharAt(builder.length() - 1);
            entity.setSegment(builder.toString());
            currentEntity = entity;

            dstCard.setVisibility(View.VISIBLE);
            dstText.setText(entity.getSegment());

            // Scans from the end and removes only the first matching input found, so the new
            // result replaces that entry at the top. If the reply lacks "input", src is null and
            // nothing matches.
            for (int index = historyList.size() - 1; index >= 0; index--) {
              String src = entity.getSrc();
              if (historyList.get(index).getSrc().equals(src)) {
                historyList.remove(index);
                break;
              }
            }

            // The section may still be hidden if history was empty before this result.
            historyLayout.setVisibility(View.VISIBLE);
            historyList.add(0, entity);
            historyAdapter.e();
          }
        });
  }

  private void initHistory() {
    // Must run before initViews, because initInputViews and initHistoryList both read historyList.
    historyList = new CacheList<>(getContext(), "japanese_segment_history", 100);
  }

  private void initHistoryList(View view) {
    MyRecyclerView historyListView = (MyRecyclerView) view.findViewById(R.id.japanese_segment_list_history);
    historyListView.setLayoutManager(new LinearLayoutManager(getContext()));
    historyAdapter = new HistoryAdapter(getContext(), historyList);
    historyListView.setAdapter(historyAdapter);

    historyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // A tapped row is reloaded from memory, with no network call.
        restoreFromHistory(historyAdapter.j(position));
      }
    });

    historyAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
      @Override public boolean onItemLongClick(int position) {
        showOptionsDialog(position);
        return true;
      }
    });
  }

  private void restoreFromHistory(JapaneseSegmentEntity h) {
    KeyboardUtils.hideKeyboard(getActivity());

    dstCard.setVisibility(View.VISIBLE);
    // setText fires the TextWatcher, which shows the clear button for non-empty text; an empty src
    // would hide the card again right after it was shown.
    srcEdit.setText(h.getSrc());
    dstText.setText(h.getSegment());
    // Puts the cursor after the restored text, so typing continues at its end.
    srcEdit.setSelection(srcEdit.getText().toString().length());

    // Removing and then re-inserting at 0 makes the tapped entry the newest.
    historyList.remove(h);
    historyList.add(0, h);
    historyAdapter.e();

    currentEntity = h;
  }

  /**
   * Does nothing until a result has been shown or restored.
   */
  private void openResult() {
    if (currentEntity != null) {
      SegmentResultActivity.start(getActivity(), currentEntity);
    }
  }

  private void initInputViews(View view) {
    srcEdit = (EditText) view.findViewById(R.id.japanese_segment_edt_src);
    // Caps input at 300 chars, which bounds the size of each request.
    InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(300);
    srcEdit.setFilters(new InputFilter[] { lengthFilter });

    dstText = (TextView) view.findViewById(R.id.japanese_segment_txt_dst);
    dstCard = view.findViewById(R.id.japanese_segment_card_dst);
    dstCard.setOnClickListener(this);

    clearView = view.findViewById(R.id.japanese_segment_txt_clear);
    srcEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Clearing the text by hand hides the clear button and the result card, just as the clear
      // button does.
      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
          clearView.setVisibility(View.GONE);
          dstCard.setVisibility(View.GONE);
        } else {
          clearView.setVisibility(View.VISIBLE);
        }
      }
    });
    clearView.setOnClickListener(this);

    view.findViewById(R.id.japanese_segment_txt_translate).setOnClickListener(this);
    view.findViewById(R.id.japanese_segment_txt_dst_copy).setOnClickListener(this);
    view.findViewById(R.id.japanese_segment_txt_dst_share).setOnClickListener(this);
    view.findViewById(R.id.japanese_segment_txt_dst_report).setOnClickListener(this);
    view.findViewById(R.id.japanese_segment_txt_more).setOnClickListener(this);

    historyLayout = view.findViewById(R.id.japanese_segment_layout_history);
    // Shows the history section only if the loaded history has entries; the success callback shows
    // it after the first result.
    if (historyList.size() > 0) {
      historyLayout.setVisibility(View.VISIBLE);
    }
  }

  private void report() {
    if (currentEntity != null) {
      reportSegment(currentEntity);
    }
  }

  private void initBannerAd(View view) {
    // When ads are off, bannerAd stays null, which onDestroy checks for.
    if (AdSwitch.isAdEnabled()) {
      FrameLayout bannerAdLayout = (FrameLayout) view.findViewById(R.id.japanese_segment_layout_banner_ad);
      bannerAd = new BannerAdView(getActivity());
      bannerAdLayout.addView(bannerAd);
    }
  }

  /**
   * Reads the text, not the hint, so while waiting or after an error the text is empty and nothing
   * is shared.
   */
  private void share() {
    String dst = dstText.getText().toString();
    if (!TextUtils.isEmpty(dst)) {
      ShareUtils.shareText(getActivity(), getString(R.string.share_segment_result), dst, "", "");
    }
  }

  /**
   * Resetting dstText means share and copy find nothing once the input is cleared.
   */
  private void clearInput() {
    clearView.setVisibility(View.GONE);
    dstCard.setVisibility(View.GONE);
    srcEdit.setText("");
    dstText.setText("");
    KeyboardUtils.showKeyboard(getActivity());
  }

  private void copyResult() {
    String dst = dstText.getText().toString();
    if (!TextUtils.isEmpty(dst)) {
      ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
      cmb.setText(dst);
      ToastUtils.show(getActivity(), getString(R.string.segment_result_copy_tips));
    }
  }

  /**
   * An input segmented before is served from history; only a miss sends a request. For example,
   * history ["b", "a"] with input "a" finds index 1, moves it to give ["a", "b"] and returns
   * without any network call. The waiting hint and empty text are set first, so an old result
   * never shows under new input while a request runs.
   */
  private void translate() {
    String src = srcEdit.getText().toString();
    if (TextUtils.isEmpty(src)) {
      ToastUtils.show(getContext(), "请输入要分词的文本~");
    } else {
      KeyboardUtils.hideKeyboard(getActivity());

      dstText.setHint(getString(R.string.segment_waiting));
      dstText.setText("");
      dstCard.setVisibility(View.VISIBLE);

      // Uses exact string equality, so text that differs only in spacing still goes to the server.
      for (int index = historyList.size() - 1; index >= 0; index--) {
        if (historyList.get(index).getSrc().equals(src)) {

          JapaneseSegmentEntity entity = historyList.get(index);
          dstText.setText(historyList.get(index).getSegment());

          historyList.remove(index);
          historyList.add(0, entity);
          historyAdapter.e();

          currentEntity = entity;

          return;
        }
      }

      requestSegment(src);
    }
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.japanese_segment_txt_translate:
        translate();
        break;
      case R.id.japanese_segment_txt_clear:
        clearInput();
        break;
      case R.id.japanese_segment_txt_dst_share:
        share();
        break;
      case R.id.japanese_segment_txt_dst_copy:
        copyResult();
        break;
      case R.id.japanese_segment_txt_more:
        openResult();
        break;
      case R.id.japanese_segment_txt_dst_report:
        report();
        break;
      default:
        break;
    }
  }

  /**
   * Runs on every view creation, rebuilding the history list, the views and a new banner each
   * time.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.fragment_japanese_segment, container, false);
    initHistory();
    initViews(contentView);
    return contentView;
  }

  /**
   * Releases the banner only if one was created.
   */
  @Override public void onDestroy() {
    if (bannerAd != null) {
      bannerAd.destroy();
    }
    super.onDestroy();
  }

  /**
   * Hides the soft keyboard whenever the fragment pauses, for example when another screen opens
   * over it.
   */
  @Override public void onPause() {
    KeyboardUtils.hideKeyboard(getActivity());
    super.onPause();
  }
}
