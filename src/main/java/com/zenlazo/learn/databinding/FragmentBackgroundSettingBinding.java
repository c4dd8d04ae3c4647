/*
 * Collects the views of the background-setting screen. inflate builds the layout and passes its
 * root to bind. bind looks up the toolbar, title, scroll container, style list and footer by id,
 * in that order, and builds an instance only when all of them are found. The first absent id ends
 * bind with a NullPointerException that names it. A root that is not a LinearLayout fails the cast
 * with ClassCastException. Callers reach the views through the public final fields and reach the
 * root through getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/** Binds fragment_background_setting; every view below is required. */
public final class FragmentBackgroundSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyToolbar settingToolbar;
  public final TextView backgroundTitle;
  public final NestedScrollView backgroundScrollContainer;
  public final RecyclerView backgroundStyleContainer;
  public final TextView backgroundFooter;

  private FragmentBackgroundSettingBinding(LinearLayout rootView, MyToolbar settingToolbar, TextView backgroundTitle, NestedScrollView backgroundScrollContainer, RecyclerView backgroundStyleContainer, TextView backgroundFooter) {
    this.rootView = rootView;
    this.settingToolbar = settingToolbar;
    this.backgroundTitle = backgroundTitle;
    this.backgroundScrollContainer = backgroundScrollContainer;
    this.backgroundStyleContainer = backgroundStyleContainer;
    this.backgroundFooter = backgroundFooter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBackgroundSettingBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentBackgroundSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the new root that bind needs. Attaching is done by hand below, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_background_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBackgroundSettingBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Each failed lookup leaves this labeled block straight away. That skips construction and
    // falls through to the error path after the block.
    missingId: {
      id = R.id.settingToolbar;
      MyToolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.backgroundTitle;
      TextView backgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitle == null) {
        break missingId;
      }

      id = R.id.backgroundScrollContainer;
      NestedScrollView backgroundScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundScrollContainer == null) {
        break missingId;
      }

      id = R.id.backgroundStyleContainer;
      RecyclerView backgroundStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundStyleContainer == null) {
        break missingId;
      }

      id = R.id.backgroundFooter;
      TextView backgroundFooter = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFooter == null) {
        break missingId;
      }

      return new FragmentBackgroundSettingBinding((LinearLayout) rootView, settingToolbar, backgroundTitle, backgroundScrollContainer, backgroundStyleContainer, backgroundFooter);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
