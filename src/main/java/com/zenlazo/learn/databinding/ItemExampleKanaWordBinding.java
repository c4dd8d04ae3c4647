/*
 * Binds the item_example_kana_word layout, whose root is an ExampleKanaSingleView. No children are
 * looked up, so bind only checks the root for null and casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView;

public final class ItemExampleKanaWordBinding implements ViewBinding {
  @NonNull
  private final ExampleKanaSingleView rootView;

  private ItemExampleKanaWordBinding(@NonNull ExampleKanaSingleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExampleKanaSingleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleKanaWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ExampleKanaSingleView root itself, which bind needs, while
    // a non-null parent still provides its layout parameters.
    View root = inflater.inflate(R.layout.item_example_kana_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleKanaWordBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemExampleKanaWordBinding((ExampleKanaSingleView) rootView);
  }
}
