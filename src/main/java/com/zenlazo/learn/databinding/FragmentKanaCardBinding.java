/*
 * Binds the fragment_kana_card layout, rooted in a LinearLayout, to ten typed child views,
 * including a CardStackView, two FloatingActionButtons, a reset TextView, two nested layouts and a
 * toolbar. The inflate overloads build the tree and call bind, which resolves every id in order
 * and constructs the binding only when all are present, otherwise throwing with the first missing
 * id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the Material FloatingActionButton, so the layout must use that class, or a subclass,
   * for this id.
   */
  public final FloatingActionButton buttonNext;

  public final FloatingActionButton buttonPrevious;

  /**
   * Typed TextView despite its name, so only TextView methods are available to callers through
   * this field.
   */
  public final TextView buttonReset;

  /**
   * CardStackView comes from a third-party library; bind needs the view with this id to be exactly
   * that class or a subclass of it.
   */
  public final CardStackView cardStackView;

  public final ImageView imageSetting;

  public final RelativeLayout layoutAction;

  public final LinearLayout layoutSuccess;

  public final TextView textReviewNum;

  public final MyToolbar toolbar;

  /**
   * Plain View, so bind accepts any view type with this id and performs no cast.
   */
  public final View viewCenter;

  private FragmentKanaCardBinding(LinearLayout rootView,
      FloatingActionButton buttonNext, FloatingActionButton buttonPrevious,
      TextView buttonReset, CardStackView cardStackView,
      ImageView imageSetting, RelativeLayout layoutAction,
      LinearLayout layoutSuccess, TextView textReviewNum,
      MyToolbar toolbar, View viewCenter) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonReset = buttonReset;
    this.cardStackView = cardStackView;
    this.imageSetting = imageSetting;
    this.layoutAction = layoutAction;
    this.layoutSuccess = layoutSuccess;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewCenter = viewCenter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentKanaCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params only; attachment is separate, and bind runs
    // after it, so a failed bind leaves an attached view behind.
    View root = inflater.inflate(R.layout.fragment_kana_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanaCardBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order; if the first child lookup fails because rootView is not a
      // ViewGroup, the error names buttonNext even though the real problem is the root's type.
      id = R.id.buttonNext;
      FloatingActionButton buttonNext = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      FloatingActionButton buttonPrevious = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = (CardStackView) ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      RelativeLayout layoutAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.textReviewNum;
      TextView textReviewNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      // Last lookup; reaching the next statement means all ten views were found.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView happens only now, so a root of another type fails with
      // ClassCastException after every lookup has passed.
      return new FragmentKanaCardBinding((LinearLayout) rootView, buttonNext, buttonPrevious,
          buttonReset, cardStackView, imageSetting, layoutAction, layoutSuccess, textReviewNum,
          toolbar, viewCenter);
    }
    // Reached only by a break; the local may share the label's name because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
