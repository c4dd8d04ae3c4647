/*
 * Gives typed access to the seven named children of the item_word_review_spell layout: three
 * Guideline views, three ImageView views and a KanaSpellView, under a ConstraintLayout root. Both
 * inflate overloads hand the new root to bind, which can also be called on a root inflated
 * elsewhere. bind constructs the object only after every child is found, so all public fields are
 * always set. getRoot returns the root kept in a private field.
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
import com.zenlazo.learn.app.word.review.view.spell.KanaSpellView;

import androidx.viewbinding.ViewBindings;

public final class ItemWordReviewSpellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline24;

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
  public final KanaSpellView spellView;

  /**
   * Private; bind is the only caller and passes references it has already checked.
   */
  private ItemWordReviewSpellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline24, @NonNull Guideline guideline26,
      @NonNull Guideline guideline28, @NonNull ImageView imageEasy, @NonNull ImageView imageTips,
      @NonNull ImageView imageTipsSound, @NonNull KanaSpellView spellView) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.guideline26 = guideline26;
    this.guideline28 = guideline28;
    this.imageEasy = imageEasy;
    this.imageTips = imageTips;
    this.imageTipsSound = imageTipsSound;
    this.spellView = spellView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordReviewSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes get no container
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so that the addView below
    // is the one place the view gets attached.
    View root = inflater.inflate(R.layout.item_word_review_spell, parent, false);
    // A true flag needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewSpellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the child that failed.
      id = R.id.guideline24;
      Guideline guideline24 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline24);
      if (guideline24 == null) {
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

      id = R.id.spellView;
      // If the view under this id is not a KanaSpellView, the cast throws ClassCastException
      // instead of reaching the missing-id path.
      KanaSpellView spellView = (KanaSpellView) ViewBindings.findChildViewById(rootView, R.id.spellView);
      if (spellView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemWordReviewSpellBinding((ConstraintLayout) rootView, guideline24, guideline26,
          guideline28, imageEasy, imageTips, imageTipsSound, spellView);
    }
    // If the three guidelines and three images are found but spellView is not, id holds
    // spellView's id and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
