/*
 * Holds typed references into one inflated row rooted in a LinearLayout: a nested LinearLayout, a
 * TextView and a ColorButton. inflate creates the views from R.layout.item_dict_word_detail_inter,
 * and bind resolves the three children by id. bind throws on the first absent child, so every
 * public field of a returned binding is set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDictWordDetailInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutExamples;

  @NonNull
  public final TextView textInter;

  /**
   * The field is typed ColorButton, so the view found under text_pos must be that class, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final ColorButton textPos;

  private ItemDictWordDetailInterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutExamples, @NonNull TextView textInter,
      @NonNull ColorButton textPos) {
    this.rootView = rootView;
    this.layoutExamples = layoutExamples;
    this.textInter = textInter;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the root view itself. Adding it to parent is
    // done by hand below, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dict_word_detail_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailInterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // If layout_examples is absent, the message names it even when text_inter and text_pos are
      // absent too, because the search stops here.
      id = R.id.layout_examples;
      LinearLayout layoutExamples = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExamples == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_pos;
      ColorButton textPos = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textPos == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ItemDictWordDetailInterBinding((LinearLayout) rootView, layoutExamples, textInter,
          textPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
