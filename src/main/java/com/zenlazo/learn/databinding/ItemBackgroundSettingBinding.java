/*
 * Binds the item_background_setting layout: a CardView root with one ImageView, imageBackground.
 * inflate passes the new root to bind, which wraps the image and root in an immutable binding. If
 * the image is absent, bind throws a NullPointerException naming the missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBackgroundSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageBackground;

  /**
   * Private, so bind is the only way in and both references are known to be non-null.
   */
  private ItemBackgroundSettingBinding(@NonNull CardView rootView,
      @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the CardView itself, while the parent, if any, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_background_setting, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageBackground;
      ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      // The cast to CardView requires the layout's root element to be a CardView or subclass;
      // otherwise ClassCastException is thrown here.
      return new ItemBackgroundSettingBinding((CardView) rootView, imageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
