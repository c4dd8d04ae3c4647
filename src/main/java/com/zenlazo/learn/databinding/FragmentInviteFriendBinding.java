/*
 * Binds the fragment_invite_friend layout, rooted in a LinearLayout, to thirteen typed child
 * views, among them an EditText, five share ImageViews, two ColorButtons, a CardView and a
 * toolbar. Both inflate overloads end in bind, which looks up each id in field order, casts each
 * result to the field's type, and throws on the first id it cannot find, so no binding exists with
 * a field left null. Once built, the object only hands back these references and holds no other
 * state.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentInviteFriendBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ColorButton buttonSubmit;

  /**
   * Typed EditText, so callers can read the entered text directly, without a cast of their own.
   */
  public final EditText editInviteCode;

  public final ImageView imageFriendShare;

  public final ImageView imageQqShare;

  public final ImageView imageQzoneShare;

  public final ImageView imageSinaShare;

  public final ImageView imageWxShare;

  public final LinearLayout layoutInviteCode;

  /**
   * Typed CardView rather than as a button class, so callers get only View and CardView methods on
   * it.
   */
  public final CardView redeemCodeBtnSubmit;

  /**
   * Typed ColorButton despite its name, so the layout's view with this id must be a ColorButton,
   * or bind throws ClassCastException.
   */
  public final ColorButton textInviteCode;

  public final TextView textInviteInputTips;

  public final TextView textInviteTips;

  public final MyToolbar toolbar;

  /**
   * Private; bind is the only caller and has already rejected any null argument, so the
   * constructor just stores each reference once.
   */
  private FragmentInviteFriendBinding(LinearLayout rootView,
      ColorButton buttonSubmit, EditText editInviteCode,
      ImageView imageFriendShare, ImageView imageQqShare,
      ImageView imageQzoneShare, ImageView imageSinaShare,
      ImageView imageWxShare, LinearLayout layoutInviteCode,
      CardView redeemCodeBtnSubmit, ColorButton textInviteCode,
      TextView textInviteInputTips, TextView textInviteTips,
      MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editInviteCode = editInviteCode;
    this.imageFriendShare = imageFriendShare;
    this.imageQqShare = imageQqShare;
    this.imageQzoneShare = imageQzoneShare;
    this.imageSinaShare = imageSinaShare;
    this.imageWxShare = imageWxShare;
    this.layoutInviteCode = layoutInviteCode;
    this.redeemCodeBtnSubmit = redeemCodeBtnSubmit;
    this.textInviteCode = textInviteCode;
    this.textInviteInputTips = textInviteInputTips;
    this.textInviteTips = textInviteTips;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInviteFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInviteFriendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the root itself; when attachToParent
    // is true the next step adds it to parent by hand, before bind runs.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInviteFriendBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so whichever check breaks out leaves id naming that
      // view for the message below.
      id = R.id.buttonSubmit;
      ColorButton buttonSubmit = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editInviteCode;
      EditText editInviteCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editInviteCode == null) {
        break missingId;
      }

      id = R.id.imageFriendShare;
      ImageView imageFriendShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFriendShare == null) {
        break missingId;
      }

      id = R.id.imageQqShare;
      ImageView imageQqShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQqShare == null) {
        break missingId;
      }

      id = R.id.imageQzoneShare;
      ImageView imageQzoneShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQzoneShare == null) {
        break missingId;
      }

      id = R.id.imageSinaShare;
      ImageView imageSinaShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSinaShare == null) {
        break missingId;
      }

      id = R.id.imageWxShare;
      ImageView imageWxShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageWxShare == null) {
        break missingId;
      }

      id = R.id.layoutInviteCode;
      LinearLayout layoutInviteCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.redeemCodeBtnSubmit;
      // For example, without redeemCodeBtnSubmit the eight lookups above succeed, this one returns
      // null, id keeps R.id.redeemCodeBtnSubmit, and the four remaining lookups are skipped.
      CardView redeemCodeBtnSubmit = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeBtnSubmit == null) {
        break missingId;
      }

      id = R.id.textInviteCode;
      ColorButton textInviteCode = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textInviteCode == null) {
        break missingId;
      }

      id = R.id.textInviteInputTips;
      TextView textInviteInputTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInviteInputTips == null) {
        break missingId;
      }

      id = R.id.textInviteTips;
      TextView textInviteTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInviteTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups, so a root of
      // another type fails with ClassCastException instead of the missing-view error.
      return new FragmentInviteFriendBinding((LinearLayout) rootView, buttonSubmit, editInviteCode,
          imageFriendShare, imageQqShare, imageQzoneShare, imageSinaShare, imageWxShare,
          layoutInviteCode, redeemCodeBtnSubmit, textInviteCode, textInviteInputTips, textInviteTips,
          toolbar);
    }
    // Only a break reaches this line, because the block ends in a return; getResourceName turns
    // the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the missing id's full resource name, and since only the first
    // absent view is reported, fixing one id can reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
