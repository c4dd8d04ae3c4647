/*
 * Gives typed access to the single image of the question image layout, whose root is a
 * FrameLayout; inflate builds the tree and passes its root to bind, which either wraps the image
 * or throws.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_question_image_viewer: the question's picture over the whole page.
 */
public final class FragmentQuestionImageViewerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imageQuestion;

  private FragmentQuestionImageViewerBinding(FrameLayout rootView, ImageView imageQuestion) {
    this.rootView = rootView;
    this.imageQuestion = imageQuestion;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentQuestionImageViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentQuestionImageViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the layout's own root for bind; when attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_question_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentQuestionImageViewerBinding bind(View rootView) {
    // With a single view there is no labelled block, so the id appears in both the lookup and the
    // message, and the two must change together.
    ImageView imageQuestion = ViewBindings.findChildViewById(rootView, R.id.imageQuestion);
    if (imageQuestion == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.imageQuestion)));
    }
    return new FragmentQuestionImageViewerBinding((FrameLayout) rootView, imageQuestion);
  }
}
