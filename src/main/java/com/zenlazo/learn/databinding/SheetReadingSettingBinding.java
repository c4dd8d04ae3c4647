/*
 * Binds the sheet_reading_setting layout, which is a LinearLayout root with two SwitchMaterial
 * toggles. The inflate overloads create the tree and delegate to bind. bind either returns a
 * binding holding both switches or throws NullPointerException naming the first absent ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetReadingSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchMaterial switchKanji;

  public final SwitchMaterial switchTranslate;

  private SheetReadingSettingBinding(LinearLayout rootView,
      SwitchMaterial switchKanji, SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.switchKanji = switchKanji;
    this.switchTranslate = switchTranslate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SheetReadingSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters only. The view is added to it manually when
   * attachToParent is true, and a null parent then fails at addView.
   */
  public static SheetReadingSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_reading_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetReadingSettingBinding bind(View rootView) {
    int id;
    // Kanji is checked before translate. If both are missing, the message names switch_kanji,
    // because id keeps the last ID tried.
    missingId: {
      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      return new SheetReadingSettingBinding((LinearLayout) rootView, switchKanji, switchTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
