/*
 * Binds one inflated row rooted in a LinearLayout to a ColorButton and a KanaTextView. inflate
 * builds the views from R.layout.item_dict_word_detail_verb and calls bind. bind finds both
 * children by id and throws, naming the first one absent, so a returned binding never holds a null
 * field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDictWordDetailVerbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton textVerbTitle;

  @NonNull
  public final KanaTextView textVerbTransform;

  private ItemDictWordDetailVerbBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton textVerbTitle, @NonNull KanaTextView textVerbTransform) {
    this.rootView = rootView;
    this.textVerbTitle = textVerbTitle;
    this.textVerbTransform = textVerbTransform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailVerbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailVerbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The root is attached below when asked,
    // and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dict_word_detail_verb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailVerbBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // text_verb_title is searched before text_verb_transform, so if both are absent the
      // exception names text_verb_title.
      id = R.id.text_verb_title;
      ColorButton textVerbTitle = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVerbTitle == null) {
        break missingId;
      }

      id = R.id.text_verb_transform;
      KanaTextView textVerbTransform = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textVerbTransform == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after both
      // children were already found.
      return new ItemDictWordDetailVerbBinding((LinearLayout) rootView, textVerbTitle,
          textVerbTransform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
