/*
 * Binds the fragment_exam layout to a holder with one public final field for each of 34 child
 * views under a LinearLayout root. These include five HomeActionTileView views, search and daily
 * rows, a last-exam block, an exam-history list with a more link, and a question with four option
 * rows. inflate builds the view tree from the layout and passes it to bind. bind resolves every
 * child by id in a fixed order and constructs the holder only after the last lookup succeeds. A
 * missing view makes bind throw, naming the first absent id, so code using the fields can rely on
 * none being null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.HomeActionTileView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentExamBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageLastExamIcon;

  public final LinearLayout layoutAddExam;

  /**
   * layoutCollect, layoutError, layoutNote, layoutPaper and layoutRandom are the five
   * HomeActionTileView fields. If a view with one of these ids is not that class, bind throws
   * ClassCastException.
   */
  public final HomeActionTileView layoutCollect;

  /**
   * layoutDaily, layoutExamHistoryMore and layoutSearch are RelativeLayouts, while the other
   * layout fields apart from the tiles are LinearLayouts. Each field type must match the matching
   * element in the layout.
   */
  public final RelativeLayout layoutDaily;

  public final HomeActionTileView layoutError;

  public final RelativeLayout layoutExamHistoryMore;

  public final LinearLayout layoutLastExam;

  public final HomeActionTileView layoutNote;

  public final HomeActionTileView layoutPaper;

  /**
   * Each index n appears in layoutQuestionOptionN, textQuestionOptionN and
   * textQuestionOptionOrderN. These twelve fields are separate lookups, so a layout lacking any
   * one of them fails bind even if the others exist.
   */
  public final LinearLayout layoutQuestionOption1;

  public final LinearLayout layoutQuestionOption2;

  public final LinearLayout layoutQuestionOption3;

  public final LinearLayout layoutQuestionOption4;

  /**
   * layoutQuestionOptions is resolved separately from the four numbered rows. bind does not check
   * that the rows sit inside it, only that each id exists somewhere under the root.
   */
  public final LinearLayout layoutQuestionOptions;

  public final HomeActionTileView layoutRandom;

  public final RelativeLayout layoutSearch;

  /**
   * This class sets no adapter or layout manager on the list; it only stores the reference.
   */
  public final RecyclerView recyclerExamHistory;

  public final TextView textContinue;

  public final TextView textExamAddTitle;

  public final TextView textExamHistoryMore;

  public final TextView textLastExamTitle;

  public final TextView textLevel;

  public final TextView textPaperTitle;

  public final TextView textQuestionOption1;

  public final TextView textQuestionOption2;

  public final TextView textQuestionOption3;

  public final TextView textQuestionOption4;

  public final TextView textQuestionOptionOrder1;

  public final TextView textQuestionOptionOrder2;

  public final TextView textQuestionOptionOrder3;

  public final TextView textQuestionOptionOrder4;

  public final TextView textQuestionTitle;

  public final TextView textTitle;

  /**
   * viewDivider is held as a plain View, so bind applies no cast to it and any view type with this
   * id is accepted.
   */
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentExamBinding(LinearLayout rootView, ImageView imageLastExamIcon,
      LinearLayout layoutAddExam, HomeActionTileView layoutCollect,
      RelativeLayout layoutDaily, HomeActionTileView layoutError,
      RelativeLayout layoutExamHistoryMore, LinearLayout layoutLastExam,
      HomeActionTileView layoutNote, HomeActionTileView layoutPaper,
      LinearLayout layoutQuestionOption1, LinearLayout layoutQuestionOption2,
      LinearLayout layoutQuestionOption3, LinearLayout layoutQuestionOption4,
      LinearLayout layoutQuestionOptions, HomeActionTileView layoutRandom,
      RelativeLayout layoutSearch, RecyclerView recyclerExamHistory,
      TextView textContinue, TextView textExamAddTitle,
      TextView textExamHistoryMore, TextView textLastExamTitle,
      TextView textLevel, TextView textPaperTitle,
      TextView textQuestionOption1, TextView textQuestionOption2,
      TextView textQuestionOption3, TextView textQuestionOption4,
      TextView textQuestionOptionOrder1, TextView textQuestionOptionOrder2,
      TextView textQuestionOptionOrder3, TextView textQuestionOptionOrder4,
      TextView textQuestionTitle, TextView textTitle, View viewDivider) {
    // Each assignment stores a reference bind has already verified. The fields are final, so a
    // binding's views cannot be swapped after construction.
    this.rootView = rootView;
    this.imageLastExamIcon = imageLastExamIcon;
    this.layoutAddExam = layoutAddExam;
    this.layoutCollect = layoutCollect;
    this.layoutDaily = layoutDaily;
    this.layoutError = layoutError;
    this.layoutExamHistoryMore = layoutExamHistoryMore;
    this.layoutLastExam = layoutLastExam;
    this.layoutNote = layoutNote;
    this.layoutPaper = layoutPaper;
    this.layoutQuestionOption1 = layoutQuestionOption1;
    this.layoutQuestionOption2 = layoutQuestionOption2;
    this.layoutQuestionOption3 = layoutQuestionOption3;
    this.layoutQuestionOption4 = layoutQuestionOption4;
    this.layoutQuestionOptions = layoutQuestionOptions;
    this.layoutRandom = layoutRandom;
    this.layoutSearch = layoutSearch;
    this.recyclerExamHistory = recyclerExamHistory;
    this.textContinue = textContinue;
    this.textExamAddTitle = textExamAddTitle;
    this.textExamHistoryMore = textExamHistoryMore;
    this.textLastExamTitle = textLastExamTitle;
    this.textLevel = textLevel;
    this.textPaperTitle = textPaperTitle;
    this.textQuestionOption1 = textQuestionOption1;
    this.textQuestionOption2 = textQuestionOption2;
    this.textQuestionOption3 = textQuestionOption3;
    this.textQuestionOption4 = textQuestionOption4;
    this.textQuestionOptionOrder1 = textQuestionOptionOrder1;
    this.textQuestionOptionOrder2 = textQuestionOptionOrder2;
    this.textQuestionOptionOrder3 = textQuestionOptionOrder3;
    this.textQuestionOptionOrder4 = textQuestionOptionOrder4;
    this.textQuestionTitle = textQuestionTitle;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the root narrowed to LinearLayout, the same object that was passed to bind.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent layout params and the caller is
   * responsible for adding it to a hierarchy.
   */
  public static FragmentExamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // The optional attach happens on the next lines, which need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 34 ids one by one. id is overwritten before each lookup, so a break from the labeled
   * block leaves id holding the view that failed, and the throw below reports it. Example: with
   * layoutSearch present but recyclerExamHistory absent, sixteen lookups succeed, the seventeenth
   * returns null, and the message names recyclerExamHistory.
   */
  public static FragmentExamBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageLastExamIcon;
      ImageView imageLastExamIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLastExamIcon == null) {
        break missingId;
      }

      id = R.id.layoutAddExam;
      LinearLayout layoutAddExam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddExam == null) {
        break missingId;
      }

      id = R.id.layoutCollect;
      HomeActionTileView layoutCollect = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layoutDaily;
      RelativeLayout layoutDaily = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDaily == null) {
        break missingId;
      }

      id = R.id.layoutError;
      HomeActionTileView layoutError = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutExamHistoryMore;
      RelativeLayout layoutExamHistoryMore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.layoutLastExam;
      LinearLayout layoutLastExam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLastExam == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      HomeActionTileView layoutNote = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutPaper;
      HomeActionTileView layoutPaper = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutPaper == null) {
        break missingId;
      }

      // The four numbered rows are checked before layoutQuestionOptions. If both a row and that
      // container are missing, the row's id is the one reported.
      id = R.id.layoutQuestionOption1;
      LinearLayout layoutQuestionOption1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption1 == null) {
        break missingId;
      }

      id = R.id.layoutQuestionOption2;
      LinearLayout layoutQuestionOption2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption2 == null) {
        break missingId;
      }

      id = R.id.layoutQuestionOption3;
      LinearLayout layoutQuestionOption3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption3 == null) {
        break missingId;
      }

      id = R.id.layoutQuestionOption4;
      LinearLayout layoutQuestionOption4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption4 == null) {
        break missingId;
      }

      id = R.id.layoutQuestionOptions;
      LinearLayout layoutQuestionOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOptions == null) {
        break missingId;
      }

      id = R.id.layoutRandom;
      HomeActionTileView layoutRandom = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutRandom == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      // If layoutSearch is missing, the sequence stops before the RecyclerView and text lookups,
      // so those later ids are never checked.
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerExamHistory;
      RecyclerView recyclerExamHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerExamHistory == null) {
        break missingId;
      }

      id = R.id.textContinue;
      TextView textContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContinue == null) {
        break missingId;
      }

      id = R.id.textExamAddTitle;
      TextView textExamAddTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExamAddTitle == null) {
        break missingId;
      }

      id = R.id.textExamHistoryMore;
      TextView textExamHistoryMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.textLastExamTitle;
      TextView textLastExamTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLastExamTitle == null) {
        break missingId;
      }

      id = R.id.textLevel;
      TextView textLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.textPaperTitle;
      TextView textPaperTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaperTitle == null) {
        break missingId;
      }

      // The option texts are checked as a run of four before the four order labels. A layout
      // missing both textQuestionOption2 and textQuestionOptionOrder1 therefore reports
      // textQuestionOption2.
      id = R.id.textQuestionOption1;
      TextView textQuestionOption1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption1 == null) {
        break missingId;
      }

      id = R.id.textQuestionOption2;
      TextView textQuestionOption2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption2 == null) {
        break missingId;
      }

      id = R.id.textQuestionOption3;
      TextView textQuestionOption3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption3 == null) {
        break missingId;
      }

      id = R.id.textQuestionOption4;
      TextView textQuestionOption4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption4 == null) {
        break missingId;
      }

      id = R.id.textQuestionOptionOrder1;
      TextView textQuestionOptionOrder1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder1 == null) {
        break missingId;
      }

      id = R.id.textQuestionOptionOrder2;
      TextView textQuestionOptionOrder2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder2 == null) {
        break missingId;
      }

      id = R.id.textQuestionOptionOrder3;
      TextView textQuestionOptionOrder3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder3 == null) {
        break missingId;
      }

      id = R.id.textQuestionOptionOrder4;
      TextView textQuestionOptionOrder4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder4 == null) {
        break missingId;
      }

      id = R.id.textQuestionTitle;
      TextView textQuestionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // This is the last lookup; once it passes, execution leaves the labeled block through the
      // return instead of reaching the throw.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. The cast of rootView throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentExamBinding((LinearLayout) rootView, imageLastExamIcon, layoutAddExam,
          layoutCollect, layoutDaily, layoutError, layoutExamHistoryMore, layoutLastExam,
          layoutNote, layoutPaper, layoutQuestionOption1, layoutQuestionOption2,
          layoutQuestionOption3, layoutQuestionOption4, layoutQuestionOptions, layoutRandom,
          layoutSearch, recyclerExamHistory, textContinue, textExamAddTitle, textExamHistoryMore,
          textLastExamTitle, textLevel, textPaperTitle, textQuestionOption1, textQuestionOption2,
          textQuestionOption3, textQuestionOption4, textQuestionOptionOrder1,
          textQuestionOptionOrder2, textQuestionOptionOrder3, textQuestionOptionOrder4,
          textQuestionTitle, textTitle, viewDivider);
    }
    // Runs only after a break. getResourceName converts the failing int id to its
    // package:type/entry name, such as one ending in id/textLevel, and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException whose message carries the
    // resource name, so callers that catch it can tell which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
