/*
 * Inflates or binds the fragment_kana_review layout and holds typed references to its LinearLayout
 * root and four views inside it. inflate builds the tree and returns bind's result. bind
 * constructs the binding only after all four ids resolve; otherwise it throws a
 * NullPointerException naming the first id that did not.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout it was cast to in bind.
   */
  private final LinearLayout rootView;

  public final TextView textLastWord;

  public final TextView textReviewNum;

  public final MyToolbar toolbar;

  public final NonSwipePager viewPager;

  private FragmentKanaReviewBinding(LinearLayout rootView,
      TextView textLastWord, TextView textReviewNum, MyToolbar toolbar,
      NonSwipePager viewPager) {
    this.rootView = rootView;
    this.textLastWord = textLastWord;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentKanaReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kana_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, since the attach happens after
    // inflation.
    return bind(root);
  }

  public static FragmentKanaReviewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call. For
    // example, a missing text_review_num breaks out with id still set to R.id.text_review_num.
    missingId: {
      id = R.id.text_last_word;
      TextView textLastWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLastWord == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipePager viewPager = (NonSwipePager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after the four lookups. A root of another type
      // throws ClassCastException.
      return new FragmentKanaReviewBinding((LinearLayout) rootView, textLastWord, textReviewNum,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
