/*
 * Binds a LinearLayout-rooted settings sheet with a RadioGroup and six MaterialRadioButton
 * options, one final field per view. inflate creates the tree and defers to bind, which can also
 * take a root that is already inflated. bind resolves the group and then the six radio buttons in
 * a fixed order, and constructs the binding only if none of them is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetExamBottomQuestionPanelHeightSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same id name is used in other bindings in this package. Lookups are scoped to the root
   * given to bind, so they don't interfere with each other.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final MaterialRadioButton radioHeight25;

  @NonNull
  public final MaterialRadioButton radioHeight40;

  @NonNull
  public final MaterialRadioButton radioHeight50;

  @NonNull
  public final MaterialRadioButton radioHeight60;

  @NonNull
  public final MaterialRadioButton radioHeight70;

  @NonNull
  public final MaterialRadioButton radioHeight80;

  private SheetExamBottomQuestionPanelHeightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupType, @NonNull MaterialRadioButton radioHeight25,
      @NonNull MaterialRadioButton radioHeight40, @NonNull MaterialRadioButton radioHeight50,
      @NonNull MaterialRadioButton radioHeight60, @NonNull MaterialRadioButton radioHeight70,
      @NonNull MaterialRadioButton radioHeight80) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHeight25 = radioHeight25;
    this.radioHeight40 = radioHeight40;
    this.radioHeight50 = radioHeight50;
    this.radioHeight60 = radioHeight60;
    this.radioHeight70 = radioHeight70;
    this.radioHeight80 = radioHeight80;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetExamBottomQuestionPanelHeightSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetExamBottomQuestionPanelHeightSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the value returned is the sheet's root itself.
    // Attaching is done afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_exam_bottom_question_panel_height_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetExamBottomQuestionPanelHeightSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks from this block with id left on the view that failed. The constructor
    // call at the block's end runs only after all seven lookups succeed.
    missingId: {
      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radio_height_25;
      MaterialRadioButton radioHeight25 =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHeight25 == null) {
        break missingId;
      }

      id = R.id.radio_height_40;
      MaterialRadioButton radioHeight40 =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHeight40 == null) {
        break missingId;
      }

      id = R.id.radio_height_50;
      MaterialRadioButton radioHeight50 =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHeight50 == null) {
        break missingId;
      }

      id = R.id.radio_height_60;
      MaterialRadioButton radioHeight60 =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHeight60 == null) {
        break missingId;
      }

      id = R.id.radio_height_70;
      MaterialRadioButton radioHeight70 =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHeight70 == null) {
        break missingId;
      }

      id = R.id.radio_height_80;
      MaterialRadioButton radioHeight80 =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHeight80 == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SheetExamBottomQuestionPanelHeightSettingBinding((LinearLayout) rootView,
          groupType, radioHeight25, radioHeight40, radioHeight50, radioHeight60, radioHeight70,
          radioHeight80);
    }
    // If radio_height_60 is the first id without a view, the three lookups before it succeed, and
    // the message names id/radio_height_60.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
