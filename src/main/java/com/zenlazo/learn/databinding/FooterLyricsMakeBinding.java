/*
 * Binds the lyrics make footer layout, which has no child views referenced by id, so the binding
 * only holds the root cast to LinearLayout.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class FooterLyricsMakeBinding implements ViewBinding {
  private final LinearLayout rootView;

  private FooterLyricsMakeBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterLyricsMakeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterLyricsMakeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_lyrics_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only checks here are the explicit null test and the cast,
   * which throws if the root is not a LinearLayout.
   */
  public static FooterLyricsMakeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterLyricsMakeBinding((LinearLayout) rootView);
  }
}
