/*
 * Binds the fragment_wordbook_word_list layout to four typed views plus its root: inflate creates
 * the views and hands the root to bind, which either returns a fully populated binding or throws.
 * The fields are final and set only in the private constructor, so a binding keeps the views of
 * the tree it was built from.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binding for R.layout.fragment_wordbook_word_list: a wordbook, its words and the button that makes a plan of it. */
public final class FragmentWordbookWordListBinding implements ViewBinding {
  /**
   * A top view that is not a LinearLayout fails bind's cast with ClassCastException.
   */
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final FrameLayout layoutBook;

  public final SwipeRecyclerView recycler;

  public final ColorButton buttonCreate;

  private FragmentWordbookWordListBinding(LinearLayout rootView, MyToolbar toolbar, FrameLayout layoutBook, SwipeRecyclerView recycler, ColorButton buttonCreate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutBook = layoutBook;
    this.recycler = recycler;
    this.buttonCreate = buttonCreate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWordbookWordListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordbookWordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true; parent only lends layout
    // parameters here, and attaching happens in addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_wordbook_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentWordbookWordListBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id names the view that was not
      // found; toolbar is checked first, so it is reported ahead of any later gap.
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_book;
      FrameLayout layoutBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.button_create;
      ColorButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      return new FragmentWordbookWordListBinding((LinearLayout) rootView, toolbar, layoutBook, recycler, buttonCreate);
    }
    // getResourceName yields the package:type/entry form, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
