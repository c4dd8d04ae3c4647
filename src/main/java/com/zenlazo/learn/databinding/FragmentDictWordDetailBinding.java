/*
 * Binds a LinearLayout root and three child views of the fragment_dict_word_detail layout to typed
 * fields. Either inflate overload ends in bind, which looks up the three ids in order. bind throws
 * on the first one missing and otherwise builds the object with all three present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentDictWordDetailBinding implements ViewBinding {
  /**
   * Root view; the cast in bind requires a LinearLayout.
   */
  private final LinearLayout rootView;

  public final FrameLayout content;

  public final ImageView imageSetting;

  public final MyToolbar toolbar;

  /**
   * Private and called only from bind, after each view has been checked for null.
   */
  private FragmentDictWordDetailBinding(LinearLayout rootView, FrameLayout content,
      ImageView imageSetting, MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.imageSetting = imageSetting;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDictWordDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDictWordDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dict_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictWordDetailBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it. For example, a
      // missing imageSetting with content present is reported as package:id/imageSetting, and
      // toolbar is then never looked up.
      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when content, imageSetting and toolbar were all found.
      return new FragmentDictWordDetailBinding((LinearLayout) rootView, content, imageSetting,
          toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the root's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
