/*
 * Holds typed references to the views of the password reset layout, so a screen can reach them
 * without looking them up again. The inflate overloads build the view tree from
 * R.layout.fragment_pwd_forgot and pass its root to bind. bind finds each view under that root in
 * a fixed order and returns a binding holding all of them, or throws naming the first one it could
 * not find. The fields are final and set once by the private constructor, so a binding can only
 * come from bind.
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

/** Binds fragment_pwd_forgot: the phone number or email, the code sent to it, the new password; every view below is required. */
public final class FragmentPwdForgotBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose root is another view class fails
   * there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  public final AppCompatEditText editAccount;
  public final AppCompatEditText editVerifyCode;
  public final CountDownButton btnSendCode;
  public final AppCompatEditText editPassword;
  public final AppCompatCheckBox checkboxPassword;
  public final ColorButton btnReset;

  private FragmentPwdForgotBinding(LinearLayout rootView, Toolbar toolbar, AppCompatEditText editAccount, AppCompatEditText editVerifyCode, CountDownButton btnSendCode, AppCompatEditText editPassword, AppCompatCheckBox checkboxPassword, ColorButton btnReset) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editAccount = editAccount;
    this.editVerifyCode = editVerifyCode;
    this.btnSendCode = btnSendCode;
    this.editPassword = editPassword;
    this.checkboxPassword = checkboxPassword;
    this.btnReset = btnReset;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  public static FragmentPwdForgotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPwdForgotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the view is added exactly once by addView below and
    // bind always gets the layout's own root rather than the parent; a non-null parent here only
    // lends layout parameters. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_pwd_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPwdForgotBinding bind(View rootView) {
    // id always holds the identifier being tried, so after a break it names the missing view; a
    // layout lacking both edit_verify_code and btn_send_code fails naming edit_verify_code.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Assigning the generic result to a typed local adds a cast, so a view with this id but of
      // another class throws ClassCastException instead of giving null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_account;
      AppCompatEditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      AppCompatEditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      CountDownButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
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

      id = R.id.btn_reset;
      ColorButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      return new FragmentPwdForgotBinding((LinearLayout) rootView, toolbar, editAccount, editVerifyCode, btnSendCode, editPassword, checkboxPassword, btnReset);
    }
    // Reached only through a break; getResourceName gives the full name, of the form
    // package:id/edit_verify_code, so the message says which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
