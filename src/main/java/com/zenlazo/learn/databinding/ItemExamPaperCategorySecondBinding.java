/*
 * Gives typed access to the item_exam_paper_category_second layout: a RelativeLayout root holding
 * the TextViews textTitle and textVip. Both inflate methods end in bind, which looks up each child
 * by id and throws if one is absent, so a built instance holds every view. Callers that already
 * have an inflated root can call bind directly.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemExamPaperCategorySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVip;

  private ItemExamPaperCategorySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView textVip) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPaperCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPaperCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters and the view is added by hand below; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_exam_paper_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPaperCategorySecondBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break hands the exception the first missing view in lookup
    // order; e.g. with textTitle found and textVip absent, the message names textVip.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textVip;
      TextView textVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ItemExamPaperCategorySecondBinding((RelativeLayout) rootView, textTitle, textVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
