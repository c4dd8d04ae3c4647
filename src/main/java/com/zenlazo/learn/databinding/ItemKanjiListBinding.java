/*
 * Binds the item_kanji_list layout, a RelativeLayout root holding imageCollect and two
 * KanaTextViews, textKanji and textReading. inflate creates the tree, optionally adds it to the
 * parent, then calls bind. bind resolves the three children by id in that order and builds the
 * instance, or throws naming the first one it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemKanjiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final KanaTextView textReading;

  private ItemKanjiListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull KanaTextView textKanji, @NonNull KanaTextView textReading) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textKanji = textKanji;
    this.textReading = textReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match that
    // parent. With attachToParent true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_kanji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: for a layout that has textKanji but lacks both imageCollect and textReading, the
    // first lookup already returns null. The block is left with id set to R.id.imageCollect, and
    // only that name reaches the message.
    missingId: {
      id = R.id.imageCollect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.textKanji;
      KanaTextView textKanji = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.textReading;
      KanaTextView textReading = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textReading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemKanjiListBinding((RelativeLayout) rootView, imageCollect, textKanji,
          textReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
