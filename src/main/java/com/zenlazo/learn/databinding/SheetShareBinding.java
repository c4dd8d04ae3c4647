/*
 * Binds the sheet_share layout, which is a RelativeLayout root holding a title TextView, two
 * LinearLayout containers and six LinearLayout share-target rows. The inflate overloads build the
 * tree and call bind. bind finds all nine children by ID and either returns the binding or throws
 * NullPointerException naming the first ID it could not find. Callers reach each row through its
 * public field, for example to attach a click listener.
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

public final class SheetShareBinding implements ViewBinding {
  /**
   * Unlike the other sheet bindings, the root here is a RelativeLayout, and getRoot returns that
   * type.
   */
  private final RelativeLayout rootView;

  /**
   * The two containers are bound separately from the share-target rows. Which rows each container
   * holds is set by the layout.
   */
  public final LinearLayout layoutOne;

  public final LinearLayout layoutShareCircle;

  public final LinearLayout layoutShareMore;

  public final LinearLayout layoutShareQq;

  public final LinearLayout layoutShareQzone;

  public final LinearLayout layoutShareWeibo;

  public final LinearLayout layoutShareWeixin;

  public final LinearLayout layoutTwo;

  public final TextView textTitle;

  private SheetShareBinding(RelativeLayout rootView, LinearLayout layoutOne,
      LinearLayout layoutShareCircle, LinearLayout layoutShareMore,
      LinearLayout layoutShareQq, LinearLayout layoutShareQzone,
      LinearLayout layoutShareWeibo, LinearLayout layoutShareWeixin,
      LinearLayout layoutTwo, TextView textTitle) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutShareCircle = layoutShareCircle;
    this.layoutShareMore = layoutShareMore;
    this.layoutShareQq = layoutShareQq;
    this.layoutShareQzone = layoutShareQzone;
    this.layoutShareWeibo = layoutShareWeibo;
    this.layoutShareWeixin = layoutShareWeixin;
    this.layoutTwo = layoutTwo;
    this.textTitle = textTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form leaves the view detached, and the caller must add getRoot() to a
   * hierarchy.
   */
  public static SheetShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation, and the view is attached
   * manually when attachToParent is true. A null parent with true fails at addView.
   */
  public static SheetShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetShareBinding bind(View rootView) {
    int id;
    // There are nine lookups in declared order. Every one must be non-null before the constructor
    // runs, and the first failure leaves id holding the failing ID.
    missingId: {
      id = R.id.layout_one;
      // The rows are cast to LinearLayout, so a different widget type under one of these IDs
      // throws ClassCastException rather than reporting a missing view.
      LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_share_circle;
      LinearLayout layoutShareCircle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCircle == null) {
        break missingId;
      }

      id = R.id.layout_share_more;
      LinearLayout layoutShareMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMore == null) {
        break missingId;
      }

      id = R.id.layout_share_qq;
      LinearLayout layoutShareQq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareQq == null) {
        break missingId;
      }

      id = R.id.layout_share_qzone;
      LinearLayout layoutShareQzone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareQzone == null) {
        break missingId;
      }

      id = R.id.layout_share_weibo;
      LinearLayout layoutShareWeibo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWeibo == null) {
        break missingId;
      }

      id = R.id.layout_share_weixin;
      LinearLayout layoutShareWeixin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWeixin == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so wrapping a view whose root is any other type fails
      // here even if every child ID was found.
      return new SheetShareBinding((RelativeLayout) rootView, layoutOne, layoutShareCircle,
          layoutShareMore, layoutShareQq, layoutShareQzone, layoutShareWeibo, layoutShareWeixin,
          layoutTwo, textTitle);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name for the
    // message, such as "com.zenlazo.learn:id/text_title" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
