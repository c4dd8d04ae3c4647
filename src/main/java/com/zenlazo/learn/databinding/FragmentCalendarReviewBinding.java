/*
 * Binds the calendar-review layout. inflate creates the views and hands the root to bind. bind
 * checks for the toolbar, the month text and the CalendarView in that order, and fails with
 * NullPointerException at the first one that is absent. Only a complete set reaches the private
 * constructor, so all fields of an instance are non-null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binding for R.layout.fragment_calendar_review: the month's title over the study calendar. */
public final class FragmentCalendarReviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyToolbar calendarLayoutToolbar;

  public final TextView calendarTxtMonth;

  public final CalendarView calendarViewCalendar;

  private FragmentCalendarReviewBinding(LinearLayout rootView, MyToolbar calendarLayoutToolbar, TextView calendarTxtMonth, CalendarView calendarViewCalendar) {
    this.rootView = rootView;
    this.calendarLayoutToolbar = calendarLayoutToolbar;
    this.calendarTxtMonth = calendarTxtMonth;
    this.calendarViewCalendar = calendarViewCalendar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCalendarReviewBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentCalendarReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the new root rather than the parent. The
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentCalendarReviewBinding bind(View rootView) {
    int id;
    // A break from this block goes to the shared throw, with id naming the view that failed.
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

      id = R.id.calendar_view_calendar;
      CalendarView calendarViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCalendarReviewBinding((LinearLayout) rootView, calendarLayoutToolbar, calendarTxtMonth, calendarViewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
