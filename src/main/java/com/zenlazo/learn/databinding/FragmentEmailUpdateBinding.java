/*
 * Binds the fragment_email_update layout, a ConstraintLayout root holding an email field, a
 * verification-code field, two custom buttons, a clear icon, a title, a toolbar and three
 * guidelines, to typed final fields. Callers use an inflate method to build the tree, or bind to
 * wrap a tree they already have; both paths end in bind. bind resolves all ten children by id in a
 * fixed order. A binding exists only when every child was found, so its fields never hold null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmailUpdateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ColorButton btnLogin;

  public final CountDownButton btnSendSms;

  public final AppCompatEditText editEmail;

  public final AppCompatEditText editVerifyCode;

  /**
   * The guidelines are positioning aids for the ConstraintLayout, yet bind still treats them as
   * required and fails if one is absent.
   */
  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline5;

  public final ImageView imageClear;

  public final TextView textTitle;

  public final Toolbar toolbar;

  private FragmentEmailUpdateBinding(ConstraintLayout rootView,
      ColorButton btnLogin, CountDownButton btnSendSms,
      AppCompatEditText editEmail, AppCompatEditText editVerifyCode,
      Guideline guideline2, Guideline guideline3, Guideline guideline5,
      ImageView imageClear, TextView textTitle, Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendSms = btnSendSms;
    this.editEmail = editEmail;
    this.editVerifyCode = editVerifyCode;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.imageClear = imageClear;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  public static FragmentEmailUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When attachToParent is true, parent.addView runs
   * before bind, so parent must be non-null then; when it is false, the caller must add getRoot to
   * a hierarchy.
   */
  public static FragmentEmailUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before the lookup, so after a break out of the labeled block, id still
   * names the view that was missing. Example: if editEmail and textTitle are both absent, the
   * checks stop at editEmail and only that id is reported.
   */
  public static FragmentEmailUpdateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      ColorButton btnLogin = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSendSms;
      CountDownButton btnSendSms = (CountDownButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.editEmail;
      AppCompatEditText editEmail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editVerifyCode;
      AppCompatEditText editVerifyCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentEmailUpdateBinding((ConstraintLayout) rootView, btnLogin, btnSendSms,
          editEmail, editVerifyCode, guideline2, guideline3, guideline5, imageClear, textTitle,
          toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/btnSendSms, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
