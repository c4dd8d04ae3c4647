/*
 * Gives typed access to the item_exam_question_error_book layout: a CardView root holding an
 * ImageView, a RelativeLayout, a ColorButton and two TextViews. Both inflate overloads hand the
 * new root to bind. bind resolves the five children by id in order and throws with the name of the
 * first missing one. The snake_case ids text_def, text_name and text_num are exposed as camelCase
 * fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBindings;

public final class ItemExamQuestionErrorBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final ColorButton textDef;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemExamQuestionErrorBookBinding(@NonNull CardView rootView,
      @NonNull ImageView imageMenu, @NonNull RelativeLayout layoutName,
      @NonNull ColorButton textDef, @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.layoutName = layoutName;
    this.textDef = textDef;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means no attachment by the inflater; the explicit addView does it, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_exam_question_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionErrorBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so on a null result the break leaves id naming that view; e.g. a
    // missing text_def reports text_def even if text_name is missing too.
    missingId: {
      id = R.id.imageMenu;
      ImageView imageMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.text_def;
      ColorButton textDef = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textDef == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Succeeds only if the root is a CardView; otherwise ClassCastException is thrown here.
      return new ItemExamQuestionErrorBookBinding((CardView) rootView, imageMenu, layoutName,
          textDef, textName, textNum);
    }
    // The message uses the resource spelling, so a missing count view shows as text_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
