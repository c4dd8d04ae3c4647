/*
 * Binds the edit/share/delete item layout: a LinearLayout root with a nested LinearLayout and
 * three TextView children, each kept in a final field. The inflate overloads create the view tree
 * and delegate to bind; a caller that already holds the root calls bind directly. bind resolves
 * every child before calling the private constructor, so an instance exists only when all four
 * children are present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserBookItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested LinearLayout found below the root by its own id. It is distinct from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutItemShare;

  @NonNull
  public final TextView textItemDelete;

  @NonNull
  public final TextView textItemEdit;

  @NonNull
  public final TextView textItemShare;

  private LayoutUserBookItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemShare, @NonNull TextView textItemDelete,
      @NonNull TextView textItemEdit, @NonNull TextView textItemShare) {
    this.rootView = rootView;
    this.layoutItemShare = layoutItemShare;
    this.textItemDelete = textItemDelete;
    this.textItemEdit = textItemEdit;
    this.textItemShare = textItemShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBookItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false, so the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBookItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_book_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserBookItemEditBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_item_share;
      // The view is searched for among the root's descendants. The cast assumes this id sits on a
      // LinearLayout and throws ClassCastException if the layout puts it on some other view type.
      LinearLayout layoutItemShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemShare == null) {
        break missingId;
      }

      id = R.id.text_item_delete;
      TextView textItemDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItemDelete == null) {
        break missingId;
      }

      id = R.id.text_item_edit;
      TextView textItemEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItemEdit == null) {
        break missingId;
      }

      id = R.id.text_item_share;
      TextView textItemShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItemShare == null) {
        break missingId;
      }

      return new LayoutUserBookItemEditBinding((LinearLayout) rootView, layoutItemShare,
          textItemDelete, textItemEdit, textItemShare);
    }
    // id names the lookup that returned null. For example, if only text_item_edit is absent, the
    // earlier two lookups succeed and the exception names id/text_item_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
