/*
 * Binds the fragment_nickname_edit layout, a ConstraintLayout root with eight required children,
 * to typed final fields. The children are a ColorButton, an AppCompatEditText, three Guidelines,
 * an ImageView, a TextView and a MyToolbar. inflate builds the tree and passes the root to bind,
 * which looks up each id, casts the view, and either builds the binding or throws naming the first
 * absent id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentNicknameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnSave;

  @NonNull
  public final AppCompatEditText editNickname;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw
   * even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, and it only stores references, so every check happens in bind before this runs.
   */
  private FragmentNicknameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnSave, @NonNull AppCompatEditText editNickname,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline6,
      @NonNull ImageView imageClear, @NonNull TextView textTips, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editNickname = editNickname;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.imageClear = imageClear;
    this.textTips = textTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Because attachToRoot is false, the returned view is the
    // ConstraintLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_nickname_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Ids are tried in alphabetical order, so with guideline3 and toolbar both absent the message
    // names guideline3 and the later ids are not looked up.
    missingId: {
      id = R.id.btn_save;
      ColorButton btnSave = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      // A view with this id that is not an AppCompatEditText throws ClassCastException here, not
      // the missing-view exception.
      AppCompatEditText editNickname = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentNicknameEditBinding((ConstraintLayout) rootView, btnSave, editNickname,
          guideline2, guideline3, guideline6, imageClear, textTips, toolbar);
    }
    // Converts the int id to its resource name for the message. If text_tips is absent, for
    // example, the message ends in "id/text_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
