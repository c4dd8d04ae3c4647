/*
 * Binds the six child views of the fragment_dict_userbook_list layout, under a LinearLayout root,
 * to typed public fields. Both inflate overloads inflate the layout, attach it by hand when asked,
 * and pass the root to bind. bind checks each view in a fixed order, throws with the first missing
 * id's resource name, and otherwise builds the object with every view present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDictUserbookListBinding implements ViewBinding {
  /**
   * Root view; a root that is not a LinearLayout fails the cast in bind.
   */
  private final LinearLayout rootView;

  public final ImageView imageSetting;

  /**
   * Uses the same recycler id as plain RecyclerView fields elsewhere but is typed
   * SwipeRecyclerView here, so a plain RecyclerView under that id in this layout fails the cast in
   * bind.
   */
  public final SwipeRecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textEdit;

  public final TextView textPatchAdd;

  public final MyToolbar toolbar;

  /**
   * The constructor is private and called only from bind, which passes only views it has checked
   * for null.
   */
  private FragmentDictUserbookListBinding(LinearLayout rootView,
      ImageView imageSetting, SwipeRecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, TextView textEdit,
      TextView textPatchAdd, MyToolbar toolbar) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textEdit = textEdit;
    this.textPatchAdd = textPatchAdd;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params for the root, and nothing is attached.
   */
  public static FragmentDictUserbookListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDictUserbookListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dict_userbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictUserbookListBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // id is set ahead of each lookup so that a break leaves the failing id in it; the lookup
      // order fixes which id is reported first when several are missing.
      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // swipe_refresh and text_edit are snake_case ids bound to camelCase fields, while
      // textPatchAdd keeps the same spelling for id and field.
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

      id = R.id.textPatchAdd;
      TextView textPatchAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPatchAdd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all six lookups returned a view.
      return new FragmentDictUserbookListBinding((LinearLayout) rootView, imageSetting, recycler,
          swipeRefresh, textEdit, textPatchAdd, toolbar);
    }
    // Example: if imageSetting, recycler and swipe_refresh are found but text_edit is not, id
    // holds R.id.text_edit and the message ends with package:id/text_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
