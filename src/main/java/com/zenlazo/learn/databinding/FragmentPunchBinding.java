/*
 * Binds the punch page: a toolbar, a pull-to-refresh container, three TextViews for the punch
 * days, duration and month, a CalendarView, and five share TextViews. The @NonNull and @Nullable
 * marks tell callers and lint which values may be null. The returned binding never holds a null
 * field, because bind throws before constructing it if any of the eleven lookups fails. Both
 * inflate overloads inflate fragment_punch and run the same bind, so a root made elsewhere can
 * also be bound directly.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.R;

/** Binding for fragment_punch, the punch page. */
public final class FragmentPunchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it gets, so a root
   * that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar punchLayoutToolbar;

  /**
   * Holds the refresh container; the lookup searches beneath the root, so it is found wherever it
   * sits inside the layout.
   */
  @NonNull
  public final SwipeRefreshLayout punchLayoutRefresh;

  @NonNull
  public final TextView punchTxtPunchDays;

  @NonNull
  public final TextView punchTxtPunchDuration;

  @NonNull
  public final TextView punchTxtMonth;

  @NonNull
  public final CalendarView punchViewCalendar;

  /**
   * The five share TextViews are looked up one after another at the end of bind; any one missing
   * fails the whole binding.
   */
  @NonNull
  public final TextView punchTxtImgFriendShare;

  @NonNull
  public final TextView punchTxtImgWxShare;

  @NonNull
  public final TextView punchTxtImgSinaShare;

  @NonNull
  public final TextView punchTxtImgQqShare;

  @NonNull
  public final TextView punchTxtImgQzoneShare;

  private FragmentPunchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar punchLayoutToolbar, @NonNull SwipeRefreshLayout punchLayoutRefresh, @NonNull TextView punchTxtPunchDays, @NonNull TextView punchTxtPunchDuration, @NonNull TextView punchTxtMonth, @NonNull CalendarView punchViewCalendar, @NonNull TextView punchTxtImgFriendShare, @NonNull TextView punchTxtImgWxShare, @NonNull TextView punchTxtImgSinaShare, @NonNull TextView punchTxtImgQqShare, @NonNull TextView punchTxtImgQzoneShare) {
    this.rootView = rootView;
    this.punchLayoutToolbar = punchLayoutToolbar;
    this.punchLayoutRefresh = punchLayoutRefresh;
    this.punchTxtPunchDays = punchTxtPunchDays;
    this.punchTxtPunchDuration = punchTxtPunchDuration;
    this.punchTxtMonth = punchTxtMonth;
    this.punchViewCalendar = punchViewCalendar;
    this.punchTxtImgFriendShare = punchTxtImgFriendShare;
    this.punchTxtImgWxShare = punchTxtImgWxShare;
    this.punchTxtImgSinaShare = punchTxtImgSinaShare;
    this.punchTxtImgQqShare = punchTxtImgQqShare;
    this.punchTxtImgQzoneShare = punchTxtImgQzoneShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so inflate returns the layout's own root, then attaches by
    // hand; parent may be null only when attachToParent is false, since addView would throw
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id before searching, so any null breaks out with id naming
    // that view; with only the calendar missing, the message names punch_view_calendar although
    // the views before it were found.
    missingId: {
      id = R.id.punch_layout_toolbar;
      Toolbar punchLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (punchLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.punch_layout_refresh;
      SwipeRefreshLayout punchLayoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (punchLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.punch_txt_punch_days;
      TextView punchTxtPunchDays = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtPunchDays == null) {
        break missingId;
      }

      id = R.id.punch_txt_punch_duration;
      TextView punchTxtPunchDuration = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtPunchDuration == null) {
        break missingId;
      }

      id = R.id.punch_txt_month;
      TextView punchTxtMonth = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtMonth == null) {
        break missingId;
      }

      id = R.id.punch_view_calendar;
      CalendarView punchViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (punchViewCalendar == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_friend_share;
      TextView punchTxtImgFriendShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgFriendShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_wx_share;
      TextView punchTxtImgWxShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgWxShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_sina_share;
      TextView punchTxtImgSinaShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgSinaShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_qq_share;
      TextView punchTxtImgQqShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgQqShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_qzone_share;
      TextView punchTxtImgQzoneShare = ViewBindings.findChildViewById(rootView, id);
      if (punchTxtImgQzoneShare == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // order, which matches the field order.
      return new FragmentPunchBinding((LinearLayout) rootView, punchLayoutToolbar, punchLayoutRefresh, punchTxtPunchDays, punchTxtPunchDuration, punchTxtMonth, punchViewCalendar, punchTxtImgFriendShare, punchTxtImgWxShare, punchTxtImgSinaShare, punchTxtImgQqShare, punchTxtImgQzoneShare);
    }
    // getResourceName turns the int ID back into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
