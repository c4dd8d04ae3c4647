/*
 * Gives typed access to the item_exam_question_list layout: a ConstraintLayout root with two
 * TextViews, textSource and textTitle. Callers either inflate through one of the overloads or give
 * an existing root to bind. bind looks up textSource and then textTitle. It returns an instance
 * only when both are found and otherwise throws naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemExamQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTitle;

  private ItemExamQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSource, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_* attributes stay unapplied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater does not attach; the parent only supplies layout parameters,
    // and the addView below attaches when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one failure exit; id holds the id being tried when the
    // break happens.
    missingId: {
      id = R.id.textSource;
      TextView textSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemExamQuestionListBinding((ConstraintLayout) rootView, textSource, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
