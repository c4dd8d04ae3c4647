/*
 * Gives typed access to the item_exam_question_note layout: a RelativeLayout root with an
 * ImageView and three TextViews for note, source and title. Either inflate overload creates the
 * root and passes it to bind. bind resolves imageCollect, textNote, textSource and textTitle in
 * that order and throws as soon as one is absent. On success it stores all four views, with the
 * root, in final fields.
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemExamQuestionNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTitle;

  private ItemExamQuestionNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textNote, @NonNull TextView textSource,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textNote = textNote;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that parent only shapes layout parameters; the addView
    // call below attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.item_exam_question_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the exception names the first child that was not
    // found; e.g. with imageCollect present and textNote absent, the message names textNote.
    missingId: {
      id = R.id.imageCollect;
      // A view with this id that is not an ImageView fails at the cast, before the null check.
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.textSource;
      TextView textSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new ItemExamQuestionNoteBinding((RelativeLayout) rootView, imageCollect, textNote,
          textSource, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
