/*
 * Gives typed access to the views of the user info layout, whose root is a LinearLayout. The
 * inflate overloads build the tree from R.layout.fragment_user_info and hand its root to bind.
 * bind looks up 23 views one by one and builds a binding only when all are present, passing them
 * to the private constructor in the same order as the fields. A missing view ends the lookups at
 * once with a NullPointerException naming it, so no binding ever holds a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlazo.learn.R;

/** Binds fragment_user_info; every view below is required. */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root class fails there
   * with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView userInfoImgUserIcon;
  public final LinearLayout userInfoLayoutEmail;
  public final LinearLayout userInfoLayoutLogoff;
  public final LinearLayout userInfoLayoutLogout;
  public final LinearLayout userInfoLayoutNickname;
  public final LinearLayout userInfoLayoutPhone;
  public final LinearLayout userInfoLayoutQq;
  /**
   * The only userInfoLayout field that is not a LinearLayout, so code handling those fields as one
   * group must treat this one apart.
   */
  public final Toolbar userInfoLayoutToolbar;
  public final LinearLayout userInfoLayoutUserIcon;
  public final LinearLayout userInfoLayoutVip;
  public final LinearLayout userInfoLayoutWeibo;
  public final LinearLayout userInfoLayoutWeixin;
  public final TextView userInfoTxtCopy;
  public final TextView userInfoTxtEmail;
  public final TextView userInfoTxtEmailVerify;
  public final TextView userInfoTxtNickname;
  public final TextView userInfoTxtPhone;
  public final TextView userInfoTxtPhoneVerify;
  public final TextView userInfoTxtQq;
  public final TextView userInfoTxtUserId;
  public final TextView userInfoTxtVip;
  public final TextView userInfoTxtWeibo;
  public final TextView userInfoTxtWeixin;

  /**
   * Arguments come in field order, and several share a class, so swapping two LinearLayout or two
   * TextView arguments here or in bind's call would still compile but hand out the wrong view.
   */
  private FragmentUserInfoBinding(LinearLayout rootView, ImageView userInfoImgUserIcon, LinearLayout userInfoLayoutEmail, LinearLayout userInfoLayoutLogoff, LinearLayout userInfoLayoutLogout, LinearLayout userInfoLayoutNickname, LinearLayout userInfoLayoutPhone, LinearLayout userInfoLayoutQq, Toolbar userInfoLayoutToolbar, LinearLayout userInfoLayoutUserIcon, LinearLayout userInfoLayoutVip, LinearLayout userInfoLayoutWeibo, LinearLayout userInfoLayoutWeixin, TextView userInfoTxtCopy, TextView userInfoTxtEmail, TextView userInfoTxtEmailVerify, TextView userInfoTxtNickname, TextView userInfoTxtPhone, TextView userInfoTxtPhoneVerify, TextView userInfoTxtQq, TextView userInfoTxtUserId, TextView userInfoTxtVip, TextView userInfoTxtWeibo, TextView userInfoTxtWeixin) {
    this.rootView = rootView;
    this.userInfoImgUserIcon = userInfoImgUserIcon;
    this.userInfoLayoutEmail = userInfoLayoutEmail;
    this.userInfoLayoutLogoff = userInfoLayoutLogoff;
    this.userInfoLayoutLogout = userInfoLayoutLogout;
    this.userInfoLayoutNickname = userInfoLayoutNickname;
    this.userInfoLayoutPhone = userInfoLayoutPhone;
    this.userInfoLayoutQq = userInfoLayoutQq;
    this.userInfoLayoutToolbar = userInfoLayoutToolbar;
    this.userInfoLayoutUserIcon = userInfoLayoutUserIcon;
    this.userInfoLayoutVip = userInfoLayoutVip;
    this.userInfoLayoutWeibo = userInfoLayoutWeibo;
    this.userInfoLayoutWeixin = userInfoLayoutWeixin;
    this.userInfoTxtCopy = userInfoTxtCopy;
    this.userInfoTxtEmail = userInfoTxtEmail;
    this.userInfoTxtEmailVerify = userInfoTxtEmailVerify;
    this.userInfoTxtNickname = userInfoTxtNickname;
    this.userInfoTxtPhone = userInfoTxtPhone;
    this.userInfoTxtPhoneVerify = userInfoTxtPhoneVerify;
    this.userInfoTxtQq = userInfoTxtQq;
    this.userInfoTxtUserId = userInfoTxtUserId;
    this.userInfoTxtVip = userInfoTxtVip;
    this.userInfoTxtWeibo = userInfoTxtWeibo;
    this.userInfoTxtWeixin = userInfoTxtWeixin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  public static FragmentUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the view is added exactly once by addView below and
    // bind gets the layout's own root rather than the parent. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserInfoBinding bind(View rootView) {
    // id holds the identifier being tried, so after a break it names the missing view. Lookups run
    // in alphabetical order of id name (img, then layout, then txt), so a layout lacking both
    // user_info_layout_qq and user_info_txt_qq fails naming user_info_layout_qq.
    int id;
    missingId: {
      id = R.id.user_info_img_user_icon;
      // Assigning the generic result to a typed local adds a cast, so a view with this id but of
      // another class throws ClassCastException instead of counting as missing.
      ImageView userInfoImgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImgUserIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout_email;
      LinearLayout userInfoLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutEmail == null) {
        break missingId;
      }

      id = R.id.user_info_layout_logoff;
      LinearLayout userInfoLayoutLogoff = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutLogoff == null) {
        break missingId;
      }

      id = R.id.user_info_layout_logout;
      LinearLayout userInfoLayoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutLogout == null) {
        break missingId;
      }

      id = R.id.user_info_layout_nickname;
      LinearLayout userInfoLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutNickname == null) {
        break missingId;
      }

      id = R.id.user_info_layout_phone;
      LinearLayout userInfoLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutPhone == null) {
        break missingId;
      }

      id = R.id.user_info_layout_qq;
      LinearLayout userInfoLayoutQq = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutQq == null) {
        break missingId;
      }

      // Needs a Toolbar under this id, unlike the other layout ids, which are all looked up as
      // LinearLayout.
      id = R.id.user_info_layout_toolbar;
      Toolbar userInfoLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.user_info_layout_user_icon;
      LinearLayout userInfoLayoutUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutUserIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout_vip;
      LinearLayout userInfoLayoutVip = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutVip == null) {
        break missingId;
      }

      id = R.id.user_info_layout_weibo;
      LinearLayout userInfoLayoutWeibo = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutWeibo == null) {
        break missingId;
      }

      id = R.id.user_info_layout_weixin;
      LinearLayout userInfoLayoutWeixin = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayoutWeixin == null) {
        break missingId;
      }

      id = R.id.user_info_txt_copy;
      TextView userInfoTxtCopy = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtCopy == null) {
        break missingId;
      }

      id = R.id.user_info_txt_email;
      TextView userInfoTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtEmail == null) {
        break missingId;
      }

      // The email and its verify text have separate ids and lookups, so either one missing fails
      // the whole bind, even with the other present.
      id = R.id.user_info_txt_email_verify;
      TextView userInfoTxtEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtEmailVerify == null) {
        break missingId;
      }

      id = R.id.user_info_txt_nickname;
      TextView userInfoTxtNickname = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtNickname == null) {
        break missingId;
      }

      id = R.id.user_info_txt_phone;
      TextView userInfoTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtPhone == null) {
        break missingId;
      }

      // Same pairing as for email: the phone text and its verify text are both required.
      id = R.id.user_info_txt_phone_verify;
      TextView userInfoTxtPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtPhoneVerify == null) {
        break missingId;
      }

      id = R.id.user_info_txt_qq;
      TextView userInfoTxtQq = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtQq == null) {
        break missingId;
      }

      id = R.id.user_info_txt_user_id;
      TextView userInfoTxtUserId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtUserId == null) {
        break missingId;
      }

      id = R.id.user_info_txt_vip;
      TextView userInfoTxtVip = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtVip == null) {
        break missingId;
      }

      id = R.id.user_info_txt_weibo;
      TextView userInfoTxtWeibo = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtWeibo == null) {
        break missingId;
      }

      id = R.id.user_info_txt_weixin;
      TextView userInfoTxtWeixin = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTxtWeixin == null) {
        break missingId;
      }

      // All 23 lookups passed; the order of these arguments must match the constructor's
      // parameters exactly.
      return new FragmentUserInfoBinding((LinearLayout) rootView, userInfoImgUserIcon, userInfoLayoutEmail, userInfoLayoutLogoff, userInfoLayoutLogout, userInfoLayoutNickname, userInfoLayoutPhone, userInfoLayoutQq, userInfoLayoutToolbar, userInfoLayoutUserIcon, userInfoLayoutVip, userInfoLayoutWeibo, userInfoLayoutWeixin, userInfoTxtCopy, userInfoTxtEmail, userInfoTxtEmailVerify, userInfoTxtNickname, userInfoTxtPhone, userInfoTxtPhoneVerify, userInfoTxtQq, userInfoTxtUserId, userInfoTxtVip, userInfoTxtWeibo, userInfoTxtWeixin);
    }
    // Reached only through a break; getResourceName gives a name of the form
    // package:id/user_info_layout_qq, so the message says which id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
