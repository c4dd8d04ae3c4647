/*
 * Gives typed, final references to the five child views of the fragment_theme_setting layout and
 * to its LinearLayout root. Either inflate overload inflates the layout and passes the tree to
 * bind, which looks up each required id before calling the private constructor. bind can also wrap
 * a tree inflated elsewhere.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentThemeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar settingToolbar;

  @NonNull
  public final TextView themeFooter;

  /**
   * themeScrollContainer and themeStyleContainer are found by separate searches from the root, so
   * the binding does not depend on how the two are nested, only on both ids being present.
   */
  @NonNull
  public final NestedScrollView themeScrollContainer;

  @NonNull
  public final RecyclerView themeStyleContainer;

  @NonNull
  public final TextView themeTitle;

  /**
   * Positional arguments in field order; the two TextViews, themeFooter and themeTitle, can be
   * swapped without a compile error.
   */
  private FragmentThemeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar settingToolbar, @NonNull TextView themeFooter,
      @NonNull NestedScrollView themeScrollContainer, @NonNull RecyclerView themeStyleContainer,
      @NonNull TextView themeTitle) {
    this.rootView = rootView;
    this.settingToolbar = settingToolbar;
    this.themeFooter = themeFooter;
    this.themeScrollContainer = themeScrollContainer;
    this.themeStyleContainer = themeStyleContainer;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_setting, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the inflate call above only borrows parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in alphabetical id order, settingToolbar first, so with every view missing the
    // message names settingToolbar.
    missingId: {
      id = R.id.settingToolbar;
      MyToolbar settingToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.themeFooter;
      TextView themeFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeFooter == null) {
        break missingId;
      }

      id = R.id.themeScrollContainer;
      NestedScrollView themeScrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (themeScrollContainer == null) {
        break missingId;
      }

      id = R.id.themeStyleContainer;
      RecyclerView themeStyleContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (themeStyleContainer == null) {
        break missingId;
      }

      id = R.id.themeTitle;
      TextView themeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; if rootView is not a LinearLayout this
      // cast throws ClassCastException rather than the NullPointerException below.
      return new FragmentThemeSettingBinding((LinearLayout) rootView, settingToolbar, themeFooter,
          themeScrollContainer, themeStyleContainer, themeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
