/*
 * Binds the item_exam_random_test layout, whose root is itself a KanaColorButton with no child
 * views to look up, so the binding holds only that root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;

public final class ItemExamRandomTestBinding implements ViewBinding {
  @NonNull
  private final KanaColorButton rootView;

  private ItemExamRandomTestBinding(@NonNull KanaColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamRandomTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRandomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_random_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRandomTestBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected here
    // explicitly with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than KanaColorButton fails this cast.
    return new ItemExamRandomTestBinding((KanaColorButton) rootView);
  }
}
