/*
 * Binds the item_kanji_note layout, a RelativeLayout root with four required children:
 * imageCollect, textKanji, textNote and textReading. inflate produces the tree and bind fills the
 * fields, so every public field is non-null once an instance exists. Callers keep the instance to
 * reach those views through its fields.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemKanjiNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final KanaTextView textReading;

  private ItemKanjiNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull KanaTextView textKanji, @NonNull TextView textNote,
      @NonNull KanaTextView textReading) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textKanji = textKanji;
    this.textNote = textNote;
    this.textReading = textReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a root that is placed later: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kanji_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemKanjiNoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run imageCollect, textKanji, textNote, textReading. The first null ends the
    // block with id still naming that view, and the lines after the block turn it into the
    // exception.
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

      id = R.id.textNote;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.textReading;
      KanaTextView textReading = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textReading == null) {
        break missingId;
      }

      return new ItemKanjiNoteBinding((RelativeLayout) rootView, imageCollect, textKanji, textNote,
          textReading);
    }
    // getResourceName gives the package:type/entry form of the id, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
