/*
 * Holds typed references to the nine required child views of the item_kana_review_voice_choice
 * layout, whose root is a ConstraintLayout. Either inflate builds the view tree and passes it to
 * bind, or bind is called on a view that already exists. bind looks each child up by id in a fixed
 * order and then returns a filled instance or throws. The private constructor sets every final
 * field once, and only bind calls it.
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

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaVoiceChoicePanelView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemKanaReviewVoiceChoiceBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KanaVoiceChoicePanelView choiceView;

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

  private ItemKanaReviewVoiceChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull KanaVoiceChoicePanelView choiceView, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline28, @NonNull ImageView imageEasy, @NonNull ImageView imageTips,
      @NonNull ImageView imageTipsSound, @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.choiceView = choiceView;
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
  public static ItemKanaReviewVoiceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root stays detached and no parent
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaReviewVoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only shapes layout params. Attaching
    // happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_kana_review_voice_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaReviewVoiceChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id before testing for null, and a null breaks out of this block to the
    // error path, so the message names the first missing view in lookup order. Example: if
    // imageEasy is absent, the five lookups before it succeed, id holds R.id.imageEasy at the
    // break, and no later view is looked up.
    missingId: {
      id = R.id.choiceView;
      KanaVoiceChoicePanelView choiceView = (KanaVoiceChoicePanelView) ViewBindings.findChildViewById(rootView, id);
      if (choiceView == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.imageEasy;
      ImageView imageEasy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.imageTips;
      ImageView imageTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.imageTipsSound;
      ImageView imageTipsSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTipsSound == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      KanaTextView textQuestion = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemKanaReviewVoiceChoiceBinding((ConstraintLayout) rootView, choiceView,
          guideline24, guideline25, guideline26, guideline28, imageEasy, imageTips, imageTipsSound,
          textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
