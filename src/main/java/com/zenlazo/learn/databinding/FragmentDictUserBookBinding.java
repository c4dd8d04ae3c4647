/*
 * Binds a LinearLayout root and four child views of the fragment_dict_user_book layout to typed
 * fields. Either inflate overload ends in bind, and bind looks up the views by id in a fixed
 * order. It throws on the first missing view and otherwise builds the object with all four
 * present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentDictUserBookBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires a LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textEdit;

  public final MyToolbar toolbar;

  /**
   * Private; only bind calls it, after checking every argument for null.
   */
  private FragmentDictUserBookBinding(LinearLayout rootView,
      RecyclerView recycler, SwipeRefreshLayout swipeRefresh,
      TextView textEdit, MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textEdit = textEdit;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDictUserBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDictUserBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back even when a parent is given;
    // the parent, if any, is added to by hand below and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dict_user_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictUserBookBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that a break reports the view that was
      // not found.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The resource ids swipe_refresh and text_edit are snake_case while their fields are
      // camelCase; the message after a failed lookup uses the resource name, so a missing
      // text_edit is reported as package:id/text_edit.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_edit;
      TextView textEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDictUserBookBinding((LinearLayout) rootView, recycler, swipeRefresh,
          textEdit, toolbar);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the id
    // is not known to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
