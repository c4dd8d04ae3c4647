/*
 * Binds the item_kanji_segment_list_pos layout, whose root is a single ColorButton, and keeps no
 * child references. inflate creates that button and optionally attaches it, and bind checks it for
 * null and casts it. getRoot returns it as a ColorButton.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class ItemKanjiSegmentListPosBinding implements ViewBinding {
  @NonNull
  private final ColorButton rootView;

  private ItemKanjiSegmentListPosBinding(@NonNull ColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kanji_segment_list_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding bind(@NonNull View rootView) {
    // This is the only check: a null root throws NullPointerException with the message rootView,
    // and a root that is not a ColorButton fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKanjiSegmentListPosBinding((ColorButton) rootView);
  }
}
