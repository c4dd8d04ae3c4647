/*
 * Binds the item_kanji_detail_reading layout, whose root view is itself a KanaView, and keeps no
 * child references. inflate creates that view and passes it to bind, which only checks it for null
 * and casts it. getRoot then returns it typed as KanaView.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView;

import androidx.viewbinding.ViewBinding;

public final class ItemKanjiDetailReadingBinding implements ViewBinding {
  @NonNull
  private final KanaView rootView;

  private ItemKanjiDetailReadingBinding(@NonNull KanaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kanji_detail_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure this method reports itself; a
    // root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKanjiDetailReadingBinding((KanaView) rootView);
  }
}
