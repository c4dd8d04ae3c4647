/*
 * Binds the sheet_segment_setting layout, which has a RadioGroup with three radio buttons, two
 * title TextViews and three SwitchMaterial toggles under a LinearLayout root. inflate creates the
 * view tree and passes its root to bind. bind resolves each of the nine children by ID in order
 * and stops at the first one missing. The private constructor only stores the references, so a
 * binding exists only when every view was found.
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

public final class SheetSegmentSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioGroup groupType;

  public final MaterialRadioButton radioHira;

  public final MaterialRadioButton radioKata;

  public final MaterialRadioButton radioRomaji;

  /**
   * The two title TextViews are bound next to the switches. Their relation to switchPos and
   * switchSegment is set by the layout, not by this class.
   */
  public final TextView settingTxtPosTitle;

  public final TextView settingTxtSegmentTitle;

  public final SwitchMaterial switchKanji;

  public final SwitchMaterial switchPos;

  public final SwitchMaterial switchSegment;

  private SheetSegmentSettingBinding(LinearLayout rootView, RadioGroup groupType,
      MaterialRadioButton radioHira, MaterialRadioButton radioKata,
      MaterialRadioButton radioRomaji, TextView settingTxtPosTitle,
      TextView settingTxtSegmentTitle, SwitchMaterial switchKanji,
      SwitchMaterial switchPos, SwitchMaterial switchSegment) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioKata = radioKata;
    this.radioRomaji = radioRomaji;
    this.settingTxtPosTitle = settingTxtPosTitle;
    this.settingTxtSegmentTitle = settingTxtSegmentTitle;
    this.switchKanji = switchKanji;
    this.switchPos = switchPos;
    this.switchSegment = switchSegment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is returned detached, and the caller must add getRoot() to a
   * hierarchy.
   */
  public static SheetSegmentSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated without attaching and is added with addView only when
   * attachToParent is true. A null parent combined with true fails there.
   */
  public static SheetSegmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_segment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetSegmentSettingBinding bind(View rootView) {
    int id;
    // The lookups run in declared order: group, the three buttons, two titles, then kanji, pos and
    // segment. The first null leaves the block with id naming that view.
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
      id = R.id.setting_txt_pos_title;
      TextView settingTxtPosTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtPosTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_segment_title;
      TextView settingTxtSegmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtSegmentTitle == null) {
        break missingId;
      }

      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_pos;
      SwitchMaterial switchPos = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchPos == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSegment == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups are non-null. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new SheetSegmentSettingBinding((LinearLayout) rootView, groupType, radioHira, radioKata,
          radioRomaji, settingTxtPosTitle, settingTxtSegmentTitle, switchKanji, switchPos,
          switchSegment);
    }
    // The message carries the readable resource name of the failing ID, such as
    // "com.zenlazo.learn:id/switch_pos" when that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
