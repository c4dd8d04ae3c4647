/*
 * Wraps the layout_kana_choice_panel view tree in typed handles for four option buttons and their
 * four images. inflate builds the tree and delegates to bind, which resolves all eight views by id
 * before constructing the binding, so a binding either holds every view or is never created.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

/**
 * Handles for layout_kana_choice_panel: four option buttons, each with its result mark.
 */
public final class LayoutKanaChoicePanelBinding implements ViewBinding {
  /**
   * Holds the root after bind's cast; a top view other than LinearLayout throws ClassCastException
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonOptionA;

  @NonNull
  public final ColorButton buttonOptionB;

  @NonNull
  public final ColorButton buttonOptionC;

  @NonNull
  public final ColorButton buttonOptionD;

  @NonNull
  public final ImageView imageOptionA;

  @NonNull
  public final ImageView imageOptionB;

  @NonNull
  public final ImageView imageOptionC;

  @NonNull
  public final ImageView imageOptionD;

  private LayoutKanaChoicePanelBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonOptionA, @NonNull ColorButton buttonOptionB,
      @NonNull ColorButton buttonOptionC, @NonNull ColorButton buttonOptionD,
      @NonNull ImageView imageOptionA, @NonNull ImageView imageOptionB,
      @NonNull ImageView imageOptionC, @NonNull ImageView imageOptionD) {
    this.rootView = rootView;
    this.buttonOptionA = buttonOptionA;
    this.buttonOptionB = buttonOptionB;
    this.buttonOptionC = buttonOptionC;
    this.buttonOptionD = buttonOptionD;
    this.imageOptionA = imageOptionA;
    this.imageOptionB = imageOptionB;
    this.imageOptionC = imageOptionC;
    this.imageOptionD = imageOptionD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the XML root's layout parameters are dropped; the three-argument form keeps
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout parameters, and addView
    // below attaches, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_kana_choice_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons are checked before images, A through D each time: with buttonOptionC and
      // imageOptionA both absent, id still holds buttonOptionC when the block breaks, and that is
      // the name reported.
      id = R.id.buttonOptionA;
      ColorButton buttonOptionA = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionA == null) {
        break missingId;
      }

      id = R.id.buttonOptionB;
      ColorButton buttonOptionB = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionB == null) {
        break missingId;
      }

      id = R.id.buttonOptionC;
      ColorButton buttonOptionC = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionC == null) {
        break missingId;
      }

      id = R.id.buttonOptionD;
      ColorButton buttonOptionD = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionD == null) {
        break missingId;
      }

      id = R.id.imageOptionA;
      ImageView imageOptionA = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionA == null) {
        break missingId;
      }

      id = R.id.imageOptionB;
      ImageView imageOptionB = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionB == null) {
        break missingId;
      }

      id = R.id.imageOptionC;
      ImageView imageOptionC = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionC == null) {
        break missingId;
      }

      id = R.id.imageOptionD;
      ImageView imageOptionD = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionD == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the buttons share one type and the images
      // another, so the compiler cannot catch two of them passed in swapped positions.
      return new LayoutKanaChoicePanelBinding((LinearLayout) rootView, buttonOptionA,
          buttonOptionB, buttonOptionC, buttonOptionD, imageOptionA, imageOptionB, imageOptionC,
          imageOptionD);
    }
    // id is the first id whose lookup came back null; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
