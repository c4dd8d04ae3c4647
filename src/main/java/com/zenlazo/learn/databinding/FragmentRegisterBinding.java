/*
 * Gives typed access to the views of the email registration layout under a LinearLayout root. The
 * inflate overloads build the tree from R.layout.fragment_register and pass its root to bind. bind
 * looks up six views in field order and, when all are found, returns a binding whose final fields
 * keep them. Otherwise it throws a NullPointerException naming the first view it could not find.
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

/** Binds fragment_register: the email register; every view below is required. */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root class fails there
   * with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  public final AppCompatEditText editEmail;
  public final AppCompatEditText editPassword;
  public final AppCompatEditText editNickname;
  public final AppCompatCheckBox checkboxPrivacy;
  public final ColorButton btnRegister;

  private FragmentRegisterBinding(LinearLayout rootView, Toolbar toolbar, AppCompatEditText editEmail, AppCompatEditText editPassword, AppCompatEditText editNickname, AppCompatCheckBox checkboxPrivacy, ColorButton btnRegister) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editNickname = editNickname;
    this.checkboxPrivacy = checkboxPrivacy;
    this.btnRegister = btnRegister;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false keeps bind working on the layout's own root; when attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterBinding bind(View rootView) {
    // Holds the id being tried; a layout lacking both edit_nickname and checkbox_privacy fails
    // naming edit_nickname, since the lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The generic result is cast on assignment, so a view with this id but of the wrong class
      // throws ClassCastException rather than counting as missing.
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

      id = R.id.edit_nickname;
      AppCompatEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_register;
      ColorButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // All six lookups passed; the final fields keep these views for the binding's life, all from
      // this one inflated tree.
      return new FragmentRegisterBinding((LinearLayout) rootView, toolbar, editEmail, editPassword, editNickname, checkboxPrivacy, btnRegister);
    }
    // getResourceName gives the full name, of the form package:id/edit_nickname, so the message
    // says which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
