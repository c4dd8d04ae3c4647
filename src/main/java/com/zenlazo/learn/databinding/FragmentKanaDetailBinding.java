/*
 * Inflates or binds the fragment_kana_detail layout and holds typed references to its
 * RelativeLayout root and four views under it. Control always passes through inflate, then bind,
 * then the private constructor. bind returns a binding only when every lookup succeeds and throws
 * a NullPointerException naming the first id that fails.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout content;

  public final HandwritingView2 hwrView;

  public final ImageView imageSetting;

  public final MyToolbar toolbar;

  private FragmentKanaDetailBinding(RelativeLayout rootView, FrameLayout content,
      HandwritingView2 hwrView, ImageView imageSetting,
      MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.hwrView = hwrView;
    this.imageSetting = imageSetting;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the view is neither attached nor given layout params by a container, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  public static FragmentKanaDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kana_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanaDetailBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      // Each cast assumes the view at that id has the declared type. A mismatch throws
      // ClassCastException rather than the missing-view error below.
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hwr_view;
      HandwritingView2 hwrView = (HandwritingView2) ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentKanaDetailBinding((RelativeLayout) rootView, content, hwrView, imageSetting,
          toolbar);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if both
    // hwr_view and toolbar are absent, the message names hwr_view because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
