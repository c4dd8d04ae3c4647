/*
 * Binds the fragment_grammar_book_grammar_list layout, whose root is a RelativeLayout, to five
 * typed child references: a toolbar, a SwipeRefreshLayout, a SwipeRecyclerView, a ColorButton and
 * a FrameLayout. The inflate overloads build the tree and pass it to bind, which resolves the ids
 * in order, stops at the first one that is absent, and constructs the object only when all five
 * are found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentGrammarBookGrammarListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ColorButton buttonAddPlan;

  public final FrameLayout layoutAddPlan;

  public final SwipeRecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final MyToolbar toolbar;

  private FragmentGrammarBookGrammarListBinding(RelativeLayout rootView,
      ColorButton buttonAddPlan, FrameLayout layoutAddPlan,
      SwipeRecyclerView recycler, SwipeRefreshLayout swipeRefresh,
      MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddPlan = buttonAddPlan;
    this.layoutAddPlan = layoutAddPlan;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentGrammarBookGrammarListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGrammarBookGrammarListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment, when asked for, follows at the next
    // step and before bind, so a failing bind leaves the view already added to parent.
    View root = inflater.inflate(R.layout.fragment_grammar_book_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGrammarBookGrammarListBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if both recycler and toolbar are absent, the break at
      // recycler means only recycler is named in the error.
      id = R.id.buttonAddPlan;
      ColorButton buttonAddPlan = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPlan == null) {
        break missingId;
      }

      id = R.id.layoutAddPlan;
      FrameLayout layoutAddPlan = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPlan == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The cast needs the view with this id to be a SwipeRecyclerView; a plain RecyclerView in
      // the layout would throw ClassCastException here.
      SwipeRecyclerView recycler = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups pass, so a wrongly typed
      // root is reported as ClassCastException rather than as a missing view.
      return new FragmentGrammarBookGrammarListBinding((RelativeLayout) rootView, buttonAddPlan,
          layoutAddPlan, recycler, swipeRefresh, toolbar);
    }
    // Reached only by a break; the label and this local share a name without conflict, since
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
