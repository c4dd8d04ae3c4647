/*
 * Gives typed access to the fragment_word_list layout: inflate builds the view tree and passes its
 * root to bind, which finds four child views by id and keeps them, with the root, in final fields.
 * Code that already holds an inflated root can call bind directly and skip inflation.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_word_list: the word lists' tabs over their pager.
 */
public final class FragmentWordListBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a layout whose top view is of another type
   * fails with ClassCastException instead of the missing-view error.
   */
  private final LinearLayout rootView;

  public final ImageView imageSetting;

  public final MagicIndicator magicIndicator;

  public final MyToolbar toolbar;

  public final ViewPager2 viewPager;

  private FragmentWordListBinding(LinearLayout rootView, ImageView imageSetting, MagicIndicator magicIndicator, MyToolbar toolbar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWordListBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until some later
    // parent adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentWordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the new root itself; a given parent still
    // supplies layout parameters, and addView does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentWordListBinding bind(View rootView) {
    int id;
    missingId: {
      // Order decides which view the error names: with both toolbar and view_pager absent, the
      // block breaks at toolbar and reports it.
      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWordListBinding((LinearLayout) rootView, imageSetting, magicIndicator, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
