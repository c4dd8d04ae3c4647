/*
 * Inflates or binds the fragment_kana_recite layout and holds typed references to its
 * RelativeLayout root and seven views under it, including a HandwritingView2, a nested
 * RelativeLayout and a NonSwipePager. Both inflate overloads lead to bind, which resolves the
 * seven ids in field order and only then calls the private constructor. Any id that resolves to
 * null ends bind with a NullPointerException naming it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaReciteBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ColorButton buttonNext;

  public final FrameLayout content;

  public final HandwritingView2 hwrView;

  /**
   * Looked up by the layout_recite id, separately from the RelativeLayout cast applied to the root
   * in bind.
   */
  public final RelativeLayout layoutRecite;

  public final TextView textReviewNum;

  public final MyToolbar toolbar;

  /**
   * Declared as NonSwipePager, so code using this binding gets that class's API without casting.
   * The cast in bind fails if the view_pager id belongs to another view type.
   */
  public final NonSwipePager viewPager;

  private FragmentKanaReciteBinding(RelativeLayout rootView,
      ColorButton buttonNext, FrameLayout content,
      HandwritingView2 hwrView, RelativeLayout layoutRecite,
      TextView textReviewNum, MyToolbar toolbar,
      NonSwipePager viewPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.content = content;
    this.hwrView = hwrView;
    this.layoutRecite = layoutRecite;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  public static FragmentKanaReciteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaReciteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent yet still return the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_kana_recite, parent, false);
    // Setting attachToParent true with a null parent would throw from addView, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanaReciteBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_next;
      ColorButton buttonNext = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hwr_view;
      HandwritingView2 hwrView = (HandwritingView2) ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.layout_recite;
      RelativeLayout layoutRecite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecite == null) {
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

      return new FragmentKanaReciteBinding((RelativeLayout) rootView, buttonNext, content, hwrView,
          layoutRecite, textReviewNum, toolbar, viewPager);
    }
    // id names the lookup that broke out, and getResourceName converts it to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
