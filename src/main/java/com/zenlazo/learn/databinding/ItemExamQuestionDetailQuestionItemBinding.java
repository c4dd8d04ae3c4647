/*
 * Gives typed access to the item_exam_question_detail_question_item layout: a LinearLayout root
 * with eleven required children. These are buttons, a divider, an image, two nested containers and
 * several TextViews, one of them a KanaTextView. Both inflate overloads finish in bind. bind looks
 * up each child by id in field order and throws naming the first id it cannot resolve. On success
 * it passes all eleven views, unchanged, to the private constructor. Every field is final and
 * non-null, so code using an instance can read any view without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemExamQuestionDetailQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNoAnswer;

  @NonNull
  public final ColorButton buttonShowAnswer;

  @NonNull
  public final View dividerAnalysis;

  @NonNull
  public final ImageView imageQuestion;

  @NonNull
  public final RelativeLayout layoutAnalysis;

  @NonNull
  public final LinearLayout layoutQuestionOption;

  @NonNull
  public final TextView textAnalysis;

  @NonNull
  public final TextView textAnalysisTag;

  @NonNull
  public final TextView textErrorTimes;

  @NonNull
  public final TextView textOriginNo;

  @NonNull
  public final KanaTextView textTitle;

  private ItemExamQuestionDetailQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonNoAnswer, @NonNull ColorButton buttonShowAnswer,
      @NonNull View dividerAnalysis, @NonNull ImageView imageQuestion,
      @NonNull RelativeLayout layoutAnalysis, @NonNull LinearLayout layoutQuestionOption,
      @NonNull TextView textAnalysis, @NonNull TextView textAnalysisTag,
      @NonNull TextView textErrorTimes, @NonNull TextView textOriginNo,
      @NonNull KanaTextView textTitle) {
    this.rootView = rootView;
    this.buttonNoAnswer = buttonNoAnswer;
    this.buttonShowAnswer = buttonShowAnswer;
    this.dividerAnalysis = dividerAnalysis;
    this.imageQuestion = imageQuestion;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutQuestionOption = layoutQuestionOption;
    this.textAnalysis = textAnalysis;
    this.textAnalysisTag = textAnalysisTag;
    this.textErrorTimes = textErrorTimes;
    this.textOriginNo = textOriginNo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment in the addView call below, and parent is used only to
    // build layout parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_exam_question_detail_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup through all eleven blocks; e.g. if the first seven children are
    // found but textAnalysisTag is not, the break leaves id at R.id.textAnalysisTag and the
    // message names it.
    missingId: {
      id = R.id.buttonNoAnswer;
      TextView buttonNoAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonNoAnswer == null) {
        break missingId;
      }

      id = R.id.buttonShowAnswer;
      ColorButton buttonShowAnswer = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAnswer == null) {
        break missingId;
      }

      id = R.id.dividerAnalysis;
      // No cast is needed, since the field type is View and any found child fits.
      View dividerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (dividerAnalysis == null) {
        break missingId;
      }

      id = R.id.imageQuestion;
      ImageView imageQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.layoutAnalysis;
      RelativeLayout layoutAnalysis = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysis == null) {
        break missingId;
      }

      id = R.id.layoutQuestionOption;
      LinearLayout layoutQuestionOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption == null) {
        break missingId;
      }

      id = R.id.textAnalysis;
      TextView textAnalysis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAnalysis == null) {
        break missingId;
      }

      id = R.id.textAnalysisTag;
      TextView textAnalysisTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAnalysisTag == null) {
        break missingId;
      }

      id = R.id.textErrorTimes;
      TextView textErrorTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorTimes == null) {
        break missingId;
      }

      id = R.id.textOriginNo;
      TextView textOriginNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOriginNo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // A view with id textTitle that is not a KanaTextView fails at this cast with
      // ClassCastException, before the null check.
      KanaTextView textTitle = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a LinearLayout or this
      // cast throws.
      return new ItemExamQuestionDetailQuestionItemBinding((LinearLayout) rootView, buttonNoAnswer,
          buttonShowAnswer, dividerAnalysis, imageQuestion, layoutAnalysis, layoutQuestionOption,
          textAnalysis, textAnalysisTag, textErrorTimes, textOriginNo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
