/*
 * Holds typed references to the views of the fragment_exam_paper_random_test layout, so callers
 * can reach them without repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each of nine required children by id and hands them, with the
 * root, to the private constructor. If any child is missing, bind throws instead of returning a
 * partly filled object, so every public field is set once and is non-null after construction.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentExamPaperRandomTestBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonStart;

  @NonNull
  public final AppCompatEditText editNum;

  @NonNull
  public final FlowLayout flowLevel;

  @NonNull
  public final FlowLayout flowType;

  @NonNull
  public final SwitchView2 switchPaperMode;

  @NonNull
  public final TextView textQuestionLevel;

  @NonNull
  public final TextView textQuestionNum;

  @NonNull
  public final TextView textQuestionType;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentExamPaperRandomTestBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonStart, @NonNull AppCompatEditText editNum,
      @NonNull FlowLayout flowLevel, @NonNull FlowLayout flowType,
      @NonNull SwitchView2 switchPaperMode, @NonNull TextView textQuestionLevel,
      @NonNull TextView textQuestionNum, @NonNull TextView textQuestionType,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.editNum = editNum;
    this.flowLevel = flowLevel;
    this.flowType = flowType;
    this.switchPaperMode = switchPaperMode;
    this.textQuestionLevel = textQuestionLevel;
    this.textQuestionNum = textQuestionNum;
    this.textQuestionType = textQuestionType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container, and
    // the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are generated for it,
    // and attaching is done separately below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exam_paper_random_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it still holds the id of the view that was not found.
    missingId: {
      // Lookups run in field order, so if several views are absent only the first in this sequence
      // is reported.
      id = R.id.buttonStart;
      ColorButton buttonStart = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.editNum;
      AppCompatEditText editNum = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.flowLevel;
      FlowLayout flowLevel = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowLevel == null) {
        break missingId;
      }

      id = R.id.flowType;
      FlowLayout flowType = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowType == null) {
        break missingId;
      }

      id = R.id.switchPaperMode;
      SwitchView2 switchPaperMode = (SwitchView2) ViewBindings.findChildViewById(rootView, id);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.textQuestionLevel;
      TextView textQuestionLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionLevel == null) {
        break missingId;
      }

      id = R.id.textQuestionNum;
      TextView textQuestionNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionNum == null) {
        break missingId;
      }

      id = R.id.textQuestionType;
      TextView textQuestionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentExamPaperRandomTestBinding((LinearLayout) rootView, buttonStart, editNum,
          flowLevel, flowType, switchPaperMode, textQuestionLevel, textQuestionNum,
          textQuestionType, toolbar);
    }
    // Example: if the layout had no editNum, the break at that check leaves id equal to
    // R.id.editNum, and getResourceName yields a name of the form package:id/editNum for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
