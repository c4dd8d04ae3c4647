/*
 * Binds the about screen layout, exposing its two link texts, logo, custom toolbar, three info
 * texts and bottom container as typed fields. Callers inflate through either overload, both of
 * which end in bind, or call bind with an existing root. bind checks the eight children in a fixed
 * order and returns a binding only when all are found; otherwise it throws for the first id that
 * is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentAboutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView aboutBtnPrivacy;

  public final TextView aboutBtnUserAgreement;

  public final ImageView aboutImgLogo;

  /**
   * Typed as the app's MyToolbar, so the layout must declare that class or a subclass for the
   * lookup's cast to succeed.
   */
  public final MyToolbar aboutLayoutToolbar;

  public final TextView aboutTxtAppName;

  public final TextView aboutTxtBeian;

  public final TextView aboutTxtVersion;

  public final LinearLayout splashLayoutBottom;

  private FragmentAboutBinding(RelativeLayout rootView,
      TextView aboutBtnPrivacy, TextView aboutBtnUserAgreement,
      ImageView aboutImgLogo, MyToolbar aboutLayoutToolbar,
      TextView aboutTxtAppName, TextView aboutTxtBeian,
      TextView aboutTxtVersion, LinearLayout splashLayoutBottom) {
    this.rootView = rootView;
    this.aboutBtnPrivacy = aboutBtnPrivacy;
    this.aboutBtnUserAgreement = aboutBtnUserAgreement;
    this.aboutImgLogo = aboutImgLogo;
    this.aboutLayoutToolbar = aboutLayoutToolbar;
    this.aboutTxtAppName = aboutTxtAppName;
    this.aboutTxtBeian = aboutTxtBeian;
    this.aboutTxtVersion = aboutTxtVersion;
    this.splashLayoutBottom = splashLayoutBottom;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned binding always wraps the about layout's root; when
   * attachToParent is true the parent must be non-null for addView to work.
   */
  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses the id variable shared with the throw below, so whichever check breaks first
   * decides the reported name.
   */
  public static FragmentAboutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.about_btn_privacy;
      TextView aboutBtnPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnPrivacy == null) {
        break missingId;
      }

      id = R.id.about_btn_user_agreement;
      TextView aboutBtnUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnUserAgreement == null) {
        break missingId;
      }

      id = R.id.about_img_logo;
      ImageView aboutImgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutImgLogo == null) {
        break missingId;
      }

      // A view found under this id that is not a MyToolbar throws ClassCastException here rather
      // than the missing-view error.
      id = R.id.about_layout_toolbar;
      MyToolbar aboutLayoutToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (aboutLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.about_txt_app_name;
      TextView aboutTxtAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtAppName == null) {
        break missingId;
      }

      id = R.id.about_txt_beian;
      TextView aboutTxtBeian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtBeian == null) {
        break missingId;
      }

      id = R.id.about_txt_version;
      TextView aboutTxtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutTxtVersion == null) {
        break missingId;
      }

      // This id is looked up under the about layout's root, so the container must sit inside this
      // layout for the lookup to succeed.
      id = R.id.splash_layout_bottom;
      LinearLayout splashLayoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashLayoutBottom == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root must be a RelativeLayout or this
      // cast throws.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutBtnPrivacy,
          aboutBtnUserAgreement, aboutImgLogo, aboutLayoutToolbar, aboutTxtAppName, aboutTxtBeian,
          aboutTxtVersion, splashLayoutBottom);
    }
    // The numeric id is turned into its resource name so the message names the view; for example a
    // layout without about_txt_version reports that name, because the six views checked before it
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
