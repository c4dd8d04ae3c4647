/*
 * Gives typed access to the ten named children of the item_word_review_choice layout: a
 * WordChoicePanelView, four Guideline views, four ImageView views and a KanaTextView, under a
 * ConstraintLayout root. Both inflate overloads pass the new root to bind, which can also be
 * called directly on an existing root. bind resolves the children in a fixed order and constructs
 * the object only when all are present, so none of the public fields is ever unset. getRoot
 * returns the root held in a private field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.word.review.view.choice.panel.WordChoicePanelView;

import androidx.viewbinding.ViewBindings;

public final class ItemWordReviewChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WordChoicePanelView choiceView;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageSound;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  @NonNull
  public final KanaTextView textQuestion;

  /**
   * Private; bind is the single caller and supplies only references it has already checked against
   * null.
   */
  private ItemWordReviewChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull WordChoicePanelView choiceView, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline28, @NonNull ImageView imageEasy, @NonNull ImageView imageSound,
      @NonNull ImageView imageTips, @NonNull ImageView imageTipsSound,
      @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.choiceView = choiceView;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
    this.imageSound = imageSound;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordReviewChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; adding to it is done separately below, so the view
    // is never added twice.
    View root = inflater.inflate(R.layout.item_word_review_choice, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw that
    // follows it.
    missingId: {
      // id is set first so that, on a break, it names the child whose lookup failed.
      id = R.id.choiceView;
      // If the view under this id is not a WordChoicePanelView, the cast throws ClassCastException
      // rather than taking the missing-id path.
      WordChoicePanelView choiceView = (WordChoicePanelView) ViewBindings.findChildViewById(rootView, R.id.choiceView);
      if (choiceView == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline24);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline25);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline26);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline28);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.imageEasy;
      ImageView imageEasy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageEasy);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.imageSound;
      ImageView imageSound = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageSound);
      if (imageSound == null) {
        break missingId;
      }

      id = R.id.imageTips;
      ImageView imageTips = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageTips);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.imageTipsSound;
      ImageView imageTipsSound = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageTipsSound);
      if (imageTipsSound == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      KanaTextView textQuestion = (KanaTextView) ViewBindings.findChildViewById(rootView, R.id.textQuestion);
      if (textQuestion == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a ConstraintLayout, even with
      // every child present.
      return new ItemWordReviewChoiceBinding((ConstraintLayout) rootView, choiceView, guideline24,
          guideline25, guideline26, guideline28, imageEasy, imageSound, imageTips, imageTipsSound,
          textQuestion);
    }
    // If choiceView through imageSound are found but imageTips is not, id still holds imageTips's
    // id and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
