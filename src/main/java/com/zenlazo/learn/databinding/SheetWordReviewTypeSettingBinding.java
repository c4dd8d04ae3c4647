/*
 * Binds the word review-type settings sheet to typed fields: a LinearLayout root holding one
 * RelativeLayout and nine SwitchMaterial toggles. inflate builds the layout and passes it to bind,
 * which looks up all ten child views by ID one after another. A single missing view aborts the
 * whole binding with a NullPointerException that names that view's resource, and no partly filled
 * binding is ever returned.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetWordReviewTypeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child that is not a switch; it is looked up first, so a missing container is
   * reported before any switch.
   */
  @NonNull
  public final RelativeLayout layoutKanaXuanyi;

  @NonNull
  public final SwitchMaterial switchCixuanKana;

  @NonNull
  public final SwitchMaterial switchKanaHwr;

  @NonNull
  public final SwitchMaterial switchKanaSpell;

  @NonNull
  public final SwitchMaterial switchKanaXuanci;

  @NonNull
  public final SwitchMaterial switchKanaXuanyi;

  @NonNull
  public final SwitchMaterial switchVoiceHwr;

  @NonNull
  public final SwitchMaterial switchVoiceInput;

  @NonNull
  public final SwitchMaterial switchVoiceXuanyi;

  @NonNull
  public final SwitchMaterial switchYixuanKana;

  /**
   * Private, so instances come only from bind once every view is known to exist, which is what
   * makes every field non-null.
   */
  private SheetWordReviewTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutKanaXuanyi, @NonNull SwitchMaterial switchCixuanKana,
      @NonNull SwitchMaterial switchKanaHwr, @NonNull SwitchMaterial switchKanaSpell,
      @NonNull SwitchMaterial switchKanaXuanci, @NonNull SwitchMaterial switchKanaXuanyi,
      @NonNull SwitchMaterial switchVoiceHwr, @NonNull SwitchMaterial switchVoiceInput,
      @NonNull SwitchMaterial switchVoiceXuanyi, @NonNull SwitchMaterial switchYixuanKana) {
    this.rootView = rootView;
    this.layoutKanaXuanyi = layoutKanaXuanyi;
    this.switchCixuanKana = switchCixuanKana;
    this.switchKanaHwr = switchKanaHwr;
    this.switchKanaSpell = switchKanaSpell;
    this.switchKanaXuanci = switchKanaXuanci;
    this.switchKanaXuanyi = switchKanaXuanyi;
    this.switchVoiceHwr = switchVoiceHwr;
    this.switchVoiceInput = switchVoiceInput;
    this.switchVoiceXuanyi = switchVoiceXuanyi;
    this.switchYixuanKana = switchYixuanKana;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that the sheet was bound from.
    return rootView;
  }

  @NonNull
  public static SheetWordReviewTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false inflates the sheet detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetWordReviewTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching, if requested, is done by
    // hand below.
    View root = inflater.inflate(R.layout.sheet_word_review_type_setting, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but with attachToParent set a null parent makes this
      // addView call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetWordReviewTypeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break from any step carries that ID to
    // the error below; the order of these ten steps decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.layout_kana_xuanyi;
      // A view with this ID that is not a RelativeLayout fails with ClassCastException here rather
      // than as a missing view.
      RelativeLayout layoutKanaXuanyi = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_kana_xuanyi);
      if (layoutKanaXuanyi == null) {
        break missingId;
      }

      id = R.id.switch_cixuan_kana;
      SwitchMaterial switchCixuanKana = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_cixuan_kana);
      if (switchCixuanKana == null) {
        break missingId;
      }

      id = R.id.switch_kana_hwr;
      SwitchMaterial switchKanaHwr = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_kana_hwr);
      if (switchKanaHwr == null) {
        break missingId;
      }

      id = R.id.switch_kana_spell;
      SwitchMaterial switchKanaSpell = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_kana_spell);
      if (switchKanaSpell == null) {
        break missingId;
      }

      id = R.id.switch_kana_xuanci;
      SwitchMaterial switchKanaXuanci = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_kana_xuanci);
      if (switchKanaXuanci == null) {
        break missingId;
      }

      id = R.id.switch_kana_xuanyi;
      SwitchMaterial switchKanaXuanyi = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_kana_xuanyi);
      if (switchKanaXuanyi == null) {
        break missingId;
      }

      id = R.id.switch_voice_hwr;
      SwitchMaterial switchVoiceHwr = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_voice_hwr);
      if (switchVoiceHwr == null) {
        break missingId;
      }

      id = R.id.switch_voice_input;
      SwitchMaterial switchVoiceInput = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_voice_input);
      if (switchVoiceInput == null) {
        break missingId;
      }

      id = R.id.switch_voice_xuanyi;
      SwitchMaterial switchVoiceXuanyi = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_voice_xuanyi);
      if (switchVoiceXuanyi == null) {
        break missingId;
      }

      id = R.id.switch_yixuan_kana;
      SwitchMaterial switchYixuanKana = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_yixuan_kana);
      if (switchYixuanKana == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root itself must be a LinearLayout for
      // this cast to pass.
      return new SheetWordReviewTypeSettingBinding((LinearLayout) rootView, layoutKanaXuanyi,
          switchCixuanKana, switchKanaHwr, switchKanaSpell, switchKanaXuanci, switchKanaXuanyi,
          switchVoiceHwr, switchVoiceInput, switchVoiceXuanyi, switchYixuanKana);
    }
    // The resource name is looked up only on the failure path, using the Resources of the view
    // being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
