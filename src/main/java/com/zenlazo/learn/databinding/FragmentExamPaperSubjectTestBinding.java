/*
 * Binds the fragment_exam_paper_subject_test layout to thirteen typed view fields plus its
 * LinearLayout root. Control always ends in bind: the one-argument inflate delegates to the
 * three-argument one, which inflates the layout, optionally attaches it, and then calls bind. bind
 * resolves every required child by id, in a fixed sequence, and either builds the binding through
 * the private constructor or throws NullPointerException naming the first id it could not find.
 * The instance keeps no other state; its fields only mirror views that already exist in the
 * inflated tree.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentExamPaperSubjectTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed as a LinearLayout by getRoot. bind casts to that type, so
   * the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonStart;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutSubjectTest;

  /**
   * A RecyclerView found here still has no adapter or layout manager from this class; whoever uses
   * the binding must set them before items can show.
   */
  @NonNull
  public final RecyclerView recyclerExamHistory;

  @NonNull
  public final SwitchView3 switchPaperMode;

  @NonNull
  public final TextView textDeleteRecord;

  @NonNull
  public final TextView textExamHistoryMore;

  @NonNull
  public final TextView textSubjectTest;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTotalDuration;

  @NonNull
  public final TextView textTotalScore;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the arguments is
   * null.
   */
  private FragmentExamPaperSubjectTestBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonStart, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutSubjectTest, @NonNull RecyclerView recyclerExamHistory,
      @NonNull SwitchView3 switchPaperMode, @NonNull TextView textDeleteRecord,
      @NonNull TextView textExamHistoryMore, @NonNull TextView textSubjectTest,
      @NonNull TextView textTips, @NonNull TextView textTotalDuration,
      @NonNull TextView textTotalScore, @NonNull TextView textVip, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.layoutHistory = layoutHistory;
    this.layoutSubjectTest = layoutSubjectTest;
    this.recyclerExamHistory = recyclerExamHistory;
    this.switchPaperMode = switchPaperMode;
    this.textDeleteRecord = textDeleteRecord;
    this.textExamHistoryMore = textExamHistoryMore;
    this.textSubjectTest = textSubjectTest;
    this.textTips = textTips;
    this.textTotalDuration = textTotalDuration;
    this.textTotalScore = textTotalScore;
    this.textVip = textVip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind receives the right view in both branches.
    View root = inflater.inflate(R.layout.fragment_exam_paper_subject_test, parent, false);
    if (attachToParent) {
      // Manual attach after inflating. A null parent together with attachToParent set to true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding bind(@NonNull View rootView) {
    int id;
    // On every break, control skips the return and lands on the error lines after the block, with
    // id left at the failed lookup.
    missingId: {
      id = R.id.buttonStart;
      ColorButton buttonStart = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      // Each cast assumes the view with this id has the declared type. A view of another type
      // under the same id throws ClassCastException instead of being reported as missing.
      id = R.id.layoutHistory;
      LinearLayout layoutHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutSubjectTest;
      LinearLayout layoutSubjectTest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjectTest == null) {
        break missingId;
      }

      id = R.id.recyclerExamHistory;
      RecyclerView recyclerExamHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerExamHistory == null) {
        break missingId;
      }

      id = R.id.switchPaperMode;
      SwitchView3 switchPaperMode = (SwitchView3) ViewBindings.findChildViewById(rootView, id);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.textDeleteRecord;
      TextView textDeleteRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDeleteRecord == null) {
        break missingId;
      }

      id = R.id.textExamHistoryMore;
      TextView textExamHistoryMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.textSubjectTest;
      TextView textSubjectTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubjectTest == null) {
        break missingId;
      }

      id = R.id.textTips;
      TextView textTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.textTotalDuration;
      TextView textTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalDuration == null) {
        break missingId;
      }

      id = R.id.textTotalScore;
      TextView textTotalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalScore == null) {
        break missingId;
      }

      id = R.id.textVip;
      TextView textVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All thirteen children were found, so the binding is complete. The root is cast only now,
      // after the child checks.
      return new FragmentExamPaperSubjectTestBinding((LinearLayout) rootView, buttonStart,
          layoutHistory, layoutSubjectTest, recyclerExamHistory, switchPaperMode, textDeleteRecord,
          textExamHistoryMore, textSubjectTest, textTips, textTotalDuration, textTotalScore,
          textVip, toolbar);
    }
    // Turns the numeric id left by the break into a readable resource name, such as
    // package:id/textVip when that view is absent, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
