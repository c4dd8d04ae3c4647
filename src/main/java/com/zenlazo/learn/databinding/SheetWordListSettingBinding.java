/*
 * Binds the word-list settings sheet, a LinearLayout with five SwitchMaterial toggles, to typed
 * fields. inflate builds the layout and hands it to bind, which looks up each switch by ID in a
 * fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first ID that is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SheetWordListSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchCollect;

  @NonNull
  public final SwitchMaterial switchEasy;

  @NonNull
  public final SwitchMaterial switchInter;

  @NonNull
  public final SwitchMaterial switchKanjiMark;

  @NonNull
  public final SwitchMaterial switchWord;

  private SheetWordListSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchCollect, @NonNull SwitchMaterial switchEasy,
      @NonNull SwitchMaterial switchInter, @NonNull SwitchMaterial switchKanjiMark,
      @NonNull SwitchMaterial switchWord) {
    this.rootView = rootView;
    this.switchCollect = switchCollect;
    this.switchEasy = switchEasy;
    this.switchInter = switchInter;
    this.switchKanjiMark = switchKanjiMark;
    this.switchWord = switchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, the root of the inflated sheet.
    return rootView;
  }

  @NonNull
  public static SheetWordListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetWordListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent
    // on the next line, which fails if parent is null.
    View root = inflater.inflate(R.layout.sheet_word_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetWordListSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so breaking out of this block lets the code after it
    // report exactly which view was missing; lookups run in declared order, so the first absent
    // switch is the one reported.
    missingId: {
      id = R.id.switch_collect;
      SwitchMaterial switchCollect = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_collect);
      if (switchCollect == null) {
        break missingId;
      }

      id = R.id.switch_easy;
      SwitchMaterial switchEasy = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_easy);
      if (switchEasy == null) {
        break missingId;
      }

      id = R.id.switch_inter;
      SwitchMaterial switchInter = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_inter);
      if (switchInter == null) {
        break missingId;
      }

      id = R.id.switch_kanji_mark;
      SwitchMaterial switchKanjiMark = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_kanji_mark);
      if (switchKanjiMark == null) {
        break missingId;
      }

      id = R.id.switch_word;
      SwitchMaterial switchWord = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_word);
      if (switchWord == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException even when
      // all five switches were found.
      return new SheetWordListSettingBinding((LinearLayout) rootView, switchCollect, switchEasy,
          switchInter, switchKanjiMark, switchWord);
    }
    // getResourceName gives the full "package:type/entry" name of the missing ID for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
