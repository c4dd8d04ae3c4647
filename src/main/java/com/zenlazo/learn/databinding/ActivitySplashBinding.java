/*
 * View binding for the splash screen layout. It holds the privacy prompt with its agree and
 * disagree buttons, two splash icons, the app-name text, other texts and three guidelines. inflate
 * loads the layout, optionally attaches it to a parent, and hands the view to bind. bind looks up
 * each of the thirteen children by ID in a fixed order. The first lookup that returns null stops
 * binding and throws with that view's resource name; otherwise the root, cast to FrameLayout, and
 * all children become final fields.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBindings;

/**
 * 启动页视图绑定类
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * 同意按钮
   */
  @NonNull
  public final ColorButton buttonAgree;

  /**
   * 拒绝按钮
   */
  @NonNull
  public final ColorButton buttonDisagree;

  /**
   * 辅助线
   */
  @NonNull
  public final Guideline guideline33;

  /**
   * 辅助线
   */
  @NonNull
  public final Guideline guideline34;

  /**
   * 辅助线
   */
  @NonNull
  public final Guideline guideline9;

  /**
   * 隐私条款布局
   */
  @NonNull
  public final ConstraintLayout layoutPrivacy;

  /**
   * 启动页布局
   */
  @NonNull
  public final ConstraintLayout layoutSplash;

  /**
   * 启动页图标
   */
  @NonNull
  public final ImageView splashImgIcon;

  /**
   * 启动页图标
   */
  @NonNull
  public final ImageView splashImgIcon2;

  /**
   * 启动页应用名文本
   */
  @NonNull
  public final TextView splashTxtAppName;

  /**
   * 隐私条款文本
   */
  @NonNull
  public final TextView textPrivacy;

  /**
   * 隐私条款标题文本
   */
  @NonNull
  public final TextView textPrivacyTitle;

  /**
   * 文本
   */
  @NonNull
  public final TextView textView3;

  /**
   * The layout's top-level view. bind casts it to FrameLayout, so a different root type fails
   * there with ClassCastException.
   */
  private final FrameLayout rootView;

  /**
   * Private, so instances come only from bind after every child has been found non-null; that is
   * what backs the NonNull annotations.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ColorButton buttonAgree,
      @NonNull ColorButton buttonDisagree, @NonNull Guideline guideline33,
      @NonNull Guideline guideline34, @NonNull Guideline guideline9,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull ConstraintLayout layoutSplash,
      @NonNull ImageView splashImgIcon, @NonNull ImageView splashImgIcon2,
      @NonNull TextView splashTxtAppName, @NonNull TextView textPrivacy,
      @NonNull TextView textPrivacyTitle, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonDisagree = buttonDisagree;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline9 = guideline9;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSplash = layoutSplash;
    this.splashImgIcon = splashImgIcon;
    this.splashImgIcon2 = splashImgIcon2;
    this.splashTxtAppName = splashTxtAppName;
    this.textPrivacy = textPrivacy;
    this.textPrivacyTitle = textPrivacyTitle;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied by hand rather than passed to the inflater, so root is always the
    // layout's own top-level view, which bind expects. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the labeled block is left early, it holds the ID of
    // the view that was not found.
    int id;
    // Labeled block: each break jumps past the return to the exception code, giving one failure
    // path for all thirteen lookups.
    missingId: {
      id = R.id.buttonAgree;
      // The search runs under rootView. A view of another type under this ID would fail at the
      // cast rather than with the missing-view exception.
      ColorButton buttonAgree = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonDisagree;
      ColorButton buttonDisagree = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDisagree == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      ConstraintLayout layoutPrivacy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutSplash;
      ConstraintLayout layoutSplash = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.splashImgIcon;
      ImageView splashImgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashImgIcon == null) {
        break missingId;
      }

      id = R.id.splashImgIcon2;
      ImageView splashImgIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashImgIcon2 == null) {
        break missingId;
      }

      id = R.id.splashTxtAppName;
      TextView splashTxtAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashTxtAppName == null) {
        break missingId;
      }

      id = R.id.textPrivacy;
      TextView textPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textPrivacyTitle;
      TextView textPrivacyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Lookup order decides which missing ID is reported first. For example, if both guideline34
      // and textView3 are absent, the message names guideline34.
      return new ActivitySplashBinding((FrameLayout) rootView, buttonAgree, buttonDisagree,
          guideline33, guideline34, guideline9, layoutPrivacy, layoutSplash, splashImgIcon,
          splashImgIcon2, splashTxtAppName, textPrivacy, textPrivacyTitle, textView3);
    }
    // getResourceName gives the package-qualified name, such as package:id/textPrivacy, so the
    // message identifies the layout child directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
