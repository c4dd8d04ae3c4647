/*
 * Gives typed access to the ten named children of the item_word_review_input layout: a MyEditText,
 * five Guideline views, three ImageView views and a KanaTextView, under a ConstraintLayout root.
 * An instance comes from an inflate overload, which creates the layout and hands it to bind, or
 * from bind on an existing root. bind checks the children one by one in a fixed order and
 * constructs the object only after all are found, so every public field is set for the object's
 * lifetime. getRoot exposes the privately held root.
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
import com.zenlazo.learn.app.common.weight.custom.MyEditText;

import androidx.viewbinding.ViewBindings;

public final class ItemWordReviewInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditText editWord;

  /**
   * Required by bind like every other child, so a layout missing guideline19 cannot be bound at
   * all.
   */
  @NonNull
  public final Guideline guideline19;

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
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsSound;

  @NonNull
  public final KanaTextView textQuestion;

  /**
   * Private; only bind calls it, once every reference has been checked.
   */
  private ItemWordReviewInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyEditText editWord, @NonNull Guideline guideline19, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26, @NonNull Guideline guideline28,
      @NonNull ImageView imageEasy, @NonNull ImageView imageTips, @NonNull ImageView imageTipsSound,
      @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.editWord = editWord;
    this.guideline19 = guideline19;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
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
  public static ItemWordReviewInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the flag is honored only by the addView below, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.item_word_review_input, parent, false);
    // When true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // id is set ahead of the lookup so that a break leaves it holding the id that was not found.
      id = R.id.editWord;
      // The cast to MyEditText throws ClassCastException if the view under this id has another
      // type.
      MyEditText editWord = (MyEditText) ViewBindings.findChildViewById(rootView, R.id.editWord);
      if (editWord == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline19);
      if (guideline19 == null) {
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

      // Reached only when all ten lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemWordReviewInputBinding((ConstraintLayout) rootView, editWord, guideline19,
          guideline24, guideline25, guideline26, guideline28, imageEasy, imageTips, imageTipsSound,
          textQuestion);
    }
    // If editWord is found but guideline19 is not, id holds guideline19's id and the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
