/*
 * Binds the item_background_setting_row layout: a MaterialCardView root holding two ImageViews and
 * three TextViews. inflate hands the root to bind. bind takes the card from the root, then looks
 * up imageBackground, imageCheck, textDesc, textName and textType in that order, building the
 * binding only if all are found. The first id found missing is named in a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBackgroundSettingRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same instance as rootView, so getRoot() and cardRoot can be used interchangeably.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textType;

  private ItemBackgroundSettingRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardRoot, @NonNull ImageView imageBackground,
      @NonNull ImageView imageCheck, @NonNull TextView textDesc, @NonNull TextView textName,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.imageBackground = imageBackground;
    this.imageCheck = imageCheck;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textType = textType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done below so bind still
    // receives the card, not the parent.
    View root = inflater.inflate(R.layout.item_background_setting_row, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundSettingRowBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    MaterialCardView cardRoot = (MaterialCardView) rootView;

    // The root is cast before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException before any child id is checked.
    int id;
    missingId: {
      id = R.id.imageBackground;
      ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, if textName is missing, textType is never
      // searched and the error names textName.
      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root and cardRoot arguments are the same object, cast twice.
      return new ItemBackgroundSettingRowBinding((MaterialCardView) rootView, cardRoot,
          imageBackground, imageCheck, textDesc, textName, textType);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
