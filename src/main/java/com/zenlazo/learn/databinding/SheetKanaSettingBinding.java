/*
 * Holds typed references to the views of the sheet_kana_setting layout, which are a LinearLayout
 * root, one title TextView and one SwitchMaterial. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each child by ID and returns a filled binding, or throws an
 * exception that names the first ID it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetKanaSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView settingTxtVoiceAutoPlayTitle;

  public final SwitchMaterial switchReviewScope;

  private SheetKanaSettingBinding(LinearLayout rootView,
      TextView settingTxtVoiceAutoPlayTitle, SwitchMaterial switchReviewScope) {
    this.rootView = rootView;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchReviewScope = switchReviewScope;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SheetKanaSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that layout parameters can be resolved, and the
   * inflater is always told not to attach. The view is then added by hand when attachToParent is
   * true, so a true flag with a null parent fails at addView.
   */
  public static SheetKanaSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_kana_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetKanaSettingBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block and skips the constructor. id still holds
    // the ID that failed, so if the title is missing the message names the title's ID.
    missingId: {
      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_review_scope;
      SwitchMaterial switchReviewScope = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchReviewScope == null) {
        break missingId;
      }

      return new SheetKanaSettingBinding((LinearLayout) rootView, settingTxtVoiceAutoPlayTitle,
          switchReviewScope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
