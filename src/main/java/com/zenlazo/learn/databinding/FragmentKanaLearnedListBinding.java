/*
 * Inflates or binds the fragment_kana_learned_list layout and holds typed references to its
 * LinearLayout root and four views found inside it. inflate produces the view tree and hands it to
 * bind. bind checks the four ids in field order and builds the binding through the private
 * constructor only if none is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaLearnedListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Every view field is public and final, set once in the constructor and never null, because bind
   * refuses to construct the object when a lookup returns null.
   */
  public final ColorButton buttonReview;

  public final RelativeLayout layoutContent;

  public final RecyclerView recycler;

  public final TextView textNum;

  private FragmentKanaLearnedListBinding(LinearLayout rootView,
      ColorButton buttonReview, RelativeLayout layoutContent,
      RecyclerView recycler, TextView textNum) {
    this.rootView = rootView;
    this.buttonReview = buttonReview;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.textNum = textNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentKanaLearnedListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is appended as the last child of parent, so parent must
   * then be non-null.
   */
  public static FragmentKanaLearnedListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kana_learned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanaLearnedListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_review;
      ColorButton buttonReview = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView comes last, after all four descendants were found.
      return new FragmentKanaLearnedListBinding((LinearLayout) rootView, buttonReview, layoutContent,
          recycler, textNum);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
