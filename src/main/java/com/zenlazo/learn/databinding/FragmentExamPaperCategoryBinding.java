/*
 * Binds the paper-library layout: a toolbar, a MagicIndicator and a ViewPager2 under a
 * LinearLayout root. inflate creates the views and bind looks up all three before it checks any of
 * them. If one or more are absent, bind throws a single NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_exam_paper_category: the paper library's toolbar, its category
 * tabs and their pages.
 */
public final class FragmentExamPaperCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final MagicIndicator magicIndicator;

  public final ViewPager2 viewPager;

  private FragmentExamPaperCategoryBinding(LinearLayout rootView, MyToolbar toolbar,
      MagicIndicator magicIndicator, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentExamPaperCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExamPaperCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false because an attaching inflate returns the parent, not the root that bind
    // reads. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam_paper_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The message names the layout but not which of the three views was missing, so a failure has to
   * be traced by checking each id in the layout.
   */
  public static FragmentExamPaperCategoryBinding bind(View rootView) {
    MyToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magicIndicator);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (toolbar == null || magicIndicator == null || viewPager == null) {
      throw new NullPointerException("Missing required view in fragment_exam_paper_category");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentExamPaperCategoryBinding((LinearLayout) rootView, toolbar, magicIndicator, viewPager);
  }
}
