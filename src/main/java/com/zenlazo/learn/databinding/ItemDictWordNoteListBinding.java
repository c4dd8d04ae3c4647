/*
 * Binds one inflated list item rooted in a CardView to nine child views: an ImageView, five
 * TextViews and three KanaTextViews. inflate loads R.layout.item_dict_word_note_list and hands the
 * root to bind. bind looks each child up by id in a fixed order. It either builds a binding with
 * every field set or throws, naming the first absent id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemDictWordNoteListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textTone;

  @NonNull
  public final TextView textVoice;

  @NonNull
  public final KanaTextView textWord;

  private ItemDictWordNoteListBinding(@NonNull CardView rootView, @NonNull ImageView imageCollect,
      @NonNull TextView textCenter, @NonNull TextView textInter, @NonNull KanaTextView textKana,
      @NonNull KanaTextView textKanji, @NonNull TextView textNote, @NonNull TextView textTone,
      @NonNull TextView textVoice, @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textCenter = textCenter;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textNote = textNote;
    this.textTone = textTone;
    this.textVoice = textVoice;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // while the call still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.item_dict_word_note_list, parent, false);
    // addView is reached only when attachToParent is true; if parent is null at that point, it
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run from image_collect to text_word in the order written. Each view found
   * must also be of its cast class, or ClassCastException is thrown.
   */
  @NonNull
  public static ItemDictWordNoteListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_kana;
      KanaTextView textKana = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      KanaTextView textKanji = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      // Suppose text_kanji is present but text_note is absent. The break here leaves id as
      // R.id.text_note, so text_tone, text_voice and text_word are never searched and the message
      // names text_note.
      id = R.id.text_note;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_tone;
      TextView textTone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTone == null) {
        break missingId;
      }

      id = R.id.text_voice;
      TextView textVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      id = R.id.text_word;
      KanaTextView textWord = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // The root must be a CardView; any other class fails this cast even when all nine children
      // were found.
      return new ItemDictWordNoteListBinding((CardView) rootView, imageCollect, textCenter,
          textInter, textKana, textKanji, textNote, textTone, textVoice, textWord);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
