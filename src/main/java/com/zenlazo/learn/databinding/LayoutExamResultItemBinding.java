/*
 * Binds the layout_exam_result_item tree, rooted at a FrameLayout, to one ProgressBar and five
 * TextViews held in public final fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks the six views up by id in field order and either builds the instance
 * through the private constructor or throws, naming the first id it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutExamResultItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final TextView textCorrectNum;

  public final TextView textErrorNum;

  public final TextView textNotDoNum;

  public final TextView textScore;

  public final TextView textTitle;

  private LayoutExamResultItemBinding(FrameLayout rootView,
      ProgressBar progressBar, TextView textCorrectNum,
      TextView textErrorNum, TextView textNotDoNum, TextView textScore,
      TextView textTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textCorrectNum = textCorrectNum;
    this.textErrorNum = textErrorNum;
    this.textNotDoNum = textNotDoNum;
    this.textScore = textScore;
    this.textTitle = textTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutExamResultItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated against parent for its
   * layout params, then added with addView before bind checks its children.
   */
  public static LayoutExamResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutExamResultItemBinding bind(View rootView) {
    int id;
    // If progress_bar and text_correct_num resolve but text_error_num does not, the break leaves
    // id equal to R.id.text_error_num and the last three lookups never run.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_correct_num;
      TextView textCorrectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCorrectNum == null) {
        break missingId;
      }

      id = R.id.text_error_num;
      TextView textErrorNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.text_not_do_num;
      TextView textNotDoNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotDoNum == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // The lookup searches only under rootView, so an id like text_title that is also used in
      // other layouts resolves to this layout's own view.
      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after all six child views were found.
      return new LayoutExamResultItemBinding((FrameLayout) rootView, progressBar, textCorrectNum,
          textErrorNum, textNotDoNum, textScore, textTitle);
    }
    // For example, "com.zenlazo.learn:id/text_score" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
