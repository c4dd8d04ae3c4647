/*
 * Binds a LinearLayout-rooted settings sheet that holds a ColorButton, a RadioGroup, six
 * MaterialRadioButtons and a TextView, each exposed as a final field. inflate builds the tree and
 * delegates to bind; bind also accepts a root inflated elsewhere. bind checks all nine children in
 * a fixed order and creates the instance through the private constructor only when every one is
 * present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetFontScaleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonRestart;

  @NonNull
  public final RadioGroup groupFontScale;

  @NonNull
  public final MaterialRadioButton radioExtraLarge;

  @NonNull
  public final MaterialRadioButton radioFollowSystem;

  @NonNull
  public final MaterialRadioButton radioLarge;

  @NonNull
  public final MaterialRadioButton radioMega;

  @NonNull
  public final MaterialRadioButton radioNormal;

  @NonNull
  public final MaterialRadioButton radioSmall;

  @NonNull
  public final TextView textTip;

  private SheetFontScaleSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonRestart, @NonNull RadioGroup groupFontScale,
      @NonNull MaterialRadioButton radioExtraLarge,
      @NonNull MaterialRadioButton radioFollowSystem, @NonNull MaterialRadioButton radioLarge,
      @NonNull MaterialRadioButton radioMega, @NonNull MaterialRadioButton radioNormal,
      @NonNull MaterialRadioButton radioSmall, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.buttonRestart = buttonRestart;
    this.groupFontScale = groupFontScale;
    this.radioExtraLarge = radioExtraLarge;
    this.radioFollowSystem = radioFollowSystem;
    this.radioLarge = radioLarge;
    this.radioMega = radioMega;
    this.radioNormal = radioNormal;
    this.radioSmall = radioSmall;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFontScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFontScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand, after inflating without attaching, keeps the return value as the
    // sheet's LinearLayout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.sheet_font_scale_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFontScaleSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is the first lookup, so if it is absent it is the one reported, whatever else
      // is missing. A null result breaks out of the labeled block before any later child is
      // searched for.
      id = R.id.button_restart;
      ColorButton buttonRestart = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRestart == null) {
        break missingId;
      }

      id = R.id.group_font_scale;
      RadioGroup groupFontScale = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupFontScale == null) {
        break missingId;
      }

      id = R.id.radio_extra_large;
      MaterialRadioButton radioExtraLarge =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioExtraLarge == null) {
        break missingId;
      }

      id = R.id.radio_follow_system;
      MaterialRadioButton radioFollowSystem =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioFollowSystem == null) {
        break missingId;
      }

      id = R.id.radio_large;
      MaterialRadioButton radioLarge =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioLarge == null) {
        break missingId;
      }

      id = R.id.radio_mega;
      MaterialRadioButton radioMega =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMega == null) {
        break missingId;
      }

      id = R.id.radio_normal;
      MaterialRadioButton radioNormal =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.radio_small;
      MaterialRadioButton radioSmall =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioSmall == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means the button, the group and all six radio buttons
      // were found.
      id = R.id.text_tip;
      TextView textTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new SheetFontScaleSettingBinding((LinearLayout) rootView, buttonRestart, groupFontScale,
          radioExtraLarge, radioFollowSystem, radioLarge, radioMega, radioNormal, radioSmall,
          textTip);
    }
    // id still holds the lookup that failed. For example, if radio_mega is the first missing
    // child, the four lookups before it succeed and the message ends in id/radio_mega.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
