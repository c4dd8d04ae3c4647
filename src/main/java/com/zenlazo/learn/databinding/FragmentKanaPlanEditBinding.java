/*
 * Inflates or binds the fragment_kana_plan_edit layout and holds typed references to its
 * ConstraintLayout root and fifteen views inside it. These include a nested ConstraintLayout, a
 * Guideline, a ProgressBar, a WordPlanWheelView and eight TextViews. inflate creates the tree and
 * passes it to bind, which resolves the fifteen ids one after another and calls the private
 * constructor only when all of them resolve. The first id that resolves to nothing stops the
 * search and is reported by name in a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaPlanEditBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ColorButton buttonConfirm;

  public final TextView buttonReset;

  /**
   * Found through its own constraint_layout id lookup in bind, not taken from the cast that
   * produces the root.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as a plain View, so bind stores whatever view carries the divider id without a cast.
   */
  public final View divider;

  /**
   * Guideline is a ConstraintLayout helper view, and holding a reference lets its position be
   * changed from code.
   */
  public final Guideline guideline;

  public final ProgressBar progressBar;

  public final TextView textDaily;

  public final TextView textDailyTitle;

  public final TextView textEndDay;

  public final TextView textEndDayTitle;

  public final TextView textName;

  public final TextView textWordNum;

  public final TextView textWordNumTitle;

  public final MyToolbar toolbar;

  public final WordPlanWheelView wheelPlan;

  /**
   * Private, so only bind supplies the sixteen arguments, in the same order as the fields and each
   * already checked for null.
   */
  private FragmentKanaPlanEditBinding(ConstraintLayout rootView,
      ColorButton buttonConfirm, TextView buttonReset,
      ConstraintLayout constraintLayout, View divider,
      Guideline guideline, ProgressBar progressBar, TextView textDaily,
      TextView textDailyTitle, TextView textEndDay,
      TextView textEndDayTitle, TextView textName, TextView textWordNum,
      TextView textWordNumTitle, MyToolbar toolbar,
      WordPlanWheelView wheelPlan) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonReset = buttonReset;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.textDaily = textDaily;
    this.textDailyTitle = textDailyTitle;
    this.textEndDay = textEndDay;
    this.textEndDayTitle = textEndDayTitle;
    this.textName = textName;
    this.textWordNum = textWordNum;
    this.textWordNumTitle = textWordNumTitle;
    this.toolbar = toolbar;
    this.wheelPlan = wheelPlan;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentKanaPlanEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaPlanEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not parent. The optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kana_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanaPlanEditBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent the earliest one is reported.
    // For example, a layout lacking both text_daily and wheel_plan fails on text_daily.
    missingId: {
      id = R.id.button_confirm;
      ColorButton buttonConfirm = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied here, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_daily;
      TextView textDaily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.text_daily_title;
      TextView textDailyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDailyTitle == null) {
        break missingId;
      }

      id = R.id.text_end_day;
      TextView textEndDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEndDay == null) {
        break missingId;
      }

      id = R.id.text_end_day_title;
      TextView textEndDayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEndDayTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      id = R.id.text_word_num_title;
      TextView textWordNumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWordNumTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wheel_plan;
      WordPlanWheelView wheelPlan = (WordPlanWheelView) ViewBindings.findChildViewById(rootView, id);
      if (wheelPlan == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. Swapping two TextViews would still compile
      // but would bind each field to the wrong view.
      return new FragmentKanaPlanEditBinding((ConstraintLayout) rootView, buttonConfirm, buttonReset,
          constraintLayout, divider, guideline, progressBar, textDaily, textDailyTitle, textEndDay,
          textEndDayTitle, textName, textWordNum, textWordNumTitle, toolbar, wheelPlan);
    }
    // Only a break reaches here, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
