/*
 * Wraps a row that is a single TextView, loaded from R.layout.item_exam_answer_sheet_single by
 * inflate. bind performs no child lookup and stores the same view as both the root and textSingle.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class ItemExamAnswerSheetSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textSingle;

  private ItemExamAnswerSheetSingleBinding(@NonNull TextView rootView,
      @NonNull TextView textSingle) {
    this.rootView = rootView;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerSheetSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerSheetSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than during inflation, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_answer_sheet_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerSheetSingleBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView". A root of another class gets past this
    // check and fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textSingle = (TextView) rootView;

    return new ItemExamAnswerSheetSingleBinding((TextView) rootView, textSingle);
  }
}
