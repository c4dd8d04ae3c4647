/*
 * Binds the item_kana_view layout, a LinearLayout root with two required TextViews, kanaViewKana
 * and kanaViewWord. inflate builds the tree and hands it to bind, which finds both children by id
 * and throws if either is absent. A returned instance therefore always holds two non-null
 * references.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemKanaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kanaViewKana;

  @NonNull
  public final TextView kanaViewWord;

  private ItemKanaViewBinding(@NonNull LinearLayout rootView, @NonNull TextView kanaViewKana,
      @NonNull TextView kanaViewWord) {
    this.rootView = rootView;
    this.kanaViewKana = kanaViewKana;
    this.kanaViewWord = kanaViewWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; calling this with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_kana_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // kanaViewKana is looked up before kanaViewWord, so if both are missing the message names
    // kanaViewKana and the second lookup is skipped.
    missingId: {
      id = R.id.kanaViewKana;
      TextView kanaViewKana = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kanaViewKana == null) {
        break missingId;
      }

      id = R.id.kanaViewWord;
      TextView kanaViewWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kanaViewWord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemKanaViewBinding((LinearLayout) rootView, kanaViewKana, kanaViewWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
