/*
 * Binds the punch calendar page: a toolbar, the month text, a year-month image and the
 * CalendarView. bind finds the four views in that order beneath the root and builds the binding
 * only if all exist; the first missing one is named in a NullPointerException. The inflate
 * overloads are thin wrappers that inflate fragment_punch_calendar and call bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binding for R.layout.fragment_punch_calendar: the month's punch days. */
public final class FragmentPunchCalendarBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, so that root type is required; getRoot returns
   * it.
   */
  private final LinearLayout rootView;

  public final MyToolbar calendarLayoutToolbar;

  public final TextView calendarTxtMonth;

  public final ImageView calendarImgYearMonth;

  public final CalendarView calendarViewCalendar;

  private FragmentPunchCalendarBinding(LinearLayout rootView, MyToolbar calendarLayoutToolbar, TextView calendarTxtMonth, ImageView calendarImgYearMonth, CalendarView calendarViewCalendar) {
    this.rootView = rootView;
    this.calendarLayoutToolbar = calendarLayoutToolbar;
    this.calendarTxtMonth = calendarTxtMonth;
    this.calendarImgYearMonth = calendarImgYearMonth;
    this.calendarViewCalendar = calendarViewCalendar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPunchCalendarBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentPunchCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself; attaching is done below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_punch_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentPunchCalendarBinding bind(View rootView) {
    int id;
    // id is updated before each search, so a break always leaves it pointing at the view that was
    // not found, for example calendar_img_year_month if only the image is absent.
    missingId: {
      id = R.id.calendar_layout_toolbar;
      MyToolbar calendarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.calendar_txt_month;
      TextView calendarTxtMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarTxtMonth == null) {
        break missingId;
      }

      id = R.id.calendar_img_year_month;
      ImageView calendarImgYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarImgYearMonth == null) {
        break missingId;
      }

      id = R.id.calendar_view_calendar;
      CalendarView calendarViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendar == null) {
        break missingId;
      }

      return new FragmentPunchCalendarBinding((LinearLayout) rootView, calendarLayoutToolbar, calendarTxtMonth, calendarImgYearMonth, calendarViewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
