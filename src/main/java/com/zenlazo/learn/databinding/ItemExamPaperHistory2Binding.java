/*
 * Gives typed access to the item_exam_paper_history2 layout: a CardView root with three TextViews
 * for score, subtitle and title. The two inflate overloads both finish in bind, and bind can also
 * be called on an existing root. Each view is found once and kept in a final field. If any
 * expected child is absent, bind throws and no instance is built.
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

public final class ItemExamPaperHistory2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ItemExamPaperHistory2Binding(@NonNull CardView rootView, @NonNull TextView textScore,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textScore = textScore;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPaperHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_* attributes are not resolved against a container,
    // so it gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPaperHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater only uses parent to build layout parameters; attachment
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_paper_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPaperHistory2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run textScore, textSubtitle, textTitle; id is reassigned before each one, so after a
    // break it names the view that was absent.
    missingId: {
      id = R.id.textScore;
      TextView textScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemExamPaperHistory2Binding((CardView) rootView, textScore, textSubtitle,
          textTitle);
    }
    // getResourceName turns the numeric id into a readable name such as the package, "id/" and
    // "textTitle" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
