/*
 * Wraps the exam-start layout's view tree in an object whose public fields hold nine of its
 * descendant views, so callers reach them without their own lookups. inflate builds the tree from
 * R.layout.fragment_exam_start and hands the root to bind. bind looks up each required id in a
 * fixed order and builds the object only once every view is found; otherwise it throws, naming the
 * first id that failed. getRoot returns the RelativeLayout root that the fields were found under.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.CountDownTextView;
import com.zenlazo.learn.app.common.weight.loading.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class FragmentExamStartBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands back this same view that bind received, typed as RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonSearch;

  @NonNull
  public final AppCompatImageButton buttonSheet;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AVLoadingIndicatorView progressAudio;

  @NonNull
  public final CountDownTextView textCountdown;

  @NonNull
  public final TextView textDoneAndAll;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references without null checks. They are non-null because bind breaks out before
   * reaching the constructor if any lookup fails, and only bind calls this private constructor.
   */
  private FragmentExamStartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull AppCompatImageButton buttonSearch,
      @NonNull AppCompatImageButton buttonSheet, @NonNull RelativeLayout layoutTitle,
      @NonNull AVLoadingIndicatorView progressAudio, @NonNull CountDownTextView textCountdown,
      @NonNull TextView textDoneAndAll, @NonNull TextView textSubmit,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSearch = buttonSearch;
    this.buttonSheet = buttonSheet;
    this.layoutTitle = layoutTitle;
    this.progressAudio = progressAudio;
    this.textCountdown = textCountdown;
    this.textDoneAndAll = textDoneAndAll;
    this.textSubmit = textSubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the parent only
    // supplies layout params and the call returns the layout root itself. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_exam_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamStartBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, and the lookups stop at the first null. For example, if
    // button_back and button_search resolve but button_sheet does not, the block exits with id
    // equal to R.id.button_sheet, and the remaining six ids are never searched.
    missingId: {
      id = R.id.button_back;
      // findChildViewById searches below rootView. If the view under this id is not an
      // AppCompatImageButton, the cast throws ClassCastException before the null check is reached.
      AppCompatImageButton buttonBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_search;
      AppCompatImageButton buttonSearch = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.button_sheet;
      AppCompatImageButton buttonSheet = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSheet == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progress_audio;
      AVLoadingIndicatorView progressAudio = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progressAudio == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      CountDownTextView textCountdown = (CountDownTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.text_done_and_all;
      TextView textDoneAndAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDoneAndAll == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView textSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type throws ClassCastException
      // even when all nine children were found.
      return new FragmentExamStartBinding((RelativeLayout) rootView, buttonBack, buttonSearch,
          buttonSheet, layoutTitle, progressAudio, textCountdown, textDoneAndAll, textSubmit,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
