/*
 * Gives typed access to the item_exam_question_collect_sheet layout: a ConstraintLayout root
 * holding a ColorButton, an AppCompatCheckBox and two TextViews for name and number. Both inflate
 * overloads hand the new root to bind. bind resolves four children by id and throws on the first
 * one that cannot be found. The layout's snake_case ids are exposed as camelCase fields, so
 * buttonDefault comes from button_default and textNum from text_num.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBindings;

public final class ItemExamQuestionCollectSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonDefault;

  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemExamQuestionCollectSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonDefault, @NonNull AppCompatCheckBox checkboxSelect,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonDefault = buttonDefault;
    this.checkboxSelect = checkboxSelect;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionCollectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionCollectSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding manually lets the parent provide layout parameters
    // without attaching twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_question_collect_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionCollectSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button_default, checkboxSelect, text_name, text_num; after a break, id holds the
    // one that returned null.
    missingId: {
      id = R.id.button_default;
      // A view with this id that is not a ColorButton fails here with ClassCastException, before
      // the null check.
      ColorButton buttonDefault = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDefault == null) {
        break missingId;
      }

      id = R.id.checkboxSelect;
      AppCompatCheckBox checkboxSelect = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException at
      // this cast.
      return new ItemExamQuestionCollectSheetBinding((ConstraintLayout) rootView, buttonDefault,
          checkboxSelect, textName, textNum);
    }
    // Resource names use the layout's id spelling, so a missing number view shows as text_num in
    // the message, not textNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
