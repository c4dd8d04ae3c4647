/*
 * Exposes the views of the fragment_exam_result layout as typed fields over a RelativeLayout root.
 * inflate creates the tree and forwards its root to bind. bind resolves twenty-four children by
 * id, in the order the fields are declared, and gives them to the private constructor. The first
 * id not found ends bind with NullPointerException naming that resource. A returned binding
 * therefore holds a non-null reference for every field, each pointing into the one inflated tree.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentExamResultBinding implements ViewBinding {
  /**
   * Unlike the other fields, this root is typed RelativeLayout, and getRoot returns it with that
   * type. bind casts to it, so the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAnswer;

  @NonNull
  public final ColorButton buttonWrong;

  /**
   * Even a layout helper such as this Guideline counts as required: bind throws if the layout
   * lacks the id, just as it does for a visible view.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final ImageView imagePassFail;

  @NonNull
  public final LinearLayout layoutAnalysis;

  @NonNull
  public final LinearLayout layoutHistoryItem;

  @NonNull
  public final CircularProgressBar progressAccuracy;

  @NonNull
  public final CircularProgressBar progressScore;

  @NonNull
  public final TextView textAccuracy;

  @NonNull
  public final TextView textCorrectNum;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final TextView textRealTime;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalNum;

  @NonNull
  public final TextView textTotalScore;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Declared as plain View, so whatever view type carries this id in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Private, and reached only from bind after all twenty-four lookups have returned non-null
   * views.
   */
  private FragmentExamResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAnswer, @NonNull ColorButton buttonWrong,
      @NonNull Guideline guideline36, @NonNull ImageView imagePassFail,
      @NonNull LinearLayout layoutAnalysis, @NonNull LinearLayout layoutHistoryItem,
      @NonNull CircularProgressBar progressAccuracy, @NonNull CircularProgressBar progressScore,
      @NonNull TextView textAccuracy, @NonNull TextView textCorrectNum,
      @NonNull TextView textEndTime, @NonNull TextView textErrorNum, @NonNull TextView textRealTime,
      @NonNull TextView textScore, @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextView textTotalNum, @NonNull TextView textTotalScore, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView9,
      @NonNull MyToolbar toolbar, @NonNull View view4) {
    this.rootView = rootView;
    this.buttonAnswer = buttonAnswer;
    this.buttonWrong = buttonWrong;
    this.guideline36 = guideline36;
    this.imagePassFail = imagePassFail;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutHistoryItem = layoutHistoryItem;
    this.progressAccuracy = progressAccuracy;
    this.progressScore = progressScore;
    this.textAccuracy = textAccuracy;
    this.textCorrectNum = textCorrectNum;
    this.textEndTime = textEndTime;
    this.textErrorNum = textErrorNum;
    this.textRealTime = textRealTime;
    this.textScore = textScore;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textTotalNum = textTotalNum;
    this.textTotalScore = textTotalScore;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for generating layout params. Attaching is left to the next
    // lines, which call addView on parent and so need it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view whose check
    // failed, and the code after the block reads it.
    missingId: {
      id = R.id.buttonAnswer;
      ColorButton buttonAnswer = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAnswer == null) {
        break missingId;
      }

      id = R.id.buttonWrong;
      ColorButton buttonWrong = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonWrong == null) {
        break missingId;
      }

      // Like every typed lookup here, this cast throws ClassCastException if the view with this id
      // is of another type, rather than reporting it as missing.
      id = R.id.guideline36;
      Guideline guideline36 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.imagePassFail;
      ImageView imagePassFail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePassFail == null) {
        break missingId;
      }

      id = R.id.layoutAnalysis;
      LinearLayout layoutAnalysis = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysis == null) {
        break missingId;
      }

      id = R.id.layoutHistoryItem;
      LinearLayout layoutHistoryItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItem == null) {
        break missingId;
      }

      id = R.id.progressAccuracy;
      CircularProgressBar progressAccuracy = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progressScore;
      CircularProgressBar progressScore = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.textAccuracy;
      TextView textAccuracy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAccuracy == null) {
        break missingId;
      }

      id = R.id.textCorrectNum;
      TextView textCorrectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCorrectNum == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      TextView textEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textErrorNum;
      TextView textErrorNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.textRealTime;
      TextView textRealTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRealTime == null) {
        break missingId;
      }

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

      id = R.id.textTotalNum;
      TextView textTotalNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalNum == null) {
        break missingId;
      }

      id = R.id.textTotalScore;
      TextView textTotalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalScore == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // textView9 is looked up after textView12 because the fields follow string order. If both
      // textView9 and textView10 were missing, the message would name textView10.
      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No cast follows this lookup, so only the presence of the id is checked.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all twenty-four children were found. The RelativeLayout cast is the last
      // check, and it fails with ClassCastException for a root of another type.
      return new FragmentExamResultBinding((RelativeLayout) rootView, buttonAnswer, buttonWrong,
          guideline36, imagePassFail, layoutAnalysis, layoutHistoryItem, progressAccuracy,
          progressScore, textAccuracy, textCorrectNum, textEndTime, textErrorNum, textRealTime,
          textScore, textSubtitle, textTitle, textTotalNum, textTotalScore, textView10, textView11,
          textView12, textView9, toolbar, view4);
    }
    // Example: if layoutAnalysis is absent, the break leaves id at R.id.layoutAnalysis, and the
    // message reads "Missing required view with ID: " followed by that id's resource name, of the
    // form package:id/layoutAnalysis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
