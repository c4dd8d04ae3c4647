/*
 * Holds typed references into one row rooted in a LinearLayout: a nested LinearLayout and a
 * TextView. inflate loads R.layout.item_exam_answer_sheet_ctype and passes the root to bind. bind
 * finds layout_stype, then text_ctype, and builds the binding only when both exist, throwing
 * otherwise.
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

import androidx.viewbinding.ViewBindings;

public final class ItemExamAnswerSheetCtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutStype;

  @NonNull
  public final TextView textCtype;

  private ItemExamAnswerSheetCtypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStype, @NonNull TextView textCtype) {
    this.rootView = rootView;
    this.layoutStype = layoutStype;
    this.textCtype = textCtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerSheetCtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerSheetCtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root unattached. When attachToParent is true, the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_answer_sheet_ctype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerSheetCtypeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // An absent layout_stype ends the search at once, so the message names layout_stype even if
      // text_ctype is also absent.
      id = R.id.layout_stype;
      LinearLayout layoutStype = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStype == null) {
        break missingId;
      }

      id = R.id.text_ctype;
      TextView textCtype = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtype == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemExamAnswerSheetCtypeBinding((LinearLayout) rootView, layoutStype, textCtype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
