/*
 * Binds a LinearLayout-rooted card settings sheet that holds a RadioGroup, three
 * MaterialRadioButtons, two TextViews and three SwitchMaterial toggles, each in a final field. The
 * inflate overloads create the tree and call bind; bind also wraps a root inflated elsewhere. bind
 * resolves all nine children in a fixed order and builds the instance only when each is found, so
 * every field is non-null once constructed.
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

public final class SheetKanaCardSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final MaterialRadioButton radioHira;

  @NonNull
  public final MaterialRadioButton radioHiraKata;

  @NonNull
  public final MaterialRadioButton radioKata;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchAutoPlay;

  @NonNull
  public final SwitchMaterial switchDisorder;

  @NonNull
  public final SwitchMaterial switchRomaji;

  @NonNull
  public final TextView textAutoPlay;

  private SheetKanaCardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupType, @NonNull MaterialRadioButton radioHira,
      @NonNull MaterialRadioButton radioHiraKata, @NonNull MaterialRadioButton radioKata,
      @NonNull TextView settingTxtVoiceAutoPlayTitle, @NonNull SwitchMaterial switchAutoPlay,
      @NonNull SwitchMaterial switchDisorder, @NonNull SwitchMaterial switchRomaji,
      @NonNull TextView textAutoPlay) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioHiraKata = radioHiraKata;
    this.radioKata = radioKata;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchAutoPlay = switchAutoPlay;
    this.switchDisorder = switchDisorder;
    this.switchRomaji = switchRomaji;
    this.textAutoPlay = textAutoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetKanaCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetKanaCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually keeps the returned value as the sheet root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_kana_card_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetKanaCardSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup either yields its view or breaks out with id on that child, so later children
    // are not looked up. For example, when radio_hira_kata and switch_romaji are both absent, only
    // radio_hira_kata is reported.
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

      id = R.id.radio_hira_kata;
      MaterialRadioButton radioHiraKata =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHiraKata == null) {
        break missingId;
      }

      id = R.id.radio_kata;
      MaterialRadioButton radioKata =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioKata == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_auto_play;
      SwitchMaterial switchAutoPlay =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switch_disorder;
      SwitchMaterial switchDisorder =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchDisorder == null) {
        break missingId;
      }

      id = R.id.switch_romaji;
      SwitchMaterial switchRomaji = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchRomaji == null) {
        break missingId;
      }

      id = R.id.text_auto_play;
      TextView textAutoPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAutoPlay == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new SheetKanaCardSettingBinding((LinearLayout) rootView, groupType, radioHira,
          radioHiraKata, radioKata, settingTxtVoiceAutoPlayTitle, switchAutoPlay, switchDisorder,
          switchRomaji, textAutoPlay);
    }
    // The resource name replaces the raw integer in the message. A missing text_auto_play, for
    // instance, yields a name ending in id/text_auto_play once the eight earlier lookups have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
