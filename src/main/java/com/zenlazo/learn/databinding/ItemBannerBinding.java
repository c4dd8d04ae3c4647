/*
 * Binds the item_banner layout: a RelativeLayout root with an ImageView, a ColorButton and a
 * TextView. Both inflate overloads pass the new root to bind. bind looks up imageBanner, textTag
 * and textTitle in that order and constructs the binding only when all three exist. When a child
 * is missing, lookup stops and a NullPointerException names its id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBindings;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  /**
   * Declared as the project's ColorButton, so the view with id textTag in the layout must be a
   * ColorButton or subclass.
   */
  @NonNull
  public final ColorButton textTag;

  @NonNull
  public final TextView textTitle;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBanner,
      @NonNull ColorButton textTag, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.textTag = textTag;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the RelativeLayout that bind casts to, while a given parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it identifies the child that was not found.
    int id;
    missingId: {
      id = R.id.imageBanner;
      ImageView imageBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.textTag;
      // If the view under textTag is of another class, the cast throws ClassCastException rather
      // than taking the missing-id path.
      ColorButton textTag = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemBannerBinding((RelativeLayout) rootView, imageBanner, textTag, textTitle);
    }
    // getResourceName gives the package:type/name form of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
