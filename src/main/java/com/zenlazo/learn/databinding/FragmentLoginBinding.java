/*
 * Binds the phone login layout. It has twelve required child views: a toolbar, the phone and
 * verification-code fields, the SMS and login buttons, the privacy checkbox and text, the
 * password-login text and four image views. inflate creates the views, and bind looks each one up
 * by id in field order. The first absent view ends bind with a NullPointerException that names its
 * id, so callers never receive a partly filled binding. The views are public final fields, and the
 * root is returned through getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;

/** Binds fragment_login; every view below is required. */
public final class FragmentLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each of these is set once by the private constructor, which only bind calls, so the fields
   * never change after binding.
   */
  public final Toolbar toolbar;
  public final AppCompatEditText editPhone;
  public final AppCompatEditText editVerifyCode;
  public final CountDownButton btnSendSms;
  public final ColorButton btnLogin;
  public final AppCompatCheckBox checkboxPrivacy;
  public final TextView textPrivacy;
  public final TextView textPasswordLogin;
  public final ImageView imageEmail;
  public final ImageView imageWechat;
  public final ImageView imageQq;
  public final ImageView imageWeibo;

  private FragmentLoginBinding(LinearLayout rootView, Toolbar toolbar, AppCompatEditText editPhone, AppCompatEditText editVerifyCode, CountDownButton btnSendSms, ColorButton btnLogin, AppCompatCheckBox checkboxPrivacy, TextView textPrivacy, TextView textPasswordLogin, ImageView imageEmail, ImageView imageWechat, ImageView imageQq, ImageView imageWeibo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.btnSendSms = btnSendSms;
    this.btnLogin = btnLogin;
    this.checkboxPrivacy = checkboxPrivacy;
    this.textPrivacy = textPrivacy;
    this.textPasswordLogin = textPasswordLogin;
    this.imageEmail = imageEmail;
    this.imageWechat = imageWechat;
    this.imageQq = imageQq;
    this.imageWeibo = imageWeibo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    // The root comes back unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent, which bind needs. A
    // true attachToParent with a null parent throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    // id holds the id of the current lookup, so on a break it identifies the missing view.
    int id;
    // A failed lookup breaks out of this block, skips construction, and reaches the throw after
    // the block.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      AppCompatEditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      CountDownButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ColorButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_password_login;
      TextView textPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordLogin == null) {
        break missingId;
      }

      id = R.id.image_email;
      ImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.image_wechat;
      ImageView imageWechat = ViewBindings.findChildViewById(rootView, id);
      if (imageWechat == null) {
        break missingId;
      }

      id = R.id.image_qq;
      ImageView imageQq = ViewBindings.findChildViewById(rootView, id);
      if (imageQq == null) {
        break missingId;
      }

      id = R.id.image_weibo;
      ImageView imageWeibo = ViewBindings.findChildViewById(rootView, id);
      if (imageWeibo == null) {
        break missingId;
      }

      // All twelve lookups succeeded here. The cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, toolbar, editPhone, editVerifyCode, btnSendSms, btnLogin, checkboxPrivacy, textPrivacy, textPasswordLogin, imageEmail, imageWechat, imageQq, imageWeibo);
    }
    // getResourceName is reached only on failure and turns the id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
