/*
 * Binds the fragment_mine layout, a RelativeLayout root with thirty-six required children, to
 * public final fields typed to each child's class. Among them are several HomeActionTileView
 * tiles, ColorButton and SwitchView3 widgets, a SwipeRefreshLayout, an appcompat Toolbar and many
 * TextViews. inflate builds the tree and hands its root to bind, or callers call bind on a root
 * they already have. bind looks every child up by id in alphabetical order of id name, casts it
 * and passes all thirty-six to the private constructor. One absent id makes bind throw
 * NullPointerException naming that id, so no binding with a null field is ever returned.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.HomeActionTileView;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;

import androidx.viewbinding.ViewBindings;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root exactly as bind received it; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every child field is final and assigned once, in the constructor, from a view bind found under
   * rootView. None is reassigned or left null.
   */
  @NonNull
  public final ColorButton buttonDownload;

  @NonNull
  public final CardView cardDownload;

  /**
   * Typed as FrameLayout, the class bind casts image_close_korean to, so callers get FrameLayout
   * methods and not ImageView ones.
   */
  @NonNull
  public final FrameLayout imageCloseKorean;

  @NonNull
  public final ImageView imageDownload;

  /**
   * Declared as plain View, the only child field without a narrower type. bind applies no cast
   * here, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View mineDividerFreeVip;

  @NonNull
  public final ImageView mineImgUserIcon;

  /**
   * mineLayoutCalendar, mineLayoutCollect, mineLayoutExampleCollect and mineLayoutWordNote all
   * share the HomeActionTileView type.
   */
  @NonNull
  public final HomeActionTileView mineLayoutCalendar;

  @NonNull
  public final FrameLayout mineLayoutCalendarPunch;

  @NonNull
  public final HomeActionTileView mineLayoutCollect;

  @NonNull
  public final HomeActionTileView mineLayoutExampleCollect;

  @NonNull
  public final RelativeLayout mineLayoutNightMode;

  @NonNull
  public final CardView mineLayoutOpenVip;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so callers can set its refresh listener and
   * refreshing state directly through this field.
   */
  @NonNull
  public final SwipeRefreshLayout mineLayoutRefresh;

  @NonNull
  public final FrameLayout mineLayoutSettingTop;

  @NonNull
  public final RelativeLayout mineLayoutUserInfo;

  @NonNull
  public final HomeActionTileView mineLayoutWordNote;

  /**
   * This field uses the appcompat Toolbar class imported above, matching the cast in bind.
   */
  @NonNull
  public final Toolbar mineToolbar;

  @NonNull
  public final TextView mineTxtAbout;

  @NonNull
  public final TextView mineTxtBookShare;

  @NonNull
  public final TextView mineTxtFeedback;

  @NonNull
  public final TextView mineTxtFeedbackNum;

  @NonNull
  public final TextView mineTxtFreeVip;

  @NonNull
  public final TextView mineTxtOpenVip;

  @NonNull
  public final TextView mineTxtPunchDays;

  @NonNull
  public final TextView mineTxtRate;

  @NonNull
  public final TextView mineTxtShare;

  @NonNull
  public final TextView mineTxtTodayDuration;

  @NonNull
  public final TextView mineTxtTodayStudy;

  @NonNull
  public final TextView mineTxtTotalDuration;

  @NonNull
  public final TextView mineTxtTotalStudy;

  @NonNull
  public final TextView mineTxtUserName;

  /**
   * Typed as ColorButton, not TextView, matching the cast bind applies to mine_txt_vip_state.
   */
  @NonNull
  public final ColorButton mineTxtVipState;

  @NonNull
  public final TextView mineTxtVipSubtitle;

  @NonNull
  public final TextView mineTxtVipTitle;

  @NonNull
  public final SwitchView3 switchNightMode;

  @NonNull
  public final TextView textRateDownload;

  /**
   * Takes the root and then the thirty-six children, in the order the fields are declared. bind
   * passes them by position, so swapping two parameters of the same type, such as two of the many
   * TextViews, would swap those fields without any compile error.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonDownload, @NonNull CardView cardDownload,
      @NonNull FrameLayout imageCloseKorean, @NonNull ImageView imageDownload,
      @NonNull View mineDividerFreeVip, @NonNull ImageView mineImgUserIcon,
      @NonNull HomeActionTileView mineLayoutCalendar,
      @NonNull FrameLayout mineLayoutCalendarPunch, @NonNull HomeActionTileView mineLayoutCollect,
      @NonNull HomeActionTileView mineLayoutExampleCollect,
      @NonNull RelativeLayout mineLayoutNightMode, @NonNull CardView mineLayoutOpenVip,
      @NonNull SwipeRefreshLayout mineLayoutRefresh,
      @NonNull FrameLayout mineLayoutSettingTop, @NonNull RelativeLayout mineLayoutUserInfo,
      @NonNull HomeActionTileView mineLayoutWordNote, @NonNull Toolbar mineToolbar,
      @NonNull TextView mineTxtAbout, @NonNull TextView mineTxtBookShare,
      @NonNull TextView mineTxtFeedback, @NonNull TextView mineTxtFeedbackNum,
      @NonNull TextView mineTxtFreeVip, @NonNull TextView mineTxtOpenVip,
      @NonNull TextView mineTxtPunchDays, @NonNull TextView mineTxtRate,
      @NonNull TextView mineTxtShare, @NonNull TextView mineTxtTodayDuration,
      @NonNull TextView mineTxtTodayStudy, @NonNull TextView mineTxtTotalDuration,
      @NonNull TextView mineTxtTotalStudy, @NonNull TextView mineTxtUserName,
      @NonNull ColorButton mineTxtVipState, @NonNull TextView mineTxtVipSubtitle,
      @NonNull TextView mineTxtVipTitle, @NonNull SwitchView3 switchNightMode,
      @NonNull TextView textRateDownload) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.cardDownload = cardDownload;
    this.imageCloseKorean = imageCloseKorean;
    this.imageDownload = imageDownload;
    this.mineDividerFreeVip = mineDividerFreeVip;
    this.mineImgUserIcon = mineImgUserIcon;
    this.mineLayoutCalendar = mineLayoutCalendar;
    this.mineLayoutCalendarPunch = mineLayoutCalendarPunch;
    this.mineLayoutCollect = mineLayoutCollect;
    this.mineLayoutExampleCollect = mineLayoutExampleCollect;
    this.mineLayoutNightMode = mineLayoutNightMode;
    this.mineLayoutOpenVip = mineLayoutOpenVip;
    this.mineLayoutRefresh = mineLayoutRefresh;
    this.mineLayoutSettingTop = mineLayoutSettingTop;
    this.mineLayoutUserInfo = mineLayoutUserInfo;
    this.mineLayoutWordNote = mineLayoutWordNote;
    this.mineToolbar = mineToolbar;
    this.mineTxtAbout = mineTxtAbout;
    this.mineTxtBookShare = mineTxtBookShare;
    this.mineTxtFeedback = mineTxtFeedback;
    this.mineTxtFeedbackNum = mineTxtFeedbackNum;
    this.mineTxtFreeVip = mineTxtFreeVip;
    this.mineTxtOpenVip = mineTxtOpenVip;
    this.mineTxtPunchDays = mineTxtPunchDays;
    this.mineTxtRate = mineTxtRate;
    this.mineTxtShare = mineTxtShare;
    this.mineTxtTodayDuration = mineTxtTodayDuration;
    this.mineTxtTodayStudy = mineTxtTodayStudy;
    this.mineTxtTotalDuration = mineTxtTotalDuration;
    this.mineTxtTotalStudy = mineTxtTotalStudy;
    this.mineTxtUserName = mineTxtUserName;
    this.mineTxtVipState = mineTxtVipState;
    this.mineTxtVipSubtitle = mineTxtVipSubtitle;
    this.mineTxtVipTitle = mineTxtVipTitle;
    this.switchNightMode = switchNightMode;
    this.textRateDownload = textRateDownload;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and not parent. parent
    // still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent before bind runs, so if bind throws, the root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // On any failed check, control breaks to just after this block with id holding the id just
    // tried. Lookups follow alphabetical id order, so if image_download and text_rate_download are
    // both absent, the error names image_download and the remaining lookups are skipped.
    missingId: {
      id = R.id.button_download;
      // A view that exists under this id but is not a ColorButton throws ClassCastException here
      // instead of taking the break path.
      ColorButton buttonDownload = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.card_download;
      CardView cardDownload = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.image_close_korean;
      FrameLayout imageCloseKorean = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageCloseKorean == null) {
        break missingId;
      }

      id = R.id.image_download;
      ImageView imageDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.mine_divider_free_vip;
      // No cast here, matching the View field type, so this lookup can only fail by returning
      // null.
      View mineDividerFreeVip = ViewBindings.findChildViewById(rootView, id);
      if (mineDividerFreeVip == null) {
        break missingId;
      }

      id = R.id.mine_img_user_icon;
      ImageView mineImgUserIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineImgUserIcon == null) {
        break missingId;
      }

      id = R.id.mine_layout_calendar;
      HomeActionTileView mineLayoutCalendar = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.mine_layout_calendar_punch;
      FrameLayout mineLayoutCalendarPunch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCalendarPunch == null) {
        break missingId;
      }

      id = R.id.mine_layout_collect;
      HomeActionTileView mineLayoutCollect = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutCollect == null) {
        break missingId;
      }

      id = R.id.mine_layout_example_collect;
      HomeActionTileView mineLayoutExampleCollect = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutExampleCollect == null) {
        break missingId;
      }

      id = R.id.mine_layout_night_mode;
      RelativeLayout mineLayoutNightMode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutNightMode == null) {
        break missingId;
      }

      id = R.id.mine_layout_open_vip;
      CardView mineLayoutOpenVip = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutOpenVip == null) {
        break missingId;
      }

      id = R.id.mine_layout_refresh;
      SwipeRefreshLayout mineLayoutRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.mine_layout_setting_top;
      FrameLayout mineLayoutSettingTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutSettingTop == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_info;
      RelativeLayout mineLayoutUserInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_layout_word_note;
      HomeActionTileView mineLayoutWordNote = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutWordNote == null) {
        break missingId;
      }

      id = R.id.mine_toolbar;
      // A view with this id that is not a Toolbar or a subclass of one makes this cast throw
      // ClassCastException.
      Toolbar mineToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.id.mine_txt_about;
      TextView mineTxtAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtAbout == null) {
        break missingId;
      }

      id = R.id.mine_txt_book_share;
      TextView mineTxtBookShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtBookShare == null) {
        break missingId;
      }

      id = R.id.mine_txt_feedback;
      TextView mineTxtFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtFeedback == null) {
        break missingId;
      }

      id = R.id.mine_txt_feedback_num;
      TextView mineTxtFeedbackNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtFeedbackNum == null) {
        break missingId;
      }

      id = R.id.mine_txt_free_vip;
      TextView mineTxtFreeVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtFreeVip == null) {
        break missingId;
      }

      id = R.id.mine_txt_open_vip;
      TextView mineTxtOpenVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtOpenVip == null) {
        break missingId;
      }

      id = R.id.mine_txt_punch_days;
      TextView mineTxtPunchDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtPunchDays == null) {
        break missingId;
      }

      id = R.id.mine_txt_rate;
      TextView mineTxtRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtRate == null) {
        break missingId;
      }

      id = R.id.mine_txt_share;
      TextView mineTxtShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtShare == null) {
        break missingId;
      }

      id = R.id.mine_txt_today_duration;
      TextView mineTxtTodayDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTodayDuration == null) {
        break missingId;
      }

      id = R.id.mine_txt_today_study;
      TextView mineTxtTodayStudy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTodayStudy == null) {
        break missingId;
      }

      id = R.id.mine_txt_total_duration;
      TextView mineTxtTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTotalDuration == null) {
        break missingId;
      }

      id = R.id.mine_txt_total_study;
      TextView mineTxtTotalStudy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtTotalStudy == null) {
        break missingId;
      }

      id = R.id.mine_txt_user_name;
      TextView mineTxtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtUserName == null) {
        break missingId;
      }

      id = R.id.mine_txt_vip_state;
      // Cast to ColorButton to match the field's type, even though the id sits among the text
      // views.
      ColorButton mineTxtVipState = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtVipState == null) {
        break missingId;
      }

      id = R.id.mine_txt_vip_subtitle;
      TextView mineTxtVipSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtVipSubtitle == null) {
        break missingId;
      }

      id = R.id.mine_txt_vip_title;
      TextView mineTxtVipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineTxtVipTitle == null) {
        break missingId;
      }

      id = R.id.switch_night_mode;
      SwitchView3 switchNightMode = (SwitchView3) ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      // This is the last lookup, so getting past its check means all thirty-six children were
      // found.
      id = R.id.text_rate_download;
      TextView textRateDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRateDownload == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's order: the root first, then the
      // children in the same alphabetical order the lookups used.
      return new FragmentMineBinding((RelativeLayout) rootView, buttonDownload, cardDownload,
          imageCloseKorean, imageDownload, mineDividerFreeVip, mineImgUserIcon, mineLayoutCalendar,
          mineLayoutCalendarPunch, mineLayoutCollect, mineLayoutExampleCollect, mineLayoutNightMode,
          mineLayoutOpenVip, mineLayoutRefresh, mineLayoutSettingTop, mineLayoutUserInfo,
          mineLayoutWordNote, mineToolbar, mineTxtAbout, mineTxtBookShare, mineTxtFeedback,
          mineTxtFeedbackNum, mineTxtFreeVip, mineTxtOpenVip, mineTxtPunchDays, mineTxtRate,
          mineTxtShare, mineTxtTodayDuration, mineTxtTodayStudy, mineTxtTotalDuration,
          mineTxtTotalStudy, mineTxtUserName, mineTxtVipState, mineTxtVipSubtitle, mineTxtVipTitle,
          switchNightMode, textRateDownload);
    }
    // getResourceName converts the int id back to its full resource name. If mine_txt_rate is
    // absent, for example, the message ends in "id/mine_txt_rate".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling absent views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
