/*
 * Binds a two-button switch layout: a RelativeLayout root holding left and right ColorButtons.
 * inflate builds the tree and, if asked, attaches it to parent before bind looks up both buttons
 * by id. A missing button raises a NullPointerException with its resource name, and the root cast
 * happens last.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwitch2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton switchLeft;

  @NonNull
  public final ColorButton switchRight;

  /**
   * Left and right have the same type, so only the argument order in bind keeps them from being
   * swapped.
   */
  private LayoutSwitch2Binding(@NonNull RelativeLayout rootView, @NonNull ColorButton switchLeft,
      @NonNull ColorButton switchRight) {
    this.rootView = rootView;
    this.switchLeft = switchLeft;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so layout params come from parent while bind still gets the
    // layout's own root; attachToParent true with a null parent throws at addView.
    View view = inflater.inflate(R.layout.layout_switch_2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutSwitch2Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.switch_left;
      ColorButton switchLeft = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_right;
      ColorButton switchRight = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      return new LayoutSwitch2Binding((RelativeLayout) rootView, switchLeft, switchRight);
    }
    // Reached only through a break, so id names whichever button was missing, with left checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
