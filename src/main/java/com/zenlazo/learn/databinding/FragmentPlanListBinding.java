/*
 * Binds the plan list layout: a toolbar, the RecyclerView of plans and a FrameLayout container.
 * bind searches beneath the root for the three views in turn and returns an instance only when all
 * are present; otherwise the first missing one's ID goes into the exception. Both inflate methods
 * end in bind, so they share its checks.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binding for R.layout.fragment_plan_list: the user's plans and the ways to make a new one. */
public final class FragmentPlanListBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, cast to LinearLayout; getRoot returns it, and a root of
   * another type makes bind throw ClassCastException.
   */
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final RecyclerView recycler;

  public final FrameLayout layoutType;

  private FragmentPlanListBinding(LinearLayout rootView, MyToolbar toolbar, RecyclerView recycler, FrameLayout layoutType) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.layoutType = layoutType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPlanListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlanListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with addView rather
    // than by inflate.
    View root = inflater.inflate(R.layout.fragment_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentPlanListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.layout_type;
      FrameLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      return new FragmentPlanListBinding((LinearLayout) rootView, toolbar, recycler, layoutType);
    }
    // With the recycler missing, id is R.id.recycler here and the message ends in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
