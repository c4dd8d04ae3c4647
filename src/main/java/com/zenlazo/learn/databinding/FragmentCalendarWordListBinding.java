/*
 * Binds the calendar word-list layout, which has six required child views: a toolbar, a setting
 * image, a count text, a content container, a swipe list and a review button. inflate creates the
 * views and bind collects them by id in that order. The first absent id ends bind with a
 * NullPointerException that names it, so callers never get a partly filled binding. The views are
 * exposed as public final fields, and the root is exposed through getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binding for R.layout.fragment_calendar_word_list: a study day's words and the button that reviews them. */
public final class FragmentCalendarWordListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final ImageView imageSetting;

  public final TextView textNum;

  public final RelativeLayout layoutContent;

  public final SwipeRecyclerView recycler;

  public final ColorButton buttonReview;

  private FragmentCalendarWordListBinding(LinearLayout rootView, MyToolbar toolbar, ImageView imageSetting, TextView textNum, RelativeLayout layoutContent, SwipeRecyclerView recycler, ColorButton buttonReview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageSetting = imageSetting;
    this.textNum = textNum;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.buttonReview = buttonReview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCalendarWordListBinding inflate(LayoutInflater inflater) {
    // The root is returned unattached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentCalendarWordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root. If it attached, it would return the
    // parent and bind would search the wrong view. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_calendar_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentCalendarWordListBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it and skip
    // construction. At that point id still holds the id of the failed lookup.
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.button_review;
      ColorButton buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      // All six lookups succeeded here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCalendarWordListBinding((LinearLayout) rootView, toolbar, imageSetting, textNum, layoutContent, recycler, buttonReview);
    }
    // The id becomes its resource name only on this failure path, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
