/*
 * Holds the views of the phone binding form: the toolbar, the phone and code fields, the send-code
 * button, the password field with its checkbox, and the bind button. inflate builds the layout,
 * and bind checks for all seven views beneath the root in declaration order. It stops at the first
 * one absent and throws with its resource name. Only a fully found set produces an instance, so no
 * field of a returned binding is null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;

/** Binds fragment_phone_bind: the phone number, its code, the password to log in with; every view below is required. */
public final class FragmentPhoneBindBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; it is the very view passed to bind, cast, so the layout
   * root must be of that type.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  public final AppCompatEditText editPhone;
  public final AppCompatEditText editVerifyCode;
  public final CountDownButton btnSendSms;
  public final AppCompatEditText editPassword;
  public final AppCompatCheckBox checkboxPassword;
  public final ColorButton btnBind;

  private FragmentPhoneBindBinding(LinearLayout rootView, Toolbar toolbar, AppCompatEditText editPhone, AppCompatEditText editVerifyCode, CountDownButton btnSendSms, AppCompatEditText editPassword, AppCompatCheckBox checkboxPassword, ColorButton btnBind) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.btnSendSms = btnSendSms;
    this.editPassword = editPassword;
    this.checkboxPassword = checkboxPassword;
    this.btnBind = btnBind;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPhoneBindBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller attaches the root itself if needed.
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneBindBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the value returned by inflate as the
    // layout's own root rather than the parent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhoneBindBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it holding the ID that was missing; with the
    // phone field absent it names edit_phone even though the toolbar was found.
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

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.checkbox_password;
      AppCompatCheckBox checkboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPassword == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      ColorButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      return new FragmentPhoneBindBinding((LinearLayout) rootView, toolbar, editPhone, editVerifyCode, btnSendSms, editPassword, checkboxPassword, btnBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
