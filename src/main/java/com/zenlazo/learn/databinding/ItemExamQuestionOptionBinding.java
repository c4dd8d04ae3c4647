/*
 * Gives typed access to the item_exam_question_option layout: a RelativeLayout root holding a
 * KanaColorButton, an ImageView and a KanaTextView. Both inflate overloads inflate the layout and
 * pass its root to bind, which can also be called on a root inflated elsewhere. bind looks the
 * three children up in a fixed order and throws a NullPointerException naming the first missing
 * id, so a returned instance never holds a null view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemExamQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KanaColorButton buttonOption;

  @NonNull
  public final ImageView imageOption;

  @NonNull
  public final KanaTextView textNo;

  private ItemExamQuestionOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull KanaColorButton buttonOption, @NonNull ImageView imageOption,
      @NonNull KanaTextView textNo) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.imageOption = imageOption;
    this.textNo = textNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. With false the inflater returns the item root itself rather
    // than the parent, while a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.item_exam_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out of this labeled block leaves
    // the failing id in place for the message below.
    missingId: {
      id = R.id.buttonOption;
      KanaColorButton buttonOption = (KanaColorButton) ViewBindings.findChildViewById(rootView, R.id.buttonOption);
      if (buttonOption == null) {
        break missingId;
      }

      id = R.id.imageOption;
      ImageView imageOption = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageOption);
      if (imageOption == null) {
        break missingId;
      }

      id = R.id.textNo;
      KanaTextView textNo = (KanaTextView) ViewBindings.findChildViewById(rootView, R.id.textNo);
      if (textNo == null) {
        break missingId;
      }

      return new ItemExamQuestionOptionBinding((RelativeLayout) rootView, buttonOption, imageOption,
          textNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
