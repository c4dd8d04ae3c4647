/*
 * Binds the fragment_list layout, whose root is a LinearLayout, to four typed child views: a
 * SwipeRecyclerView, a SwipeRefreshLayout, a TextView and the app's MyToolbar. inflate feeds the
 * inflated root into bind, which resolves the ids in order and throws on the first one that is
 * absent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SwipeRecyclerView rather than a plain RecyclerView, so the layout must use that
   * class under this id or the cast in bind fails.
   */
  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textEdit,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textEdit = textEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching LayoutParams; attaching stays manual so the
    // method can bind the layout's own root.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler is checked first, so when it and later ids are all absent the error names
      // recycler.
      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires fragment_list's root to remain a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentListBinding((LinearLayout) rootView, recycler, swipeRefresh, textEdit,
          toolbar);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
