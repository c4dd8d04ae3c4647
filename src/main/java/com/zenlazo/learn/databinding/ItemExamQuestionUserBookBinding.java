/*
 * Typed access to the item_exam_question_user_book layout, whose root is a CardView holding an
 * ImageView, a RelativeLayout, a ColorButton and two TextViews. The inflate overloads inflate the
 * layout and delegate to bind, which resolves five child ids in declaration order. It builds the
 * binding only when every lookup succeeds. A missing child stops the search at that id and ends in
 * a NullPointerException naming it.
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

public final class ItemExamQuestionUserBookBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView. bind casts the supplied root to CardView, so any other root
   * class throws ClassCastException.
   */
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

  private ItemExamQuestionUserBookBinding(@NonNull CardView rootView, @NonNull ImageView imageMenu,
      @NonNull RelativeLayout layoutName, @NonNull ColorButton textDef, @NonNull TextView textName,
      @NonNull TextView textNum) {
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
  public static ItemExamQuestionUserBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionUserBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so the return value is the CardView itself. The
    // parent, when given, only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_exam_question_user_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionUserBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageMenu, layoutName, textDef, textName, textNum. The first null one breaks out
    // with id naming it, and the later ones are never tried.
    missingId: {
      id = R.id.imageMenu;
      ImageView imageMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageMenu);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutName);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.textDef;
      // textDef is read as a ColorButton, so the view with that id must be a ColorButton or the
      // cast throws ClassCastException.
      ColorButton textDef = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.textDef);
      if (textDef == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textName);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNum);
      if (textNum == null) {
        break missingId;
      }

      return new ItemExamQuestionUserBookBinding((CardView) rootView, imageMenu, layoutName, textDef,
          textName, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
