/*
 * Inflates or binds a layout with three ColorButton children (left, middle, right) and keeps them
 * in final fields, so callers find each view once instead of on every use. Both inflate overloads
 * end in bind, which is also the entry point for a root that is already inflated. bind resolves
 * every child and then calls the private constructor, so an instance exists only when all three
 * were found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwitch3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton switchLeft;

  @NonNull
  public final ColorButton switchMiddle;

  @NonNull
  public final ColorButton switchRight;

  private LayoutSwitch3Binding(@NonNull LinearLayout rootView, @NonNull ColorButton switchLeft,
      @NonNull ColorButton switchMiddle, @NonNull ColorButton switchRight) {
    this.rootView = rootView;
    this.switchLeft = switchLeft;
    this.switchMiddle = switchMiddle;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the result
    // stays the layout's own root. Adding the view afterward attaches it, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_switch3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitch3Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.switch_left;
      ColorButton switchLeft = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_middle;
      ColorButton switchMiddle = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (switchMiddle == null) {
        break missingId;
      }

      id = R.id.switch_right;
      ColorButton switchRight = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException here.
      return new LayoutSwitch3Binding((LinearLayout) rootView, switchLeft, switchMiddle,
          switchRight);
    }
    // Only a break reaches this line, and id still holds the child that was not found. For
    // example, a missing middle button leaves R.id.switch_middle, so the message ends in
    // id/switch_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
