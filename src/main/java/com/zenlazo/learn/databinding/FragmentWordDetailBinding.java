/*
 * Gives typed access to the word detail layout: a continue ColorButton and a FrameLayout under a
 * LinearLayout root. inflate builds the tree from R.layout.fragment_word_detail and passes its
 * root to bind, which returns a binding only when both views are present. Otherwise it throws a
 * NullPointerException naming the one not found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binds the views of fragment_word_detail: the detail's container and the continue button. */
public final class FragmentWordDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ColorButton buttonContinue;

  public final FrameLayout content;

  private FragmentWordDetailBinding(LinearLayout rootView, ColorButton buttonContinue,
      FrameLayout content) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWordDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps bind working on the layout's own root; when attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWordDetailBinding bind(View rootView) {
    // Holds the id being tried; if both views are missing, the message names button_continue,
    // since it is looked up first.
    int id;
    missingId: {
      id = R.id.button_continue;
      // The explicit cast does what assigning the generic result would do: a view of another class
      // throws ClassCastException here.
      ColorButton buttonContinue = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentWordDetailBinding((LinearLayout) rootView, buttonContinue, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
