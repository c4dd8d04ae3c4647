/*
 * Gives typed, final references to 38 child views of the fragment_translate layout plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the tree to bind. bind
 * fetches each required id in turn and constructs the binding only when all are found, and it also
 * accepts a tree inflated elsewhere. Callers use the public fields instead of their own lookups.
 * Because each view is looked up once, replacing a view in the tree later leaves its field
 * pointing at the old one.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;

import androidx.viewbinding.ViewBindings;

/**
 * Every one of the 38 fields is required: bind has no optional lookups, so a layout variant
 * lacking any of these ids cannot be bound by this class.
 */
public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to ConstraintLayout and exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under buttonBack, like every AppCompatImageButton field here, must be an
   * AppCompatImageButton or a subclass, otherwise bind fails at the cast.
   */
  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonHwr;

  /**
   * cardDst and cardSrc are both androidx CardView; a layout using a different card class under
   * these ids fails at the cast in bind.
   */
  @NonNull
  public final CardView cardDst;

  @NonNull
  public final CardView cardSrc;

  /**
   * editSrc is bound as a plain EditText, so any EditText subclass in the layout satisfies the
   * cast.
   */
  @NonNull
  public final EditText editSrc;

  /**
   * The two SegmentKanaView fields share a type, so their position in the constructor call is the
   * only thing keeping them apart.
   */
  @NonNull
  public final SegmentKanaView exampleKanaDstContent;

  @NonNull
  public final SegmentKanaView exampleKanaSrcContent;

  /**
   * guideline10 is a layout helper but is still required; removing it from the layout breaks bind
   * even if no code reads this field.
   */
  @NonNull
  public final Guideline guideline10;

  /**
   * The cast in bind requires a HandwritingView2 or a subclass under hwrView; a plain View with
   * that id fails there.
   */
  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final AppCompatImageButton imageHistoryClear;

  @NonNull
  public final AppCompatImageButton imageLanguageSwitch;

  @NonNull
  public final AppCompatImageButton imageSetting;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final LinearLayout layoutDstAction;

  /**
   * The four ScrollView fields, layoutDstContent, layoutDstContentKana, layoutSrcContent and
   * layoutSrcContentKana, are each found from the root, so the binding does not depend on how they
   * are nested.
   */
  @NonNull
  public final ScrollView layoutDstContent;

  @NonNull
  public final ScrollView layoutDstContentKana;

  /**
   * layoutHistoryTitle and layoutSrcAction are RelativeLayout, while layoutDstAction is a
   * LinearLayout and layoutAction a FrameLayout; changing a container's class in the layout
   * requires changing the field type too.
   */
  @NonNull
  public final RelativeLayout layoutHistoryTitle;

  @NonNull
  public final RelativeLayout layoutSrcAction;

  @NonNull
  public final ScrollView layoutSrcContent;

  @NonNull
  public final ScrollView layoutSrcContentKana;

  /**
   * bind only finds recycler and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textDstContent;

  /**
   * Despite the text prefix, textDstCopy, textDstPlay, textDstShare, their textSrc counterparts,
   * and textSrcClear, textSrcClose and textSrcTranslate are image buttons, not TextViews.
   */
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

  /**
   * textLanguageDst and textLanguageSrc are both TextView and adjacent in every list, so they are
   * an easy pair to swap unnoticed in the constructor call.
   */
  @NonNull
  public final TextView textLanguageDst;

  @NonNull
  public final TextView textLanguageSrc;

  @NonNull
  public final AppCompatImageButton textSrcClear;

  @NonNull
  public final AppCompatImageButton textSrcClose;

  @NonNull
  public final TextView textSrcContent;

  @NonNull
  public final AppCompatImageButton textSrcCopy;

  @NonNull
  public final AppCompatImageButton textSrcPlay;

  @NonNull
  public final AppCompatImageButton textSrcShare;

  @NonNull
  public final TextView textSrcTips;

  @NonNull
  public final AppCompatImageButton textSrcTranslate;

  /**
   * Takes 39 positional arguments in field order. Many share a type (14 AppCompatImageButton, 8
   * TextView), so a swapped pair compiles silently and binds fields to the wrong views.
   */
  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull AppCompatImageButton buttonHwr,
      @NonNull CardView cardDst, @NonNull CardView cardSrc, @NonNull EditText editSrc,
      @NonNull SegmentKanaView exampleKanaDstContent,
      @NonNull SegmentKanaView exampleKanaSrcContent, @NonNull Guideline guideline10,
      @NonNull HandwritingView2 hwrView, @NonNull AppCompatImageButton imageHistoryClear,
      @NonNull AppCompatImageButton imageLanguageSwitch,
      @NonNull AppCompatImageButton imageSetting, @NonNull FrameLayout layoutAction,
      @NonNull LinearLayout layoutDstAction, @NonNull ScrollView layoutDstContent,
      @NonNull ScrollView layoutDstContentKana, @NonNull RelativeLayout layoutHistoryTitle,
      @NonNull RelativeLayout layoutSrcAction, @NonNull ScrollView layoutSrcContent,
      @NonNull ScrollView layoutSrcContentKana, @NonNull RecyclerView recycler,
      @NonNull TextView textDstContent, @NonNull AppCompatImageButton textDstCopy,
      @NonNull AppCompatImageButton textDstPlay, @NonNull AppCompatImageButton textDstShare,
      @NonNull TextView textDstTips, @NonNull TextView textDstTitle,
      @NonNull TextView textHistoryTitle, @NonNull TextView textLanguageDst,
      @NonNull TextView textLanguageSrc, @NonNull AppCompatImageButton textSrcClear,
      @NonNull AppCompatImageButton textSrcClose, @NonNull TextView textSrcContent,
      @NonNull AppCompatImageButton textSrcCopy, @NonNull AppCompatImageButton textSrcPlay,
      @NonNull AppCompatImageButton textSrcShare, @NonNull TextView textSrcTips,
      @NonNull AppCompatImageButton textSrcTranslate) {
    // No null checks here: every argument has already been checked by bind, the only caller of
    // this private constructor.
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonHwr = buttonHwr;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.exampleKanaDstContent = exampleKanaDstContent;
    this.exampleKanaSrcContent = exampleKanaSrcContent;
    this.guideline10 = guideline10;
    this.hwrView = hwrView;
    this.imageHistoryClear = imageHistoryClear;
    this.imageLanguageSwitch = imageLanguageSwitch;
    this.imageSetting = imageSetting;
    this.layoutAction = layoutAction;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutDstContentKana = layoutDstContentKana;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.layoutSrcContent = layoutSrcContent;
    this.layoutSrcContentKana = layoutSrcContentKana;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstPlay = textDstPlay;
    this.textDstShare = textDstShare;
    this.textDstTips = textDstTips;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textLanguageDst = textLanguageDst;
    this.textLanguageSrc = textLanguageSrc;
    this.textSrcClear = textSrcClear;
    this.textSrcClose = textSrcClose;
    this.textSrcContent = textSrcContent;
    this.textSrcCopy = textSrcCopy;
    this.textSrcPlay = textSrcPlay;
    this.textSrcShare = textSrcShare;
    this.textSrcTips = textSrcTips;
    this.textSrcTranslate = textSrcTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, not a new lookup; the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attachment
    // happens below through addView, which throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Ids are tried alphabetically, buttonBack first and textSrcTranslate last; with editSrc and
    // recycler both missing, the message names editSrc.
    missingId: {
      id = R.id.buttonBack;
      // A view present under the id but of another class fails this cast with ClassCastException,
      // so the missing-view message covers only absent ids.
      AppCompatImageButton buttonBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonHwr;
      AppCompatImageButton buttonHwr = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonHwr == null) {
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

      id = R.id.exampleKanaSrcContent;
      SegmentKanaView exampleKanaSrcContent = (SegmentKanaView) ViewBindings.findChildViewById(rootView, id);
      if (exampleKanaSrcContent == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.hwrView;
      HandwritingView2 hwrView = (HandwritingView2) ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.imageHistoryClear;
      AppCompatImageButton imageHistoryClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.imageLanguageSwitch;
      AppCompatImageButton imageLanguageSwitch = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      AppCompatImageButton imageSetting = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      FrameLayout layoutAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutDstAction;
      LinearLayout layoutDstAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDstAction == null) {
        break missingId;
      }

      id = R.id.layoutDstContent;
      ScrollView layoutDstContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContent == null) {
        break missingId;
      }

      // layoutDstContentKana is looked up by its own id from the root, not taken from inside
      // layoutDstContent, even if the layout nests it there.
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

      id = R.id.layoutSrcContent;
      ScrollView layoutSrcContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcContent == null) {
        break missingId;
      }

      id = R.id.layoutSrcContentKana;
      ScrollView layoutSrcContentKana = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcContentKana == null) {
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

      id = R.id.textLanguageDst;
      TextView textLanguageDst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLanguageDst == null) {
        break missingId;
      }

      id = R.id.textLanguageSrc;
      TextView textLanguageSrc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLanguageSrc == null) {
        break missingId;
      }

      id = R.id.textSrcClear;
      AppCompatImageButton textSrcClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcClear == null) {
        break missingId;
      }

      id = R.id.textSrcClose;
      AppCompatImageButton textSrcClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcClose == null) {
        break missingId;
      }

      id = R.id.textSrcContent;
      TextView textSrcContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSrcContent == null) {
        break missingId;
      }

      id = R.id.textSrcCopy;
      AppCompatImageButton textSrcCopy = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcCopy == null) {
        break missingId;
      }

      id = R.id.textSrcPlay;
      AppCompatImageButton textSrcPlay = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcPlay == null) {
        break missingId;
      }

      id = R.id.textSrcShare;
      AppCompatImageButton textSrcShare = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcShare == null) {
        break missingId;
      }

      id = R.id.textSrcTips;
      TextView textSrcTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSrcTips == null) {
        break missingId;
      }

      // textSrcTranslate is the last check, so it is reported only when every other id was found.
      id = R.id.textSrcTranslate;
      AppCompatImageButton textSrcTranslate = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcTranslate == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded; the root cast then throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentTranslateBinding((ConstraintLayout) rootView, buttonBack, buttonHwr,
          cardDst, cardSrc, editSrc, exampleKanaDstContent, exampleKanaSrcContent, guideline10,
          hwrView, imageHistoryClear, imageLanguageSwitch, imageSetting, layoutAction,
          layoutDstAction, layoutDstContent, layoutDstContentKana, layoutHistoryTitle,
          layoutSrcAction, layoutSrcContent, layoutSrcContentKana, recycler, textDstContent,
          textDstCopy, textDstPlay, textDstShare, textDstTips, textDstTitle, textHistoryTitle,
          textLanguageDst, textLanguageSrc, textSrcClear, textSrcClose, textSrcContent, textSrcCopy,
          textSrcPlay, textSrcShare, textSrcTips, textSrcTranslate);
    }
    // The resource name has the full package:type/entry form, so a missing recycler gives "Missing
    // required view with ID: " followed by a name ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
