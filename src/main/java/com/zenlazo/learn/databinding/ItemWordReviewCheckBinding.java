/*
 * Gives typed access to the ten named children of the item_word_review_check layout: two
 * ColorButton views, four Guideline views, three ImageView views and one KanaTextView, all under a
 * ConstraintLayout root. Callers get an instance from an inflate overload, which creates the
 * layout and hands it on, or from bind on a root they already have. bind looks the children up in
 * a fixed order and builds the object only once all of them exist, so every public field stays set
 * for the object's lifetime. getRoot returns the privately held root.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemWordReviewCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonNotRemember;

  @NonNull
  public final ColorButton buttonRemember;

  /**
   * Required like every other child; a root lacking guideline24 cannot be bound, even though the
   * field may never be touched by callers.
   */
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
   * Private, so instances come only from bind after every reference has been checked.
   */
  private ItemWordReviewCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonNotRemember, @NonNull ColorButton buttonRemember,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26, @NonNull Guideline guideline28, @NonNull ImageView imageEasy,
      @NonNull ImageView imageTips, @NonNull ImageView imageTipsSound,
      @NonNull KanaTextView textQuestion) {
    this.rootView = rootView;
    this.buttonNotRemember = buttonNotRemember;
    this.buttonRemember = buttonRemember;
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
  public static ItemWordReviewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes get no params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, which keeps the view from being added twice
    // when the addView below runs.
    View root = inflater.inflate(R.layout.item_word_review_check, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup so that the break below leaves it holding the id that
      // was not found.
      id = R.id.buttonNotRemember;
      // The cast to ColorButton throws ClassCastException if the view under this id has another
      // type.
      ColorButton buttonNotRemember = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.buttonNotRemember);
      if (buttonNotRemember == null) {
        break missingId;
      }

      id = R.id.buttonRemember;
      ColorButton buttonRemember = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.buttonRemember);
      if (buttonRemember == null) {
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

      // Reached only if all ten lookups succeed; the root cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new ItemWordReviewCheckBinding((ConstraintLayout) rootView, buttonNotRemember,
          buttonRemember, guideline24, guideline25, guideline26, guideline28, imageEasy, imageTips,
          imageTipsSound, textQuestion);
    }
    // If, say, both buttons and guideline24 are found but guideline25 is not, id holds
    // guideline25's id and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
