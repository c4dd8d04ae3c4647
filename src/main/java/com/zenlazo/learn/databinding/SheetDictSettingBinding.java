/*
 * Binds a LinearLayout-rooted settings sheet that holds a RadioGroup, three MaterialRadioButtons,
 * a TextView and three SwitchMaterial toggles, each kept in a final field. The inflate overloads
 * build the view tree and pass the root to bind; bind can also wrap a root inflated elsewhere.
 * bind looks up all eight children in a fixed order and calls the private constructor only when
 * every one of them is found.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetDictSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup is held as its own field beside the radio buttons. Its id name, group_type,
   * also appears in other bindings in this package, but each bind searches only under the root it
   * is given, so those lookups don't interfere.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final MaterialRadioButton radioHira;

  @NonNull
  public final MaterialRadioButton radioKata;

  @NonNull
  public final MaterialRadioButton radioRomaji;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchKanji;

  @NonNull
  public final SwitchMaterial switchSegment;

  @NonNull
  public final SwitchMaterial switchTranslate;

  private SheetDictSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupType,
      @NonNull MaterialRadioButton radioHira, @NonNull MaterialRadioButton radioKata,
      @NonNull MaterialRadioButton radioRomaji,
      @NonNull TextView settingTxtVoiceAutoPlayTitle, @NonNull SwitchMaterial switchKanji,
      @NonNull SwitchMaterial switchSegment, @NonNull SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioKata = radioKata;
    this.radioRomaji = radioRomaji;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchKanji = switchKanji;
    this.switchSegment = switchSegment;
    this.switchTranslate = switchTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDictSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDictSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually so that the returned root is the sheet's own LinearLayout. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dict_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDictSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The order of the lookups fixes which failure is reported. If radio_kata and switch_kanji are
    // both absent, the radio lookup comes first and breaks, so the message names id/radio_kata and
    // switch_kanji is never looked up.
    missingId: {
      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radio_hira;
      MaterialRadioButton radioHira =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHira == null) {
        break missingId;
      }

      id = R.id.radio_kata;
      MaterialRadioButton radioKata =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioKata == null) {
        break missingId;
      }

      id = R.id.radio_romaji;
      MaterialRadioButton radioRomaji =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioRomaji == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSegment == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      // All eight lookups succeeded when control reaches this line. Casting the root assumes a
      // LinearLayout and throws ClassCastException for any other type.
      return new SheetDictSettingBinding((LinearLayout) rootView, groupType, radioHira, radioKata,
          radioRomaji, settingTxtVoiceAutoPlayTitle, switchKanji, switchSegment, switchTranslate);
    }
    // Turning id into a resource name makes the message show the entry name rather than a bare
    // integer, for example id/switch_segment when that switch is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
