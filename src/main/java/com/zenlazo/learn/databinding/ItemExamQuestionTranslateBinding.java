/*
 * Wraps the item_exam_question_translate layout, a LinearLayout root holding a KanaTextView title
 * and a plain TextView. Either inflate overload inflates that layout and binds its root. bind
 * looks up textTitle and then textTranslation, and returns an instance only when both exist;
 * otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemExamQuestionTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KanaTextView textTitle;

  @NonNull
  public final TextView textTranslation;

  private ItemExamQuestionTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull KanaTextView textTitle, @NonNull TextView textTranslation) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textTranslation = textTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_question_translate, parent, false);
    // Attaching by hand after inflating with false keeps the bound root as the item view. A true
    // flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTitle;
      KanaTextView textTitle = (KanaTextView) ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTranslation;
      TextView textTranslation = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTranslation);
      if (textTranslation == null) {
        break missingId;
      }

      return new ItemExamQuestionTranslateBinding((LinearLayout) rootView, textTitle,
          textTranslation);
    }
    // Reached only through a break. For example, if textTitle is found but textTranslation is not,
    // id is R.id.textTranslation and getResourceName turns it into a package:id/textTranslation
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
