/*
 * Gives typed access to the views of the fragment_kana_transform layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up twenty-one child
 * views by id in a fixed order and hands them to the private constructor. The binding only stores
 * references to those live views, so it and the view tree it wraps are used together.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaTransformBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root is typed as ConstraintLayout; bind casts
   * the passed view to that type when it builds the binding.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, and bind checks each lookup
   * for null before constructing, so callers can use these fields without null checks.
   */
  public final AppCompatImageButton buttonBack;

  public final CardView cardDst;

  public final CardView cardSrc;

  public final EditText editSrc;

  public final Guideline guideline10;

  public final AppCompatImageButton imageHistoryClear;

  public final AppCompatImageButton imageLanguageSwitch;

  public final RelativeLayout layoutDstAction;

  public final ScrollView layoutDstContent;

  public final RelativeLayout layoutHistoryTitle;

  public final RelativeLayout layoutSrcAction;

  public final RecyclerView recycler;

  public final TextView textDstContent;

  public final AppCompatImageButton textDstCopy;

  public final AppCompatImageButton textDstShare;

  public final TextView textDstTitle;

  public final TextView textHistoryTitle;

  public final TextView textLanguageDst;

  public final TextView textLanguageSrc;

  public final AppCompatImageButton textSrcClear;

  public final AppCompatImageButton textSrcTranslate;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private FragmentKanaTransformBinding(ConstraintLayout rootView,
      AppCompatImageButton buttonBack, CardView cardDst,
      CardView cardSrc, EditText editSrc, Guideline guideline10,
      AppCompatImageButton imageHistoryClear,
      AppCompatImageButton imageLanguageSwitch, RelativeLayout layoutDstAction,
      ScrollView layoutDstContent, RelativeLayout layoutHistoryTitle,
      RelativeLayout layoutSrcAction, RecyclerView recycler,
      TextView textDstContent, AppCompatImageButton textDstCopy,
      AppCompatImageButton textDstShare, TextView textDstTitle,
      TextView textHistoryTitle, TextView textLanguageDst,
      TextView textLanguageSrc, AppCompatImageButton textSrcClear,
      AppCompatImageButton textSrcTranslate) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.guideline10 = guideline10;
    this.imageHistoryClear = imageHistoryClear;
    this.imageLanguageSwitch = imageLanguageSwitch;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstShare = textDstShare;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textLanguageDst = textLanguageDst;
    this.textLanguageSrc = textLanguageSrc;
    this.textSrcClear = textSrcClear;
    this.textSrcTranslate = textSrcTranslate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  public static FragmentKanaTransformBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaTransformBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root, and bind then runs on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_kana_transform, parent, false);
    // Attachment is done by hand here, so when attachToParent is true parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view inside the labeled block; the first lookup that returns null
   * breaks out with id still holding that view's id. For example, if edit_src is absent, the back
   * button and both cards are found, id is set to R.id.edit_src, the lookup yields null, and the
   * exception below names edit_src; later views are never checked. A view of the wrong class fails
   * with a ClassCastException instead.
   */
  public static FragmentKanaTransformBinding bind(View rootView) {
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels and variables in separate namespaces, so they don't clash.
    missingId: {
      // id is assigned before each lookup so the failure path after the block can report which
      // view was missing.
      id = R.id.button_back;
      AppCompatImageButton buttonBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.card_dst;
      CardView cardDst = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDst == null) {
        break missingId;
      }

      id = R.id.card_src;
      CardView cardSrc = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSrc == null) {
        break missingId;
      }

      id = R.id.edit_src;
      EditText editSrc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editSrc == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.image_history_clear;
      AppCompatImageButton imageHistoryClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.image_language_switch;
      AppCompatImageButton imageLanguageSwitch = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.layout_dst_action;
      RelativeLayout layoutDstAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDstAction == null) {
        break missingId;
      }

      id = R.id.layout_dst_content;
      ScrollView layoutDstContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContent == null) {
        break missingId;
      }

      id = R.id.layout_history_title;
      RelativeLayout layoutHistoryTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layout_src_action;
      RelativeLayout layoutSrcAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcAction == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_dst_content;
      TextView textDstContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDstContent == null) {
        break missingId;
      }

      id = R.id.text_dst_copy;
      AppCompatImageButton textDstCopy = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textDstCopy == null) {
        break missingId;
      }

      id = R.id.text_dst_share;
      AppCompatImageButton textDstShare = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textDstShare == null) {
        break missingId;
      }

      id = R.id.text_dst_title;
      TextView textDstTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDstTitle == null) {
        break missingId;
      }

      id = R.id.text_history_title;
      TextView textHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.text_language_dst;
      TextView textLanguageDst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLanguageDst == null) {
        break missingId;
      }

      id = R.id.text_language_src;
      TextView textLanguageSrc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLanguageSrc == null) {
        break missingId;
      }

      id = R.id.text_src_clear;
      AppCompatImageButton textSrcClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcClear == null) {
        break missingId;
      }

      id = R.id.text_src_translate;
      AppCompatImageButton textSrcTranslate = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (textSrcTranslate == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; a root that is not a ConstraintLayout
      // fails this cast with a ClassCastException.
      return new FragmentKanaTransformBinding((ConstraintLayout) rootView, buttonBack, cardDst,
          cardSrc, editSrc, guideline10, imageHistoryClear, imageLanguageSwitch, layoutDstAction,
          layoutDstContent, layoutHistoryTitle, layoutSrcAction, recycler, textDstContent,
          textDstCopy, textDstShare, textDstTitle, textHistoryTitle, textLanguageDst,
          textLanguageSrc, textSrcClear, textSrcTranslate);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
