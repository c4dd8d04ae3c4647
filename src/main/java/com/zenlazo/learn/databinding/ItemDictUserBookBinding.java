/*
 * Binds the item_dict_user_book layout: a CardView root with three TextViews, textDef, textName
 * and textNum. Both inflate overloads pass the root to bind. bind resolves the three ids in that
 * order and either constructs the binding or throws a NullPointerException naming the first one
 * missing.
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

import androidx.viewbinding.ViewBindings;

public final class ItemDictUserBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textDef;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  /**
   * Private constructor. bind is the only caller, and it has already checked every argument for
   * null.
   */
  private ItemDictUserBookBinding(@NonNull CardView rootView, @NonNull TextView textDef,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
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
  public static ItemDictUserBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictUserBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately so bind gets the
    // CardView root.
    View root = inflater.inflate(R.layout.item_dict_user_book, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictUserBookBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break carries it to the error message.
    int id;
    missingId: {
      id = R.id.textDef;
      TextView textDef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDef == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, a missing textName means textNum is never
      // searched.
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

      return new ItemDictUserBookBinding((CardView) rootView, textDef, textName, textNum);
    }
    // getResourceName gives the readable name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
