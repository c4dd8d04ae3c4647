/*
 * Wraps the item_wordbook layout so callers reach its views through typed fields instead of
 * calling findViewById. Either inflate overload builds the view tree and passes the root to bind.
 * bind finds five required children by id and stores them, with the ConstraintLayout root, in
 * final fields. A missing child stops bind with a NullPointerException that names its id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWordbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView textLearning;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textVip;

  /**
   * Private, so every instance comes from bind with all six references already found and non-null.
   */
  private ItemWordbookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageShare,
      @NonNull TextView textLearning, @NonNull TextView textName, @NonNull TextView textNum,
      @NonNull TextView textVip) {
    this.rootView = rootView;
    this.imageShare = imageShare;
    this.textLearning = textLearning;
    this.textName = textName;
    this.textNum = textNum;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater turns the root's layout_ attributes into LayoutParams for it.
   * Attaching is always false, so the inflater returns the new root rather than parent, and the
   * addView below attaches when asked. With attachToParent true, parent must not be null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemWordbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wordbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordbookBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after any break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.image_share;
      ImageView imageShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.text_learning;
      TextView textLearning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLearning == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      return new ItemWordbookBinding((ConstraintLayout) rootView, imageShare, textLearning,
          textName, textNum, textVip);
    }
    // getResourceName gives a package:type/entry name, so if text_num is the first absent view the
    // message ends in :id/text_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
