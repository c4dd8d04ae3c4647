/*
 * Wraps a row that consists of a single TextView, so the root and textWord are the same object.
 * inflate loads R.layout.item_dict_word_detail_word_list_single, and bind only casts the root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class ItemDictWordDetailWordListSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textWord;

  private ItemDictWordDetailWordListSingleBinding(@NonNull TextView rootView,
      @NonNull TextView textWord) {
    this.rootView = rootView;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below rather than by the inflater, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_dict_word_detail_word_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the text view. A root that is not a TextView
    // fails this cast with ClassCastException.
    TextView textWord = (TextView) rootView;

    // Both fields receive the same view, so getRoot() and textWord refer to one TextView.
    return new ItemDictWordDetailWordListSingleBinding((TextView) rootView, textWord);
  }
}
