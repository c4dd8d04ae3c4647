/*
 * Binds the twelve child views of the fragment_dict_search layout, under a RelativeLayout root, to
 * typed public fields. Both inflate overloads inflate the layout, attach it by hand if asked, and
 * hand the root to bind. bind resolves the views one id at a time in a fixed order and builds the
 * object only when every one is present; otherwise it throws with the first missing id's resource
 * name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentDictSearchBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to RelativeLayout, so any other root type fails with
   * ClassCastException before any object exists.
   */
  private final RelativeLayout rootView;

  /**
   * All twelve view fields are assigned once in the private constructor from lookups that bind has
   * already checked for null.
   */
  public final AppCompatImageButton buttonHwr;

  public final KanaEditText editSearch;

  public final HandwritingView2 hwrView;

  public final ImageView imageClear;

  public final AppCompatImageButton imageHistoryClear;

  public final FrameLayout layoutAction;

  public final RelativeLayout layoutHistoryTitle;

  /**
   * Typed as SwipeRecyclerView while recyclerHistory is a plain RecyclerView. The casts in bind
   * need the exact subclass, so a plain RecyclerView under the recycler id fails with
   * ClassCastException.
   */
  public final SwipeRecyclerView recycler;

  public final RecyclerView recyclerHistory;

  public final TextView textHistoryTitle;

  public final TextView textSearchLang;

  public final MyToolbar toolbar;

  /**
   * The constructor is private and called only from bind, so an instance exists only when all
   * twelve views were found.
   */
  private FragmentDictSearchBinding(RelativeLayout rootView,
      AppCompatImageButton buttonHwr, KanaEditText editSearch,
      HandwritingView2 hwrView, ImageView imageClear,
      AppCompatImageButton imageHistoryClear, FrameLayout layoutAction,
      RelativeLayout layoutHistoryTitle, SwipeRecyclerView recycler,
      RecyclerView recyclerHistory, TextView textHistoryTitle,
      TextView textSearchLang, MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonHwr = buttonHwr;
    this.editSearch = editSearch;
    this.hwrView = hwrView;
    this.imageClear = imageClear;
    this.imageHistoryClear = imageHistoryClear;
    this.layoutAction = layoutAction;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.recycler = recycler;
    this.recyclerHistory = recyclerHistory;
    this.textHistoryTitle = textHistoryTitle;
    this.textSearchLang = textSearchLang;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the root then carries no layout params built
   * from a container.
   */
  public static FragmentDictSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDictSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, which bind
    // needs, even when a parent is given; the parent only supplies layout params until the manual
    // addView below.
    View root = inflater.inflate(R.layout.fragment_dict_search, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictSearchBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it holding the id that failed.
      // Example: if buttonHwr and editSearch resolve but hwrView does not, the exception names
      // hwrView and no later id is tried.
      id = R.id.buttonHwr;
      AppCompatImageButton buttonHwr = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonHwr == null) {
        break missingId;
      }

      id = R.id.editSearch;
      KanaEditText editSearch = (KanaEditText) ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.hwrView;
      HandwritingView2 hwrView = (HandwritingView2) ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.imageHistoryClear;
      AppCompatImageButton imageHistoryClear = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      FrameLayout layoutAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutHistoryTitle;
      RelativeLayout layoutHistoryTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.textHistoryTitle;
      TextView textHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.textSearchLang;
      TextView textSearchLang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSearchLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root is cast here, after the child
      // lookups, so a wrong root type surfaces only once every child was found.
      return new FragmentDictSearchBinding((RelativeLayout) rootView, buttonHwr, editSearch, hwrView,
          imageClear, imageHistoryClear, layoutAction, layoutHistoryTitle, recycler, recyclerHistory,
          textHistoryTitle, textSearchLang, toolbar);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, for the
    // message; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
