/*
 * Wraps a row whose root view is itself a KanaColorButton, with no child lookups. inflate loads
 * R.layout.item_dict_word_detail_kana, and bind only checks the root for null and casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDictWordDetailKanaBinding implements ViewBinding {
  @NonNull
  private final KanaColorButton rootView;

  private ItemDictWordDetailKanaBinding(@NonNull KanaColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dict_word_detail_kana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with the message "rootView". A non-null root of another
    // class gets past this check and fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDictWordDetailKanaBinding((KanaColorButton) rootView);
  }
}
