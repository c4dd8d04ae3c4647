/*
 * Gives typed access to the item_exam_paper_subject_test layout: a RelativeLayout root holding an
 * AppCompatCheckBox and two TextViews for score and subject title. Inflation by either overload
 * funnels into bind. bind resolves the checkbox first, then the two texts, and throws naming the
 * first id it cannot find. The instance keeps only final references to views of one inflated row.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemExamPaperSubjectTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSubject;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubjectTitle;

  private ItemExamPaperSubjectTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkSubject, @NonNull TextView textScore,
      @NonNull TextView textSubjectTitle) {
    this.rootView = rootView;
    this.checkSubject = checkSubject;
    this.textScore = textScore;
    this.textSubjectTitle = textSubjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means the parent only supplies layout parameters
    // here; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_exam_paper_subject_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPaperSubjectTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: every null lookup breaks to the same throw,
    // and id tells which lookup failed.
    missingId: {
      id = R.id.checkSubject;
      // findChildViewById searches below rootView, not rootView itself, so the checkbox must be a
      // descendant of the root.
      AppCompatCheckBox checkSubject = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkSubject == null) {
        break missingId;
      }

      id = R.id.textScore;
      TextView textScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.textSubjectTitle;
      TextView textSubjectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubjectTitle == null) {
        break missingId;
      }

      return new ItemExamPaperSubjectTestBinding((RelativeLayout) rootView, checkSubject, textScore,
          textSubjectTitle);
    }
    // The message reads as the fixed prefix followed by the resource name, for example the
    // package, "id/" and "checkSubject" when the checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
