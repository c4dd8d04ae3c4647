/*
 * Gives typed access to the word card layout: a settings image, a count text, a MyToolbar and a
 * ViewPager2 under a LinearLayout root. inflate builds the tree from R.layout.fragment_word_card
 * and hands its root to bind. bind looks up the four views in order and returns a binding only
 * when all are present, and otherwise throws naming the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_word_card: the word cards' pager with its count.
 */
public final class FragmentWordCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageSetting;

  public final TextView textReviewNum;

  public final MyToolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * Private, so each instance comes from bind with every view already checked non-null.
   */
  private FragmentWordCardBinding(LinearLayout rootView, ImageView imageSetting, TextView textReviewNum, MyToolbar toolbar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWordCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false keeps bind working on the layout's own root; a non-null parent only lends
    // layout parameters, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentWordCardBinding bind(View rootView) {
    // Holds the id being tried, so a break leaves it on the missing view; lacking text_review_num
    // and view_pager, the message names text_review_num.
    int id;
    missingId: {
      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this id must be a MyToolbar, since the cast added on assignment throws
      // ClassCastException for a plain Toolbar.
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups passed; the cast needs the layout root to be a LinearLayout.
      return new FragmentWordCardBinding((LinearLayout) rootView, imageSetting, textReviewNum, toolbar, viewPager);
    }
    // getResourceName gives the full name, of the form package:id/text_review_num, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
