/*
 * Binds the question-search layout: a toolbar, a search EditText and a RecyclerView under a
 * LinearLayout root. bind looks up all three before checking them, and any absent view ends it
 * with a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binding for R.layout.fragment_exam_question_search: the keyword and the questions found.
 */
public final class FragmentExamQuestionSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final EditText editSearch;

  public final RecyclerView recycler;

  private FragmentExamQuestionSearchBinding(LinearLayout rootView, MyToolbar toolbar, EditText editSearch,
      RecyclerView recycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editSearch = editSearch;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentExamQuestionSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExamQuestionSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the new root for bind. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_exam_question_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs even if an earlier one failed. The message names only the layout, not the
   * missing id.
   */
  public static FragmentExamQuestionSearchBinding bind(View rootView) {
    MyToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    EditText editSearch = ViewBindings.findChildViewById(rootView, R.id.editSearch);
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (toolbar == null || editSearch == null || recycler == null) {
      throw new NullPointerException("Missing required view in fragment_exam_question_search");
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new FragmentExamQuestionSearchBinding((LinearLayout) rootView, toolbar, editSearch, recycler);
  }
}
