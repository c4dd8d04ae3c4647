/*
 * Wraps one inflated fragment_kanji_segment layout and exposes its 24 child views as typed final
 * fields, so callers avoid repeated findViewById calls and casts. Both inflate overloads lead into
 * bind. bind looks up each id beneath the root in a fixed order and casts it. It calls the private
 * constructor only after every lookup succeeds, so every instance holds non-null references. If a
 * lookup returns null, bind stops at that id and throws a NullPointerException naming its
 * resource.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this concrete binding type.
 */
public final class FragmentKanjiSegmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonWordList;

  @NonNull
  public final CardView cardDst;

  @NonNull
  public final CardView cardSrc;

  @NonNull
  public final EditText editSrc;

  /**
   * Typed as the app's SegmentKanaView, so the view given this id in the layout must be that class
   * or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SegmentKanaView exampleKanaDstContent;

  /**
   * Guideline is a ConstraintLayout positioning helper; it is bound like the others because the
   * layout gives it an id.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final AppCompatImageButton imageHistoryClear;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final RelativeLayout layoutDstAction;

  @NonNull
  public final ScrollView layoutDstContent;

  @NonNull
  public final ScrollView layoutDstContentKana;

  @NonNull
  public final RelativeLayout layoutHistoryTitle;

  @NonNull
  public final RelativeLayout layoutSrcAction;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textDstContent;

  @NonNull
  public final AppCompatImageButton textDstCopy;

  @NonNull
  public final AppCompatImageButton textDstPlay;

  @NonNull
  public final AppCompatImageButton textDstShare;

  @NonNull
  public final TextView textDstTips;

  @NonNull
  public final TextView textDstTitle;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final AppCompatImageButton textSrcClear;

  @NonNull
  public final AppCompatImageButton textSrcTranslate;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores each
   * argument unchanged and does no checks of its own.
   */
  private FragmentKanjiSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonWordList, @NonNull CardView cardDst, @NonNull CardView cardSrc,
      @NonNull EditText editSrc, @NonNull SegmentKanaView exampleKanaDstContent,
      @NonNull Guideline guideline10, @NonNull AppCompatImageButton imageHistoryClear,
      @NonNull ImageView imageSetting, @NonNull RelativeLayout layoutDstAction,
      @NonNull ScrollView layoutDstContent, @NonNull ScrollView layoutDstContentKana,
      @NonNull RelativeLayout layoutHistoryTitle, @NonNull RelativeLayout layoutSrcAction,
      @NonNull RecyclerView recycler, @NonNull TextView textDstContent,
      @NonNull AppCompatImageButton textDstCopy, @NonNull AppCompatImageButton textDstPlay,
      @NonNull AppCompatImageButton textDstShare, @NonNull TextView textDstTips,
      @NonNull TextView textDstTitle, @NonNull TextView textHistoryTitle,
      @NonNull AppCompatImageButton textSrcClear, @NonNull AppCompatImageButton textSrcTranslate,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonWordList = buttonWordList;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.exampleKanaDstContent = exampleKanaDstContent;
    this.guideline10 = guideline10;
    this.imageHistoryClear = imageHistoryClear;
    this.imageSetting = imageSetting;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutDstContentKana = layoutDstContentKana;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstPlay = textDstPlay;
    this.textDstShare = textDstShare;
    this.textDstTips = textDstTips;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textSrcClear = textSrcClear;
    this.textSrcTranslate = textSrcTranslate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the root's layout_ attributes
   * produce no LayoutParams, so whoever adds the view later must supply them.
   */
  @NonNull
  public static FragmentKanjiSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanjiSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. Parent is still given so the
    // root's layout_ attributes become LayoutParams for that parent type. Attaching is done by
    // hand below, so the view handed to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_kanji_segment, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout that contains
   * all 24 ids.
   */
  @NonNull
  public static FragmentKanjiSegmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the code after the block turns into the error message.
    int id;
    // Labeled block used as a single failure exit: each null lookup breaks out, skips the
    // constructor call and falls through to the throw below.
    missingId: {
      // Each id is assigned just before its lookup, so the value left in id after a break is
      // always the one whose lookup returned null. Lookups run in this order, so when several
      // views are missing only the first is reported, here buttonWordList.
      id = R.id.buttonWordList;
      // The result of findChildViewById is cast directly, so a view of a different class under
      // this id throws ClassCastException instead of taking the missing-id path.
      ColorButton buttonWordList = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonWordList == null) {
        break missingId;
      }

      id = R.id.cardDst;
      CardView cardDst = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDst == null) {
        break missingId;
      }

      id = R.id.cardSrc;
      CardView cardSrc = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSrc == null) {
        break missingId;
      }

      id = R.id.editSrc;
      EditText editSrc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editSrc == null) {
        break missingId;
      }

      id = R.id.exampleKanaDstContent;
      SegmentKanaView exampleKanaDstContent = (SegmentKanaView) ViewBindings.findChildViewById(rootView, id);
      if (exampleKanaDstContent == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.imageHistoryClear;
      AppCompatImageButton imageHistoryClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutDstAction;
      RelativeLayout layoutDstAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDstAction == null) {
        break missingId;
      }

      id = R.id.layoutDstContent;
      ScrollView layoutDstContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContent == null) {
        break missingId;
      }

      id = R.id.layoutDstContentKana;
      ScrollView layoutDstContentKana = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContentKana == null) {
        break missingId;
      }

      id = R.id.layoutHistoryTitle;
      RelativeLayout layoutHistoryTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layoutSrcAction;
      RelativeLayout layoutSrcAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcAction == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textDstContent;
      TextView textDstContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDstContent == null) {
        break missingId;
      }

      id = R.id.textDstCopy;
      AppCompatImageButton textDstCopy = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textDstCopy == null) {
        break missingId;
      }

      id = R.id.textDstPlay;
      AppCompatImageButton textDstPlay = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textDstPlay == null) {
        break missingId;
      }

      id = R.id.textDstShare;
      AppCompatImageButton textDstShare = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textDstShare == null) {
        break missingId;
      }

      id = R.id.textDstTips;
      TextView textDstTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDstTips == null) {
        break missingId;
      }

      id = R.id.textDstTitle;
      TextView textDstTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDstTitle == null) {
        break missingId;
      }

      id = R.id.textHistoryTitle;
      TextView textHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.textSrcClear;
      AppCompatImageButton textSrcClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcClear == null) {
        break missingId;
      }

      id = R.id.textSrcTranslate;
      AppCompatImageButton textSrcTranslate = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcTranslate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the cast of rootView still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentKanjiSegmentBinding((ConstraintLayout) rootView, buttonWordList, cardDst,
          cardSrc, editSrc, exampleKanaDstContent, guideline10, imageHistoryClear, imageSetting,
          layoutDstAction, layoutDstContent, layoutDstContentKana, layoutHistoryTitle,
          layoutSrcAction, recycler, textDstContent, textDstCopy, textDstPlay, textDstShare,
          textDstTips, textDstTitle, textHistoryTitle, textSrcClear, textSrcTranslate, toolbar);
    }
    // Example: if buttonWordList, cardDst and cardSrc are found but editSrc is not, the break at
    // editSrc leaves id equal to R.id.editSrc. getResourceName then returns the full
    // package:id/editSrc name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
