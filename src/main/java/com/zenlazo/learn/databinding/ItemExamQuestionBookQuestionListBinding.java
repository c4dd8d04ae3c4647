/*
 * Gives typed access to the item_exam_question_book_question_list layout: a RelativeLayout root
 * with an ImageView and two TextViews for source and title. Callers inflate through either
 * overload or pass an existing root to bind. bind looks up imageCollect, textSource and textTitle
 * in that order. It builds the instance only when all three are found and otherwise throws with
 * the missing id's name.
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

public final class ItemExamQuestionBookQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTitle;

  private ItemExamQuestionBookQuestionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textSource, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionBookQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_width and layout_height on the root are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionBookQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, which keeps attachment in the
    // explicit addView call and leaves parent as a source of layout parameters only.
    View root = inflater.inflate(R.layout.item_exam_question_book_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionBookQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, reordering these blocks changes which view the
    // exception names when several are absent.
    missingId: {
      id = R.id.imageCollect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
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

      // The root cast needs the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ItemExamQuestionBookQuestionListBinding((RelativeLayout) rootView, imageCollect,
          textSource, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
