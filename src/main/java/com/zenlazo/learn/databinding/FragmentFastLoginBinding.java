/*
 * Binds the fast-login layout and exposes sixteen of its descendant views as final fields: two
 * LinearLayouts, two CardViews, a checkbox, five Guidelines, an ImageView, four text views and a
 * MyToolbar. inflate builds R.layout.fragment_fast_login and passes the root to bind. bind
 * resolves all sixteen ids in turn and constructs the object only after every one is found;
 * otherwise it throws a NullPointerException naming the first id that failed. getRoot returns the
 * ConstraintLayout root that bind received.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, since the constructor is private. All fields are final, so the
 * bound views cannot be replaced after construction.
 */
public final class FragmentFastLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not a button class; bind casts the view under button_phone_login to
   * exactly this type.
   */
  @NonNull
  public final LinearLayout buttonPhoneLogin;

  /**
   * This field and the next are CardViews, while their neighbours are LinearLayouts. bind's casts
   * must agree with the view classes in the layout, or they throw ClassCastException.
   */
  @NonNull
  public final CardView buttonQqLogin;

  @NonNull
  public final CardView buttonWechatLogin;

  @NonNull
  public final LinearLayout buttonWeiboLogin;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  /**
   * The five Guideline fields are required like every other view. If any of them is absent from
   * the layout, bind throws rather than leaving the field null.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView splashImgIcon;

  @NonNull
  public final TextView splashTxtAppName;

  @NonNull
  public final TextView textLastLoginType;

  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textView3;

  /**
   * Declared as MyToolbar, so the view under R.id.toolbar must be that class or a subclass for
   * bind's cast to succeed.
   */
  @NonNull
  public final MyToolbar toolbar;

  /**
   * Arguments arrive in the order bind finds the views. Several parameters share a type, such as
   * the five Guidelines, so swapping two arguments would still compile but would bind the wrong
   * view to a field.
   */
  private FragmentFastLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonPhoneLogin, @NonNull CardView buttonQqLogin,
      @NonNull CardView buttonWechatLogin, @NonNull LinearLayout buttonWeiboLogin,
      @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull Guideline guideline33,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline39, @NonNull Guideline guideline9,
      @NonNull ImageView splashImgIcon, @NonNull TextView splashTxtAppName,
      @NonNull TextView textLastLoginType, @NonNull AppCompatTextView textPrivacy,
      @NonNull TextView textView3, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonPhoneLogin = buttonPhoneLogin;
    this.buttonQqLogin = buttonQqLogin;
    this.buttonWechatLogin = buttonWechatLogin;
    this.buttonWeiboLogin = buttonWeiboLogin;
    this.checkboxPrivacy = checkboxPrivacy;
    this.guideline33 = guideline33;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline39 = guideline39;
    this.guideline9 = guideline9;
    this.splashImgIcon = splashImgIcon;
    this.splashTxtAppName = splashTxtAppName;
    this.textLastLoginType = textLastLoginType;
    this.textPrivacy = textPrivacy;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root rather than the parent is returned and handed
    // to bind. Attaching is then done explicitly, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The sixteen lookups run in field order and stop at the first null. For example, if the first
    // four succeed but checkbox_privacy is absent, id holds R.id.checkbox_privacy on exit, and the
    // guideline lookups and everything after them never run.
    missingId: {
      id = R.id.button_phone_login;
      LinearLayout buttonPhoneLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneLogin == null) {
        break missingId;
      }

      id = R.id.button_qq_login;
      CardView buttonQqLogin = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonQqLogin == null) {
        break missingId;
      }

      id = R.id.button_wechat_login;
      CardView buttonWechatLogin = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonWechatLogin == null) {
        break missingId;
      }

      id = R.id.button_weibo_login;
      LinearLayout buttonWeiboLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonWeiboLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.guideline33;
      // A Guideline is a View, so findChildViewById can return it. The cast throws
      // ClassCastException if this id names a different view class.
      Guideline guideline33 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.splash_img_icon;
      ImageView splashImgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashImgIcon == null) {
        break missingId;
      }

      id = R.id.splash_txt_app_name;
      TextView splashTxtAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashTxtAppName == null) {
        break missingId;
      }

      id = R.id.text_last_login_type;
      TextView textLastLoginType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLastLoginType == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      AppCompatTextView textPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also looked up by the explore binding as a Toolbar. Here the search is
      // confined to this rootView, so the same id resolves to this layout's view and is cast to
      // MyToolbar.
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException after
      // all sixteen lookups have succeeded.
      return new FragmentFastLoginBinding((ConstraintLayout) rootView, buttonPhoneLogin,
          buttonQqLogin, buttonWechatLogin, buttonWeiboLogin, checkboxPrivacy, guideline33,
          guideline36, guideline37, guideline39, guideline9, splashImgIcon, splashTxtAppName,
          textLastLoginType, textPrivacy, textView3, toolbar);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
