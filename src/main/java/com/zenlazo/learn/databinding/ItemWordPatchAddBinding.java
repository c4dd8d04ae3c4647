/*
 * Binds the five named children of the item_word_patch_add layout, including an AppCompatCheckBox,
 * to final fields under a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves all five before construction, so a returned object never has an unset field and a
 * missing view stops the call with an exception instead.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.KanaView;

import androidx.viewbinding.ViewBindings;

public final class ItemWordPatchAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkSelected;

  @NonNull
  public final KanaView kanaWord;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textTone;

  /**
   * Private; bind is the only caller, and it passes references it has already checked.
   */
  private ItemWordPatchAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull KanaView kanaWord,
      @NonNull TextView textInter, @NonNull KanaTextView textKanji, @NonNull TextView textTone) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.kanaWord = kanaWord;
    this.textInter = textInter;
    this.textKanji = textKanji;
    this.textTone = textTone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToRoot is false here and any attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.item_word_patch_add, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPatchAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // Setting id ahead of the lookup keeps it pointing at the child that failed when a break
      // leaves the block.
      id = R.id.chkSelected;
      // The result is cast to AppCompatCheckBox; a view of another type under this id throws
      // ClassCastException here.
      AppCompatCheckBox chkSelected = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.chkSelected);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.kanaWord;
      KanaView kanaWord = (KanaView) ViewBindings.findChildViewById(rootView, R.id.kanaWord);
      if (kanaWord == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, R.id.textInter);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textKanji;
      KanaTextView textKanji = (KanaTextView) ViewBindings.findChildViewById(rootView, R.id.textKanji);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.textTone;
      TextView textTone = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTone);
      if (textTone == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though all five children were found.
      return new ItemWordPatchAddBinding((ConstraintLayout) rootView, chkSelected, kanaWord,
          textInter, textKanji, textTone);
    }
    // If chkSelected is absent, id still holds its id, so the exception message carries
    // chkSelected's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
