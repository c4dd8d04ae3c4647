/*
 * Binds the reading detail word title footer, whose root is a RelativeLayout holding a divider, a
 * container, a more label and a word count label. Both inflate overloads end in bind, which
 * resolves the four children in order and throws naming the first id it cannot find. The binding
 * keeps these references for its whole life.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FooterReadingDetailWordTitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView divider;

  public final LinearLayout layoutContainer;

  public final TextView textMore;

  public final TextView textWordNum;

  private FooterReadingDetailWordTitleBinding(RelativeLayout rootView,
      TextView divider, LinearLayout layoutContainer, TextView textMore,
      TextView textWordNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutContainer = layoutContainer;
    this.textMore = textMore;
    this.textWordNum = textWordNum;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FooterReadingDetailWordTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds to the parent when asked, so the result wraps this
   * footer's root; a true flag needs a non-null parent.
   */
  public static FooterReadingDetailWordTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_reading_detail_word_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The divider is looked up as a TextView, so the layout must declare it as a TextView or a
   * subclass, or the cast below throws ClassCastException.
   */
  public static FooterReadingDetailWordTitleBinding bind(View rootView) {
    int id;
    // Any break skips the return and reaches the throw with id set to the child that was not
    // found; for example a missing layout_container reports layout_container even if text_more is
    // missing too.
    missingId: {
      id = R.id.divider;
      TextView divider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout; all four children are non-null at
      // this point.
      return new FooterReadingDetailWordTitleBinding((RelativeLayout) rootView, divider,
          layoutContainer, textMore, textWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
