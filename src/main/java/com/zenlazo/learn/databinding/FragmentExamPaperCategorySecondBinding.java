/*
 * Binds a layout whose root is a FrameLayout holding one required RecyclerView. bind throws
 * NullPointerException, naming the recycler id, if that view is absent, and otherwise wraps the
 * root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

/**
 * Binding for R.layout.fragment_exam_paper_category_second: the papers of one category (the first
 * commit has none).
 */
public final class FragmentExamPaperCategorySecondBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recycler;

  private FragmentExamPaperCategorySecondBinding(FrameLayout rootView, RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExamPaperCategorySecondBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExamPaperCategorySecondBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the return value is the new root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_exam_paper_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExamPaperCategorySecondBinding bind(View rootView) {
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (recycler == null) {
      // getResourceName runs only when the view is missing, and it turns the id into its full
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recycler)));
    }
    // The root must be a FrameLayout here, or the cast throws ClassCastException.
    return new FragmentExamPaperCategorySecondBinding((FrameLayout) rootView, recycler);
  }
}
