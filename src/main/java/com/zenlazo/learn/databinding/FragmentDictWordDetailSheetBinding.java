/*
 * Inflates the fragment_dict_word_detail_sheet layout and holds typed references to its
 * LinearLayout root, its content FrameLayout and its Toolbar. Either inflate method creates the
 * view tree and passes it to bind. bind looks up each required child by id and builds the holder
 * only if both are found; otherwise it throws with the missing id's resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentDictWordDetailSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout content;

  public final Toolbar toolbar;

  private FragmentDictWordDetailSheetBinding(LinearLayout rootView,
      FrameLayout content, Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDictWordDetailSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDictWordDetailSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. A true attachToParent then adds the view on the next line, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_dict_word_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictWordDetailSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDictWordDetailSheetBinding((LinearLayout) rootView, content, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
