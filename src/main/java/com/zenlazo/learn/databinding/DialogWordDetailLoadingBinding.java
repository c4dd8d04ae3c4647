/*
 * Wraps the loading dialog layout for a word detail so callers reach its eight required child
 * views through typed fields instead of repeated lookups. A caller either inflates the layout with
 * one of the inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up each child by id in a fixed order and builds the object only if all
 * eight are present; otherwise it throws naming the first missing id. After construction the
 * fields never change, so the object can be kept for as long as the view hierarchy lives.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogWordDetailLoadingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout; bind
   * enforces that type with a cast.
   */
  private final FrameLayout rootView;

  public final TextView buttonRetry;

  public final Group groupError;

  public final Group groupLoading;

  public final Guideline guideline29;

  public final ImageView imageClose;

  public final ImageView imageLoadError;

  public final ProgressBar progressBar;

  public final TextView textLoadingTips;

  /**
   * Private so that bind is the only way to create an instance, which means every field holds a
   * non-null view once construction finishes.
   */
  private DialogWordDetailLoadingBinding(FrameLayout rootView,
      TextView buttonRetry, Group groupError, Group groupLoading,
      Guideline guideline29, ImageView imageClose,
      ImageView imageLoadError, ProgressBar progressBar,
      TextView textLoadingTips) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.groupError = groupError;
    this.groupLoading = groupLoading;
    this.guideline29 = guideline29;
    this.imageClose = imageClose;
    this.imageLoadError = imageLoadError;
    this.progressBar = progressBar;
    this.textLoadingTips = textLoadingTips;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so layout attributes
   * declared on the layout's root element are not applied; use the three-argument overload when
   * the parent is known.
   */
  public static DialogWordDetailLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWordDetailLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, while the returned view stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_word_detail_loading, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWordDetailLoadingBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after any break it names exactly the view that
    // was not found.
    int id;
    // Any break leaves this labeled block and skips the return, so control can reach the throw
    // below only when a lookup came back null.
    missingId: {
      id = R.id.button_retry;
      TextView buttonRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_load_error;
      ImageView imageLoadError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLoadError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_loading_tips;
      TextView textLoadingTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLoadingTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root passed to bind
      // to be a FrameLayout, or a ClassCastException is thrown.
      return new DialogWordDetailLoadingBinding((FrameLayout) rootView, buttonRetry, groupError,
          groupLoading, guideline29, imageClose, imageLoadError, progressBar, textLoadingTips);
    }
    // Converts the numeric id into its resource name for the message, so if both the retry button
    // and the error group are missing, only the retry button's name is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
