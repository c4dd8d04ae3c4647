/*
 * Binds the item_dict_user_book_edit layout: a CardView root holding three DrawableCenterButtons,
 * a ColorButton and two TextViews. inflate passes the root to bind. bind looks up buttonDefEdit,
 * buttonDelete, buttonNameEdit, textDef, textName and textNum in that order, and constructs the
 * binding only when all six are found. The first missing id is reported in a NullPointerException,
 * and later ids are left unchecked.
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
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.DrawableCenterButton;

import androidx.viewbinding.ViewBindings;

public final class ItemDictUserBookEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DrawableCenterButton buttonDefEdit;

  @NonNull
  public final DrawableCenterButton buttonDelete;

  @NonNull
  public final DrawableCenterButton buttonNameEdit;

  /**
   * Typed as the project's ColorButton, so in this layout the view with id textDef must be that
   * class or a subclass.
   */
  @NonNull
  public final ColorButton textDef;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemDictUserBookEditBinding(@NonNull CardView rootView,
      @NonNull DrawableCenterButton buttonDefEdit, @NonNull DrawableCenterButton buttonDelete,
      @NonNull DrawableCenterButton buttonNameEdit, @NonNull ColorButton textDef,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonDefEdit = buttonDefEdit;
    this.buttonDelete = buttonDelete;
    this.buttonNameEdit = buttonNameEdit;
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
  public static ItemDictUserBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictUserBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the CardView, while a given parent still contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_dict_user_book_edit, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictUserBookEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the child that was absent.
    int id;
    missingId: {
      id = R.id.buttonDefEdit;
      // The cast is not checked against the layout. A view of another class under this id throws
      // ClassCastException instead of the missing-id error.
      DrawableCenterButton buttonDefEdit = (DrawableCenterButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDefEdit == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      DrawableCenterButton buttonDelete = (DrawableCenterButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonNameEdit;
      DrawableCenterButton buttonNameEdit = (DrawableCenterButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNameEdit == null) {
        break missingId;
      }

      id = R.id.textDef;
      // textDef resolves to a ColorButton here, so the same id can be bound as a different view
      // class in each layout it appears in.
      ColorButton textDef = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textDef == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Reached only when all six lookups pass. For example, a missing buttonNameEdit breaks out
      // before textDef, textName and textNum are searched.
      return new ItemDictUserBookEditBinding((CardView) rootView, buttonDefEdit, buttonDelete,
          buttonNameEdit, textDef, textName, textNum);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
