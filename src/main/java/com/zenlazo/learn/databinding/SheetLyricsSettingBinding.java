/*
 * Binds the sheet_lyrics_setting layout, which has a radio group with three radio buttons, a title
 * TextView and four switches. Inflation and binding are split. inflate creates the views and hands
 * the root to bind. bind can also wrap a root that was inflated somewhere else, as long as every
 * required ID is present below it. All fields are final and set once in the private constructor,
 * so a binding always refers to one complete set of views.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetLyricsSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The group and its buttons are bound as separate fields. Which buttons sit inside the group is
   * decided by the layout, not by this class.
   */
  public final RadioGroup groupType;

  public final MaterialRadioButton radioHira;

  public final MaterialRadioButton radioKata;

  public final MaterialRadioButton radioRomaji;

  /**
   * This uses the same resource ID as the kana sheet's title. Resource IDs are shared across
   * layouts, so each binding resolves the ID only below its own root.
   */
  public final TextView settingTxtVoiceAutoPlayTitle;

  public final SwitchMaterial switchKanji;

  public final SwitchMaterial switchSegment;

  public final SwitchMaterial switchSource;

  public final SwitchMaterial switchTranslate;

  private SheetLyricsSettingBinding(LinearLayout rootView, RadioGroup groupType,
      MaterialRadioButton radioHira, MaterialRadioButton radioKata,
      MaterialRadioButton radioRomaji, TextView settingTxtVoiceAutoPlayTitle,
      SwitchMaterial switchKanji, SwitchMaterial switchSegment,
      SwitchMaterial switchSource, SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioKata = radioKata;
    this.radioRomaji = radioRomaji;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchKanji = switchKanji;
    this.switchSegment = switchSegment;
    this.switchSource = switchSource;
    this.switchTranslate = switchTranslate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SheetLyricsSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetLyricsSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens afterwards, only when requested.
    // This lets the parent supply layout parameters without always adding the view.
    View root = inflater.inflate(R.layout.sheet_lyrics_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetLyricsSettingBinding bind(View rootView) {
    int id;
    // There are nine required lookups in declared order, and the first null jumps to the error
    // path with id set to that view's ID.
    missingId: {
      id = R.id.groupType;
      RadioGroup groupType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radioHira;
      MaterialRadioButton radioHira = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHira == null) {
        break missingId;
      }

      id = R.id.radioKata;
      MaterialRadioButton radioKata = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioKata == null) {
        break missingId;
      }

      id = R.id.radioRomaji;
      MaterialRadioButton radioRomaji = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRomaji == null) {
        break missingId;
      }

      // A view found under this ID that is not a TextView throws ClassCastException here instead
      // of the missing-view exception.
      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSegment == null) {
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

      return new SheetLyricsSettingBinding((LinearLayout) rootView, groupType, radioHira, radioKata,
          radioRomaji, settingTxtVoiceAutoPlayTitle, switchKanji, switchSegment, switchSource,
          switchTranslate);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" string, such as
    // "com.zenlazo.learn:id/switch_segment" when that switch is absent. The exception then carries
    // that readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
