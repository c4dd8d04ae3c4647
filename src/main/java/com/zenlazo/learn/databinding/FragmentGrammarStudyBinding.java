/*
 * Binds the fragment_grammar_study layout, rooted in a RelativeLayout, to six typed child views: a
 * toolbar, a settings ImageView, a FrameLayout with the id content, a LinearLayout and two
 * ColorButtons. Callers inflate through either overload or pass an existing tree to bind; bind
 * checks each id in field order and builds the object only when every view is present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentGrammarStudyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ColorButton buttonNext;

  public final ColorButton buttonPrevious;

  /**
   * Typed FrameLayout, so the view with this id must be a FrameLayout or one of its subclasses, or
   * bind throws ClassCastException.
   */
  public final FrameLayout content;

  public final ImageView imageSetting;

  public final LinearLayout layoutAction;

  public final MyToolbar toolbar;

  private FragmentGrammarStudyBinding(RelativeLayout rootView,
      ColorButton buttonNext, ColorButton buttonPrevious,
      FrameLayout content, ImageView imageSetting,
      LinearLayout layoutAction, MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.content = content;
    this.imageSetting = imageSetting;
    this.layoutAction = layoutAction;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentGrammarStudyBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is not attached, so
    // the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  public static FragmentGrammarStudyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grammar_study, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGrammarStudyBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonNext;
      // The lookup starts from the root's children, so an id placed only on the root view itself
      // is never found and counts as missing.
      ColorButton buttonNext = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      ColorButton buttonPrevious = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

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

      id = R.id.layoutAction;
      LinearLayout layoutAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup returned non-null before this point, so each field of the new binding is
      // non-null for its whole life.
      return new FragmentGrammarStudyBinding((RelativeLayout) rootView, buttonNext, buttonPrevious,
          content, imageSetting, layoutAction, toolbar);
    }
    // Only a break reaches this line; for example, a layout without imageSetting passes three
    // lookups, stops at the fourth, and reports imageSetting here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
