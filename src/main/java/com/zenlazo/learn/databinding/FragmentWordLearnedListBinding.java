/*
 * Gives typed access to the learned word list layout under a LinearLayout root: a review
 * ColorButton, a RelativeLayout, a SwipeRecyclerView and a count text. inflate builds the tree
 * from R.layout.fragment_word_learned_list and passes its root to bind. bind looks the four views
 * up in order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_word_learned_list: a word list page (count, list with its load states, review button).
 */
public final class FragmentWordLearnedListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ColorButton buttonReview;

  public final RelativeLayout layoutContent;

  public final SwipeRecyclerView recycler;

  public final TextView textNum;

  /**
   * Private, so each instance comes from bind with all four views already checked non-null.
   */
  private FragmentWordLearnedListBinding(LinearLayout rootView, ColorButton buttonReview, RelativeLayout layoutContent, SwipeRecyclerView recycler, TextView textNum) {
    this.rootView = rootView;
    this.buttonReview = buttonReview;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.textNum = textNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWordLearnedListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordLearnedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false keeps bind working on the layout's own root; a non-null parent only lends
    // layout parameters, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_word_learned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentWordLearnedListBinding bind(View rootView) {
    // Holds the id being tried, so a break leaves it on the missing view; without layout_content
    // and recycler, the message names layout_content.
    int id;
    missingId: {
      id = R.id.button_review;
      ColorButton buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The view under this id must be a SwipeRecyclerView; a plain RecyclerView fails the cast
      // added on assignment with ClassCastException.
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // All four lookups passed; the cast needs the layout root to be a LinearLayout.
      return new FragmentWordLearnedListBinding((LinearLayout) rootView, buttonReview, layoutContent, recycler, textNum);
    }
    // getResourceName gives the full name, of the form package:id/layout_content, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
