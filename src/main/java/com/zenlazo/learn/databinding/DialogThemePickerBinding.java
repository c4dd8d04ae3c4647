/*
 * View binding for the theme picker dialog layout, with nine colour option layouts, a cancel
 * button and a button panel. inflate loads the layout, optionally attaches it, and passes the root
 * to bind. bind looks up all eleven children by ID in a fixed order. It either returns a binding
 * that holds them as final fields or throws with the resource name of the first child not found.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

// 定义一个名为DialogThemePickerBinding的类，实现ViewBinding接口
public final class DialogThemePickerBinding implements ViewBinding {
  // 定义一个名为buttonPanel的RelativeLayout
  @NonNull
  public final RelativeLayout buttonPanel;

  // 定义一个名为themePickerBlue的LinearLayout
  @NonNull
  public final LinearLayout themePickerBlue;

  // 定义一个名为themePickerBrown的LinearLayout
  @NonNull
  public final LinearLayout themePickerBrown;

  // 定义一个名为themePickerCancel的AppCompatButton
  @NonNull
  public final AppCompatButton themePickerCancel;

  // 定义一个名为themePickerGreen的LinearLayout
  @NonNull
  public final LinearLayout themePickerGreen;

  // 定义一个名为themePickerOrange的LinearLayout
  @NonNull
  public final LinearLayout themePickerOrange;

  // 定义一个名为themePickerPink的LinearLayout
  @NonNull
  public final LinearLayout themePickerPink;

  // 定义一个名为themePickerPink2的LinearLayout
  @NonNull
  public final LinearLayout themePickerPink2;

  // 定义一个名为themePickerPurple的LinearLayout
  @NonNull
  public final LinearLayout themePickerPurple;

  // 定义一个名为themePickerRed的LinearLayout
  @NonNull
  public final LinearLayout themePickerRed;

  // 定义一个名为themePickerYellow的LinearLayout
  @NonNull
  public final LinearLayout themePickerYellow;

  // 定义一个名为rootView的LinearLayout
  private final LinearLayout rootView;

  // 定义一个名为DialogThemePickerBinding的构造函数
  private DialogThemePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonPanel, @NonNull LinearLayout themePickerBlue,
      @NonNull LinearLayout themePickerBrown, @NonNull AppCompatButton themePickerCancel,
      @NonNull LinearLayout themePickerGreen, @NonNull LinearLayout themePickerOrange,
      @NonNull LinearLayout themePickerPink, @NonNull LinearLayout themePickerPink2,
      @NonNull LinearLayout themePickerPurple, @NonNull LinearLayout themePickerRed,
      @NonNull LinearLayout themePickerYellow) {
    // Assignments only; the null checks already happened in bind, the sole caller.
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.themePickerBlue = themePickerBlue;
    this.themePickerBrown = themePickerBrown;
    this.themePickerCancel = themePickerCancel;
    this.themePickerGreen = themePickerGreen;
    this.themePickerOrange = themePickerOrange;
    this.themePickerPink = themePickerPink;
    this.themePickerPink2 = themePickerPink2;
    this.themePickerPurple = themePickerPurple;
    this.themePickerRed = themePickerRed;
    this.themePickerYellow = themePickerYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top-level LinearLayout of the layout, separate from the eleven child fields.
    return rootView;
  }

  @NonNull
  public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_theme_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all child lookups on the newly inflated root.
    return bind(root);
  }

  @NonNull
  public static DialogThemePickerBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so on failure it identifies the missing child.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the exception.
    missingId: {
      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.themePickerBlue;
      LinearLayout themePickerBlue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerBlue == null) {
        break missingId;
      }

      id = R.id.themePickerBrown;
      LinearLayout themePickerBrown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerBrown == null) {
        break missingId;
      }

      // The cancel control is an AppCompatButton, unlike the colour options, so a view of another
      // type under this ID fails at this cast.
      id = R.id.themePickerCancel;
      AppCompatButton themePickerCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (themePickerCancel == null) {
        break missingId;
      }

      id = R.id.themePickerGreen;
      LinearLayout themePickerGreen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerGreen == null) {
        break missingId;
      }

      id = R.id.themePickerOrange;
      LinearLayout themePickerOrange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerOrange == null) {
        break missingId;
      }

      id = R.id.themePickerPink;
      LinearLayout themePickerPink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerPink == null) {
        break missingId;
      }

      id = R.id.themePickerPink2;
      LinearLayout themePickerPink2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerPink2 == null) {
        break missingId;
      }

      id = R.id.themePickerPurple;
      LinearLayout themePickerPurple = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerPurple == null) {
        break missingId;
      }

      id = R.id.themePickerRed;
      LinearLayout themePickerRed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerRed == null) {
        break missingId;
      }

      id = R.id.themePickerYellow;
      LinearLayout themePickerYellow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (themePickerYellow == null) {
        break missingId;
      }

      // All eleven lookups succeeded. Casting the root to LinearLayout throws ClassCastException
      // if the layout root has another type.
      return new DialogThemePickerBinding((LinearLayout) rootView, buttonPanel, themePickerBlue,
          themePickerBrown, themePickerCancel, themePickerGreen, themePickerOrange, themePickerPink,
          themePickerPink2, themePickerPurple, themePickerRed, themePickerYellow);
    }
    // For example, if themePickerPink2 is missing, the seven views looked up before it were found
    // and the message gives themePickerPink2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
