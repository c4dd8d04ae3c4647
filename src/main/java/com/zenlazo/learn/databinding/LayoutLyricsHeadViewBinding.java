/*
 * Binds the lyrics head layout: a LinearLayout root with a BannerViewPager, four
 * HomeActionTileView tiles, a RelativeLayout and a TextView. Both inflate overloads create the
 * tree, optionally attach it, and delegate to bind. bind looks each child up by id in field order
 * and throws on the first absent one. Only after that is the binding built, so a returned instance
 * never holds a null view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.HomeActionTileView;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutLyricsHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final HomeActionTileView layoutLyricsCollect;

  @NonNull
  public final HomeActionTileView layoutLyricsMake;

  @NonNull
  public final HomeActionTileView layoutLyricsMine;

  @NonNull
  public final HomeActionTileView layoutLyricsRanking;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView textRecommend;

  /**
   * Reached only from bind once all seven views are found; the four HomeActionTileView parameters
   * share one type, so their order must match the call in bind or tiles end up in the wrong
   * fields.
   */
  private LayoutLyricsHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView,
      @NonNull HomeActionTileView layoutLyricsCollect, @NonNull HomeActionTileView layoutLyricsMake,
      @NonNull HomeActionTileView layoutLyricsMine,
      @NonNull HomeActionTileView layoutLyricsRanking, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView textRecommend) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layoutLyricsCollect = layoutLyricsCollect;
    this.layoutLyricsMake = layoutLyricsMake;
    this.layoutLyricsMine = layoutLyricsMine;
    this.layoutLyricsRanking = layoutLyricsRanking;
    this.layoutSearch = layoutSearch;
    this.textRecommend = textRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the returned root has no parent, and the caller
   * is responsible for adding it to a container.
   */
  @NonNull
  public static LayoutLyricsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLyricsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, when given, only supplies layout params,
    // and the attach happens in the next step, so bind always receives the layout's own root.
    View view = inflater.inflate(R.layout.layout_lyrics_head_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutLyricsHeadViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The four tiles come from four separate ids; a tile found under the wrong id would still
      // pass the cast, since all share one type, so only the id keeps them apart.
      id = R.id.layout_lyrics_collect;
      HomeActionTileView layoutLyricsCollect =
          (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsCollect == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_make;
      HomeActionTileView layoutLyricsMake =
          (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsMake == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_mine;
      HomeActionTileView layoutLyricsMine =
          (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsMine == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_ranking;
      HomeActionTileView layoutLyricsRanking =
          (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsRanking == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.text_recommend;
      TextView textRecommend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRecommend == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a root that is not a
      // LinearLayout still reports a missing view first if one is absent.
      return new LayoutLyricsHeadViewBinding((LinearLayout) rootView, bannerView,
          layoutLyricsCollect, layoutLyricsMake, layoutLyricsMine, layoutLyricsRanking,
          layoutSearch, textRecommend);
    }
    // Builds the message from the resource name, e.g. "com.zenlazo.learn:id/banner_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
