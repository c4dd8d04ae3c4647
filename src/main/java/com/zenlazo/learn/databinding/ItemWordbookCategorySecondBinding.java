/*
 * Wraps the item_wordbook_category_second layout. inflate builds the tree, and bind finds the
 * cover image and three text views by id under the ConstraintLayout root and keeps them in final
 * fields. Lookups run in a fixed order and stop at the first absent view, whose resource name goes
 * into the thrown NullPointerException.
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

public final class ItemWordbookCategorySecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWordNum;

  private ItemWordbookCategorySecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCover, @NonNull TextView textDesc, @NonNull TextView textName,
      @NonNull TextView textWordNum) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textWordNum = textWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordbookCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams,
    // so a later addView gives the root the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordbookCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. Attaching, if asked, is done
    // by addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_wordbook_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordbookCategorySecondBinding bind(@NonNull View rootView) {
    // If text_desc and text_name were both absent, the exception names text_desc, because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.image_cover;
      ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view message, if the root is not a
      // ConstraintLayout.
      return new ItemWordbookCategorySecondBinding((ConstraintLayout) rootView, imageCover,
          textDesc, textName, textWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
