/*
 * Binds the item_dict_search layout: a CardView root with two TextViews and three KanaTextViews.
 * inflate passes the new root to bind. bind looks up textInter, textKana, textKanji, textTone and
 * textWord in that order, creating the binding only when every one is present. A missing child
 * halts the lookup and raises a NullPointerException naming that id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemDictSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textInter;

  /**
   * Declared as the project's KanaTextView, as are textKanji and textWord, so those three ids must
   * map to that class or a subclass in the layout.
   */
  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textTone;

  @NonNull
  public final KanaTextView textWord;

  private ItemDictSearchBinding(@NonNull CardView rootView, @NonNull TextView textInter,
      @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji, @NonNull TextView textTone,
      @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textTone = textTone;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the card has no container layout parameters until added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the CardView for bind, while a supplied parent still sets
    // layout parameters.
    View root = inflater.inflate(R.layout.item_dict_search, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictSearchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id of the first child that was
    // not found.
    int id;
    missingId: {
      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textKana;
      KanaTextView textKana = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.textKanji;
      KanaTextView textKanji = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      // textTone is a plain TextView, unlike its KanaTextView neighbours, so only absence or a
      // non-TextView class can fail it.
      id = R.id.textTone;
      TextView textTone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTone == null) {
        break missingId;
      }

      id = R.id.textWord;
      KanaTextView textWord = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // The CardView cast happens only after all five children are found. A root of another class
      // throws ClassCastException here.
      return new ItemDictSearchBinding((CardView) rootView, textInter, textKana, textKanji, textTone,
          textWord);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
