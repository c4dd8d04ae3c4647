/*
 * Binds the sheet_review_ratio_setting layout, which is a LinearLayout root holding a RadioGroup
 * and eight MaterialRadioButtons. Seven of the buttons are numbered, and the eighth is the NoLimit
 * option. Either inflate overload produces the view tree and calls bind. bind checks all nine
 * children in a fixed order before it constructs the binding. The result exposes every button as a
 * public final field, so callers can check or read each option without another lookup.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetReviewRatioSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The group is bound on its own field. Button membership in it comes from the layout.
   */
  public final RadioGroup groupType;

  public final MaterialRadioButton radioRatio1;

  public final MaterialRadioButton radioRatio2;

  public final MaterialRadioButton radioRatio3;

  public final MaterialRadioButton radioRatio4;

  public final MaterialRadioButton radioRatio5;

  public final MaterialRadioButton radioRatio6;

  public final MaterialRadioButton radioRatio7;

  /**
   * This button is bound like the numbered ones and is the last lookup in bind.
   */
  public final MaterialRadioButton radioRatioNoLimit;

  private SheetReviewRatioSettingBinding(LinearLayout rootView,
      RadioGroup groupType, MaterialRadioButton radioRatio1,
      MaterialRadioButton radioRatio2, MaterialRadioButton radioRatio3,
      MaterialRadioButton radioRatio4, MaterialRadioButton radioRatio5,
      MaterialRadioButton radioRatio6, MaterialRadioButton radioRatio7,
      MaterialRadioButton radioRatioNoLimit) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioRatio1 = radioRatio1;
    this.radioRatio2 = radioRatio2;
    this.radioRatio3 = radioRatio3;
    this.radioRatio4 = radioRatio4;
    this.radioRatio5 = radioRatio5;
    this.radioRatio6 = radioRatio6;
    this.radioRatio7 = radioRatio7;
    this.radioRatioNoLimit = radioRatioNoLimit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SheetReviewRatioSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent helps the inflater resolve layout parameters, and attaching happens only
   * afterwards, when attachToParent is true.
   */
  public static SheetReviewRatioSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_review_ratio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetReviewRatioSettingBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming the view
    // that is absent. For example, if radioRatio3 and radioRatio5 are both missing, only
    // radioRatio3 is reported.
    missingId: {
      id = R.id.groupType;
      RadioGroup groupType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radioRatio1;
      // Each cast assumes the view under this ID is a MaterialRadioButton, and a different widget
      // type throws ClassCastException instead.
      MaterialRadioButton radioRatio1 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatio1 == null) {
        break missingId;
      }

      id = R.id.radioRatio2;
      MaterialRadioButton radioRatio2 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatio2 == null) {
        break missingId;
      }

      id = R.id.radioRatio3;
      MaterialRadioButton radioRatio3 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatio3 == null) {
        break missingId;
      }

      id = R.id.radioRatio4;
      MaterialRadioButton radioRatio4 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatio4 == null) {
        break missingId;
      }

      id = R.id.radioRatio5;
      MaterialRadioButton radioRatio5 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatio5 == null) {
        break missingId;
      }

      id = R.id.radioRatio6;
      MaterialRadioButton radioRatio6 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatio6 == null) {
        break missingId;
      }

      id = R.id.radioRatio7;
      MaterialRadioButton radioRatio7 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatio7 == null) {
        break missingId;
      }

      id = R.id.radioRatioNoLimit;
      MaterialRadioButton radioRatioNoLimit = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRatioNoLimit == null) {
        break missingId;
      }

      // The construction is reached only after all nine lookups return non-null. The root is cast
      // to LinearLayout, which fails if the layout's root element is another type.
      return new SheetReviewRatioSettingBinding((LinearLayout) rootView, groupType, radioRatio1,
          radioRatio2, radioRatio3, radioRatio4, radioRatio5, radioRatio6, radioRatio7,
          radioRatioNoLimit);
    }
    // The numeric ID is resolved to its resource name for the message. An ID unknown to these
    // Resources would make getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
