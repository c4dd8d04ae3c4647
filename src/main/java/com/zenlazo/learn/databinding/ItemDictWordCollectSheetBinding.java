/*
 * Holds typed references to four child views of one inflated row rooted in a ConstraintLayout: a
 * ColorButton, an AppCompatCheckBox and two TextViews. inflate loads
 * R.layout.item_dict_word_collect_sheet and passes the root to bind. bind resolves each child by
 * id and only then calls the private constructor, so a returned binding always has every field
 * set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBindings;

public final class ItemDictWordCollectSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonDefault;

  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemDictWordCollectSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonDefault, @NonNull AppCompatCheckBox checkboxSelect,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonDefault = buttonDefault;
    this.checkboxSelect = checkboxSelect;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordCollectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordCollectSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build layout params for the root. The root is attached
    // separately below, so bind always receives the item itself.
    View root = inflater.inflate(R.layout.item_dict_word_collect_sheet, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button_default, checkbox_select, text_name, then text_num. The first absent id is
   * the one named in the exception, and the ids after it are not searched.
   */
  @NonNull
  public static ItemDictWordCollectSheetBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_default;
      ColorButton buttonDefault = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDefault == null) {
        break missingId;
      }

      id = R.id.checkbox_select;
      AppCompatCheckBox checkboxSelect = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a ConstraintLayout, even if every
      // child was found.
      return new ItemDictWordCollectSheetBinding((ConstraintLayout) rootView, buttonDefault,
          checkboxSelect, textName, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
