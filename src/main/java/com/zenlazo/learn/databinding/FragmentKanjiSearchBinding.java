/*
 * Binds the kanji-search layout: a content FrameLayout, a search EditText, a RecyclerView and a
 * toolbar under a LinearLayout root. bind looks them up in that order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. An instance therefore exists
 * only when all four views are present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Holds the views of R.layout.fragment_kanji_search (the kanji search).
 */
public final class FragmentKanjiSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout content;

  public final EditText editSearch;

  public final RecyclerView recycler;

  public final MyToolbar toolbar;

  private FragmentKanjiSearchBinding(LinearLayout rootView, FrameLayout content, EditText editSearch,
      RecyclerView recycler, MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.editSearch = editSearch;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentKanjiSearchBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentKanjiSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach, because then it would return the parent instead of the
    // root that bind needs. The addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_kanji_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanjiSearchBinding bind(View rootView) {
    // id is updated before each lookup so that the error path after the block can name the view
    // that failed.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentKanjiSearchBinding((LinearLayout) rootView, content, editSearch, recycler,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
