/*
 * Binds the item_kanjibook_category_second layout, a RelativeLayout root with three required
 * TextViews: textDesc, textName and textWordNum. inflate builds the tree and passes it to bind.
 * bind looks the three up by id and builds the instance, or throws naming the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemKanjibookCategorySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWordNum;

  private ItemKanjibookCategorySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDesc, @NonNull TextView textName, @NonNull TextView textWordNum) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textWordNum = textWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params, while the
    // choice to attach stays with the addView below.
    View root = inflater.inflate(R.layout.item_kanjibook_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if only textWordNum is missing, textDesc and textName are found. The third lookup
    // breaks out with id at R.id.textWordNum, and the message carries that id's resource name.
    missingId: {
      id = R.id.textDesc;
      TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textWordNum;
      TextView textWordNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWordNum == null) {
        break missingId;
      }

      return new ItemKanjibookCategorySecondBinding((RelativeLayout) rootView, textDesc, textName,
          textWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
