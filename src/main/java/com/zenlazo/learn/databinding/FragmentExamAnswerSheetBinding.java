/*
 * Wraps the fragment_exam_answer_sheet layout in an object with one final field per view. Its
 * LinearLayout root contains a toolbar, an inner LinearLayout for the answer sheet and four
 * TextViews. inflate creates the tree and passes it to bind. bind resolves the six children by id,
 * stops at the first one that is absent and throws with its resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentExamAnswerSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout inside the root, distinct from rootView even though both have the same
   * type.
   */
  public final LinearLayout layoutAnswerSheet;

  public final TextView textCorrect;

  public final TextView textDone;

  public final TextView textError;

  public final TextView textNotDo;

  public final Toolbar toolbar;

  private FragmentExamAnswerSheetBinding(LinearLayout rootView,
      LinearLayout layoutAnswerSheet, TextView textCorrect,
      TextView textDone, TextView textError, TextView textNotDo,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutAnswerSheet = layoutAnswerSheet;
    this.textCorrect = textCorrect;
    this.textDone = textDone;
    this.textError = textError;
    this.textNotDo = textNotDo;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentExamAnswerSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the inflated root is added to parent before bind runs, so parent
   * must not be null then. With false, the caller must add getRoot itself.
   */
  public static FragmentExamAnswerSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing the exception names the earliest
   * one. For example, textDone is reported before toolbar.
   */
  public static FragmentExamAnswerSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAnswerSheet;
      LinearLayout layoutAnswerSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerSheet == null) {
        break missingId;
      }

      id = R.id.textCorrect;
      TextView textCorrect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCorrect == null) {
        break missingId;
      }

      id = R.id.textDone;
      TextView textDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textNotDo;
      TextView textNotDo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotDo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. Casting rootView assumes the layout's top
      // element is a LinearLayout.
      return new FragmentExamAnswerSheetBinding((LinearLayout) rootView, layoutAnswerSheet,
          textCorrect, textDone, textError, textNotDo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
