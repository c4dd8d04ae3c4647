/*
 * Binds the sheet_listening_setting layout, whose LinearLayout root holds four SwitchMaterial
 * toggles. The inflate overloads create the tree and call bind. bind resolves every switch by ID
 * before it builds the immutable binding, so a caller never receives a binding with a null field.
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

public final class SheetListeningSettingBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, which returns it as a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final SwitchMaterial switchAutoScroll;

  public final SwitchMaterial switchKanji;

  public final SwitchMaterial switchSource;

  public final SwitchMaterial switchTranslate;

  private SheetListeningSettingBinding(LinearLayout rootView,
      SwitchMaterial switchAutoScroll, SwitchMaterial switchKanji,
      SwitchMaterial switchSource, SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.switchAutoScroll = switchAutoScroll;
    this.switchKanji = switchKanji;
    this.switchSource = switchSource;
    this.switchTranslate = switchTranslate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated view is left detached, and the caller must add getRoot() to a
   * hierarchy itself.
   */
  public static SheetListeningSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetListeningSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_listening_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetListeningSettingBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order: auto scroll, kanji, source, then translate. If
    // switch_kanji and switch_translate were both missing, only switch_kanji would be reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.switch_auto_scroll;
      SwitchMaterial switchAutoScroll = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchAutoScroll == null) {
        break missingId;
      }

      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_source;
      SwitchMaterial switchSource = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSource == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new SheetListeningSettingBinding((LinearLayout) rootView, switchAutoScroll,
          switchKanji, switchSource, switchTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
