/*
 * Binds the grammar detail screen, rooted at a NestedScrollView, to final fields covering its
 * buttons, flow containers, section layouts, tag and content text views, and dividers. Both
 * inflate overloads funnel into bind. bind searches the inflated tree one id at a time in a fixed
 * order and stops at the first missing view with a NullPointerException that names it. The root is
 * held twice, as rootView for getRoot and as scrollView, and both are the same object. Instances
 * only hold references; callers read the public fields to fill and wire up the screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.grammar.detail.GrammarConnectionView;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutGrammarDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the same cast as scrollView, so the two fields refer to
   * one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's ColorButton, so a view with this id of any other class makes bind fail with
   * a ClassCastException at the assignment.
   */
  @NonNull
  public final ColorButton buttonErrorReport;

  /**
   * GrammarConnectionView from the grammar detail package; bind requires only that a view of this
   * type exists under the root.
   */
  @NonNull
  public final GrammarConnectionView connectionView;

  /**
   * Plain View, so any widget carrying this id is accepted; dividerNote and viewDividerInter are
   * typed the same way.
   */
  @NonNull
  public final View dividerErrorReport;

  @NonNull
  public final View dividerNote;

  /**
   * FlowLayout from the com.nex3z library; flowSeeAlso and flowTags share this type.
   */
  @NonNull
  public final FlowLayout flowConnection;

  @NonNull
  public final FlowLayout flowSeeAlso;

  @NonNull
  public final FlowLayout flowTags;

  /**
   * imageCollect, imageNoteDelete and imageNoteEdit are plain ImageViews; bind checks only that
   * each one is present.
   */
  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  /**
   * Typed as the app's KanaTextView rather than a plain TextView.
   */
  @NonNull
  public final KanaTextView kanaGrammar;

  @NonNull
  public final LinearLayout layoutComparison;

  @NonNull
  public final LinearLayout layoutComparisonContainer;

  @NonNull
  public final LinearLayout layoutConnection;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutErrors;

  @NonNull
  public final LinearLayout layoutErrorsContent;

  @NonNull
  public final LinearLayout layoutExplication;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final LinearLayout layoutNotation;

  /**
   * A RelativeLayout, unlike the other layout fields, which are LinearLayouts; a view of another
   * class with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final LinearLayout layoutSeeAlso;

  /**
   * Not found by id lookup: bind takes it by casting the root, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textComparisonTag;

  @NonNull
  public final TextView textConnectionTag;

  @NonNull
  public final TextView textErrorsTag;

  @NonNull
  public final TextView textExplication;

  @NonNull
  public final TextView textExplicationTag;

  /**
   * Typed as KanaColorButton, not TextView, so the view with this id must be of that class.
   */
  @NonNull
  public final KanaColorButton textFreq;

  @NonNull
  public final TextView textInterTag;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textNotation;

  @NonNull
  public final TextView textNotationTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final TextView textSeeAlsoTag;

  @NonNull
  public final View viewDividerInter;

  /**
   * Private, so bind is its only caller, and it passes references that bind has already checked
   * for null.
   */
  private LayoutGrammarDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorButton buttonErrorReport, @NonNull GrammarConnectionView connectionView,
      @NonNull View dividerErrorReport, @NonNull View dividerNote,
      @NonNull FlowLayout flowConnection, @NonNull FlowLayout flowSeeAlso,
      @NonNull FlowLayout flowTags, @NonNull ImageView imageCollect,
      @NonNull ImageView imageNoteDelete, @NonNull ImageView imageNoteEdit,
      @NonNull KanaTextView kanaGrammar, @NonNull LinearLayout layoutComparison,
      @NonNull LinearLayout layoutComparisonContainer, @NonNull LinearLayout layoutConnection,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutErrors,
      @NonNull LinearLayout layoutErrorsContent, @NonNull LinearLayout layoutExplication,
      @NonNull LinearLayout layoutInter, @NonNull LinearLayout layoutNotation,
      @NonNull RelativeLayout layoutNote, @NonNull LinearLayout layoutSeeAlso,
      @NonNull NestedScrollView scrollView, @NonNull TextView textComparisonTag,
      @NonNull TextView textConnectionTag, @NonNull TextView textErrorsTag,
      @NonNull TextView textExplication, @NonNull TextView textExplicationTag,
      @NonNull KanaColorButton textFreq, @NonNull TextView textInterTag,
      @NonNull TextView textLevel, @NonNull TextView textNotation,
      @NonNull TextView textNotationTag, @NonNull TextView textNote,
      @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag,
      @NonNull TextView textSeeAlsoTag, @NonNull View viewDividerInter) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.connectionView = connectionView;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerNote = dividerNote;
    this.flowConnection = flowConnection;
    this.flowSeeAlso = flowSeeAlso;
    this.flowTags = flowTags;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.kanaGrammar = kanaGrammar;
    this.layoutComparison = layoutComparison;
    this.layoutComparisonContainer = layoutComparisonContainer;
    this.layoutConnection = layoutConnection;
    this.layoutContent = layoutContent;
    this.layoutErrors = layoutErrors;
    this.layoutErrorsContent = layoutErrorsContent;
    this.layoutExplication = layoutExplication;
    this.layoutInter = layoutInter;
    this.layoutNotation = layoutNotation;
    this.layoutNote = layoutNote;
    this.layoutSeeAlso = layoutSeeAlso;
    this.scrollView = scrollView;
    this.textComparisonTag = textComparisonTag;
    this.textConnectionTag = textConnectionTag;
    this.textErrorsTag = textErrorsTag;
    this.textExplication = textExplication;
    this.textExplicationTag = textExplicationTag;
    this.textFreq = textFreq;
    this.textInterTag = textInterTag;
    this.textLevel = textLevel;
    this.textNotation = textNotation;
    this.textNotationTag = textNotationTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textSeeAlsoTag = textSeeAlsoTag;
    this.viewDividerInter = viewDividerInter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type narrows ViewBinding's View to NestedScrollView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutGrammarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-derived layout params are generated, and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrammarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; it is added to parent
    // manually only when asked.
    View root = inflater.inflate(R.layout.layout_grammar_detail, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrammarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each one sets id first, so on a break id names the first
    // missing view; e.g. if button_error_report and connection_view exist but divider_error_report
    // does not, the third step breaks, the exception names divider_error_report, and the remaining
    // views are never checked.
    missingId: {
      id = R.id.button_error_report;
      // findChildViewById returns the match cast to the local's type, so a widget of the wrong
      // class shows up here as ClassCastException rather than as the missing-id error.
      ColorButton buttonErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.connection_view;
      GrammarConnectionView connectionView = ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }

      id = R.id.divider_error_report;
      View dividerErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (dividerErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.flow_connection;
      FlowLayout flowConnection = ViewBindings.findChildViewById(rootView, id);
      if (flowConnection == null) {
        break missingId;
      }

      id = R.id.flow_see_also;
      FlowLayout flowSeeAlso = ViewBindings.findChildViewById(rootView, id);
      if (flowSeeAlso == null) {
        break missingId;
      }

      id = R.id.flow_tags;
      FlowLayout flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.kana_grammar;
      KanaTextView kanaGrammar = ViewBindings.findChildViewById(rootView, id);
      if (kanaGrammar == null) {
        break missingId;
      }

      id = R.id.layout_comparison;
      LinearLayout layoutComparison = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparison == null) {
        break missingId;
      }

      id = R.id.layout_comparison_container;
      LinearLayout layoutComparisonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutComparisonContainer == null) {
        break missingId;
      }

      id = R.id.layout_connection;
      LinearLayout layoutConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnection == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_errors;
      LinearLayout layoutErrors = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrors == null) {
        break missingId;
      }

      id = R.id.layout_errors_content;
      LinearLayout layoutErrorsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorsContent == null) {
        break missingId;
      }

      id = R.id.layout_explication;
      LinearLayout layoutExplication = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplication == null) {
        break missingId;
      }

      id = R.id.layout_inter;
      LinearLayout layoutInter = ViewBindings.findChildViewById(rootView, id);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_notation;
      LinearLayout layoutNotation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotation == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_see_also;
      LinearLayout layoutSeeAlso = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeAlso == null) {
        break missingId;
      }

      // The root itself is cast at this point, between the lookups, and id is not changed here. A
      // root that is not a NestedScrollView therefore fails with ClassCastException even if later
      // ids are also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Later lookups still search under rootView, the same object that was just cast.
      id = R.id.text_comparison_tag;
      TextView textComparisonTag = ViewBindings.findChildViewById(rootView, id);
      if (textComparisonTag == null) {
        break missingId;
      }

      id = R.id.text_connection_tag;
      TextView textConnectionTag = ViewBindings.findChildViewById(rootView, id);
      if (textConnectionTag == null) {
        break missingId;
      }

      id = R.id.text_errors_tag;
      TextView textErrorsTag = ViewBindings.findChildViewById(rootView, id);
      if (textErrorsTag == null) {
        break missingId;
      }

      id = R.id.text_explication;
      TextView textExplication = ViewBindings.findChildViewById(rootView, id);
      if (textExplication == null) {
        break missingId;
      }

      id = R.id.text_explication_tag;
      TextView textExplicationTag = ViewBindings.findChildViewById(rootView, id);
      if (textExplicationTag == null) {
        break missingId;
      }

      id = R.id.text_freq;
      KanaColorButton textFreq = ViewBindings.findChildViewById(rootView, id);
      if (textFreq == null) {
        break missingId;
      }

      id = R.id.text_inter_tag;
      TextView textInterTag = ViewBindings.findChildViewById(rootView, id);
      if (textInterTag == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_notation;
      TextView textNotation = ViewBindings.findChildViewById(rootView, id);
      if (textNotation == null) {
        break missingId;
      }

      id = R.id.text_notation_tag;
      TextView textNotationTag = ViewBindings.findChildViewById(rootView, id);
      if (textNotationTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = ViewBindings.findChildViewById(rootView, id);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.text_see_also_tag;
      TextView textSeeAlsoTag = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAlsoTag == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds are all references known to be non-null,
      // so the binding can be built.
      id = R.id.view_divider_inter;
      View viewDividerInter = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerInter == null) {
        break missingId;
      }

      // rootView is cast again for the root field; since the same cast already passed, this one
      // cannot fail.
      return new LayoutGrammarDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          connectionView, dividerErrorReport, dividerNote, flowConnection, flowSeeAlso, flowTags,
          imageCollect, imageNoteDelete, imageNoteEdit, kanaGrammar, layoutComparison,
          layoutComparisonContainer, layoutConnection, layoutContent, layoutErrors,
          layoutErrorsContent, layoutExplication, layoutInter, layoutNotation, layoutNote,
          layoutSeeAlso, scrollView, textComparisonTag, textConnectionTag, textErrorsTag,
          textExplication, textExplicationTag, textFreq, textInterTag, textLevel, textNotation,
          textNotationTag, textNote, textNoteAdd, textNoteTag, textSeeAlsoTag, viewDividerInter);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
