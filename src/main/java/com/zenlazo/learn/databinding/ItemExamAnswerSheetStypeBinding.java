/*
 * Binds one row rooted in a LinearLayout to a FlowLayout and a TextView. inflate loads
 * R.layout.item_exam_answer_sheet_stype and passes the root to bind. bind resolves layout_single,
 * then text_stype, and returns a binding only when both are present. Otherwise it throws with the
 * resource name of the first absent id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.nex3z.flowlayout.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemExamAnswerSheetStypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout layoutSingle;

  @NonNull
  public final TextView textStype;

  private ItemExamAnswerSheetStypeBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout layoutSingle, @NonNull TextView textStype) {
    this.rootView = rootView;
    this.layoutSingle = layoutSingle;
    this.textStype = textStype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerSheetStypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerSheetStypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The root is added to parent below when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_exam_answer_sheet_stype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerSheetStypeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_single;
      // The view under layout_single must be a FlowLayout from the com.nex3z.flowlayout package,
      // or this cast throws ClassCastException.
      FlowLayout layoutSingle = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }

      id = R.id.text_stype;
      TextView textStype = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStype == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after both
      // children were found.
      return new ItemExamAnswerSheetStypeBinding((LinearLayout) rootView, layoutSingle, textStype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
