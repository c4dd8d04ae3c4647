/*
 * Binds the email-and-password login layout, which has seven required views: a toolbar, the email
 * and password fields, the privacy checkbox, the login button, and the forgot-password and
 * register texts. inflate creates the views, and bind finds each one by id in that order. The
 * first missing view ends bind with a NullPointerException that names its id, so only complete
 * bindings are constructed.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

/** Binds fragment_login_email: the email and password login; every view below is required. */
public final class FragmentLoginEmailBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * These are assigned only in the private constructor, which is reached only after every lookup
   * in bind has succeeded.
   */
  public final Toolbar toolbar;
  public final AppCompatEditText editEmail;
  public final AppCompatEditText editPassword;
  public final AppCompatCheckBox checkboxPrivacy;
  public final ColorButton btnLogin;
  public final TextView textForgotPassword;
  public final TextView textRegister;

  private FragmentLoginEmailBinding(LinearLayout rootView, Toolbar toolbar, AppCompatEditText editEmail, AppCompatEditText editPassword, AppCompatCheckBox checkboxPrivacy, ColorButton btnLogin, TextView textForgotPassword, TextView textRegister) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.checkboxPrivacy = checkboxPrivacy;
    this.btnLogin = btnLogin;
    this.textForgotPassword = textForgotPassword;
    this.textRegister = textRegister;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginEmailBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentLoginEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the root for bind, not the parent.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginEmailBinding bind(View rootView) {
    // id tracks the current lookup, so that the code after the labeled block can name the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ColorButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.text_register;
      TextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLoginEmailBinding((LinearLayout) rootView, toolbar, editEmail, editPassword, checkboxPrivacy, btnLogin, textForgotPassword, textRegister);
    }
    // The numeric id is turned into its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
