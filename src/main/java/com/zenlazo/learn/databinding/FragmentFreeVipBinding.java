/*
 * Binds the free-VIP layout and exposes twenty-three of its descendant views as final fields:
 * three ColorButtons, three CardViews, four ImageViews, a FrameLayout, nine TextViews, a MyToolbar
 * and two plain Views. inflate builds R.layout.fragment_free_vip and hands the root to bind. bind
 * resolves each id in turn and constructs the object only when all twenty-three are found;
 * otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 * getRoot returns that same root as a ConstraintLayout.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor is reached only from bind, after every null check has passed, so each
 * instance has all twenty-three fields non-null.
 */
public final class FragmentFreeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonAd;

  @NonNull
  public final ColorButton buttonInviteFriend;

  @NonNull
  public final ColorButton buttonRate;

  @NonNull
  public final CardView cardAd;

  @NonNull
  public final CardView cardInvite;

  @NonNull
  public final CardView cardRate;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageInvite;

  @NonNull
  public final ImageView imageRate;

  @NonNull
  public final ImageView imageUserIcon;

  /**
   * Typed as FrameLayout, a ViewGroup, so callers can place child views inside it. bind casts the
   * view under layout_banner to this type.
   */
  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final TextView textInviteTips;

  @NonNull
  public final TextView textRateAd;

  @NonNull
  public final TextView textRateInvite;

  @NonNull
  public final TextView textRateTips;

  @NonNull
  public final TextView textRateTitle;

  @NonNull
  public final TextView textRewardTips;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textVipState;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Held as a plain View. bind stores it without a cast, so any view class under R.id.view4
   * satisfies the lookup.
   */
  @NonNull
  public final View view4;

  /**
   * Like view4, this field is uncast, so bind only checks that a view with this id is present.
   */
  @NonNull
  public final View viewLogin;

  /**
   * Parameter order is what ties each view to its field. Nine TextView parameters sit side by
   * side, so swapping two arguments in bind would compile but would bind the wrong text views.
   */
  private FragmentFreeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonAd, @NonNull ColorButton buttonInviteFriend,
      @NonNull ColorButton buttonRate, @NonNull CardView cardAd, @NonNull CardView cardInvite,
      @NonNull CardView cardRate, @NonNull ImageView imageAd, @NonNull ImageView imageInvite,
      @NonNull ImageView imageRate, @NonNull ImageView imageUserIcon,
      @NonNull FrameLayout layoutBanner, @NonNull TextView textInviteTips,
      @NonNull TextView textRateAd, @NonNull TextView textRateInvite, @NonNull TextView textRateTips,
      @NonNull TextView textRateTitle, @NonNull TextView textRewardTips, @NonNull TextView textTips,
      @NonNull TextView textUserName, @NonNull TextView textVipState, @NonNull MyToolbar toolbar,
      @NonNull View view4, @NonNull View viewLogin) {
    this.rootView = rootView;
    this.buttonAd = buttonAd;
    this.buttonInviteFriend = buttonInviteFriend;
    this.buttonRate = buttonRate;
    this.cardAd = cardAd;
    this.cardInvite = cardInvite;
    this.cardRate = cardRate;
    this.imageAd = imageAd;
    this.imageInvite = imageInvite;
    this.imageRate = imageRate;
    this.imageUserIcon = imageUserIcon;
    this.layoutBanner = layoutBanner;
    this.textInviteTips = textInviteTips;
    this.textRateAd = textRateAd;
    this.textRateInvite = textRateInvite;
    this.textRateTips = textRateTips;
    this.textRateTitle = textRateTitle;
    this.textRewardTips = textRewardTips;
    this.textTips = textTips;
    this.textUserName = textUserName;
    this.textVipState = textVipState;
    this.toolbar = toolbar;
    this.view4 = view4;
    this.viewLogin = viewLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind needs. When
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_free_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVipBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The twenty-three lookups run in field order. For example, if everything up to text_rate_tips
    // resolves but text_rate_title is absent, id equals R.id.text_rate_title on exit, and the
    // remaining seven ids are never searched.
    missingId: {
      id = R.id.button_ad;
      // A wrong view class under this id throws ClassCastException here, before the null check.
      // That means the NullPointerException path below covers only ids that are absent.
      ColorButton buttonAd = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAd == null) {
        break missingId;
      }

      id = R.id.button_invite_friend;
      ColorButton buttonInviteFriend = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonInviteFriend == null) {
        break missingId;
      }

      id = R.id.button_rate;
      ColorButton buttonRate = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.card_ad;
      CardView cardAd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.card_invite;
      CardView cardInvite = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardInvite == null) {
        break missingId;
      }

      id = R.id.card_rate;
      CardView cardRate = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardRate == null) {
        break missingId;
      }

      id = R.id.image_ad;
      ImageView imageAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.image_invite;
      ImageView imageInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInvite == null) {
        break missingId;
      }

      id = R.id.image_rate;
      ImageView imageRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRate == null) {
        break missingId;
      }

      id = R.id.image_user_icon;
      ImageView imageUserIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageUserIcon == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.text_invite_tips;
      TextView textInviteTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInviteTips == null) {
        break missingId;
      }

      id = R.id.text_rate_ad;
      TextView textRateAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRateAd == null) {
        break missingId;
      }

      id = R.id.text_rate_invite;
      TextView textRateInvite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRateInvite == null) {
        break missingId;
      }

      id = R.id.text_rate_tips;
      TextView textRateTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRateTips == null) {
        break missingId;
      }

      id = R.id.text_rate_title;
      TextView textRateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRateTitle == null) {
        break missingId;
      }

      id = R.id.text_reward_tips;
      TextView textRewardTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardTips == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_vip_state;
      TextView textVipState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVipState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view4;
      // No cast is needed, because findChildViewById already returns View. This step only checks
      // that the id exists below rootView.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_login;
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException even
      // after all lookups have succeeded.
      return new FragmentFreeVipBinding((ConstraintLayout) rootView, buttonAd, buttonInviteFriend,
          buttonRate, cardAd, cardInvite, cardRate, imageAd, imageInvite, imageRate, imageUserIcon,
          layoutBanner, textInviteTips, textRateAd, textRateInvite, textRateTips, textRateTitle,
          textRewardTips, textTips, textUserName, textVipState, toolbar, view4, viewLogin);
    }
    // id still holds the value of the failing lookup. getResourceName yields its package-qualified
    // resource name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
