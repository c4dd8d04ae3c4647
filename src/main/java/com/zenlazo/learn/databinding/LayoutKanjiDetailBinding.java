/*
 * Wraps the inflated kanji detail layout, whose root is a NestedScrollView, in one object that
 * holds a typed reference to each named child view and to the root. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated tree to bind. Both
 * routes end in bind, which looks each view up by id, casts it to its declared type and stops at
 * the first one that is absent. The binding cannot change once built: every field is final and is
 * set once by the private constructor, so the views are reached only through these fields and
 * getRoot.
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

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.grammar.detail.GrammarConnectionView;
import com.zenlazo.learn.app.kanji.detail.KanjiAnimView;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor private, so instances come only from bind; a caller keeps
 * this object and reads its public fields instead of calling findViewById again.
 */
public final class LayoutKanjiDetailBinding implements ViewBinding {
  /**
   * This is the same object as scrollView, because bind casts the root it was given and passes it
   * to both parameters, so getRoot() == scrollView holds for every instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorButton buttonErrorReport;

  @NonNull
  public final GrammarConnectionView connectionViewLevel;

  @NonNull
  public final View dividerErrorReport;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final FlowLayout flowKunyomi;

  @NonNull
  public final FlowLayout flowKunyomiExample;

  @NonNull
  public final FlowLayout flowOnyomi;

  @NonNull
  public final FlowLayout flowOnyomiExample;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final KanjiAnimView kanjiAnim;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHans;

  @NonNull
  public final LinearLayout layoutKunyomi;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final LinearLayout layoutOnyomi;

  @NonNull
  public final LinearLayout layoutRanding;

  /**
   * Not looked up by id: bind fills it with the root view itself, so scroll calls on this field
   * act on the whole layout's root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textHans;

  @NonNull
  public final TextView textHansTag;

  @NonNull
  public final TextView textHant;

  @NonNull
  public final TextView textHantTag;

  @NonNull
  public final TextView textKunyomi;

  @NonNull
  public final TextView textKunyomiTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final TextView textOnyomi;

  @NonNull
  public final TextView textOnyomiTag;

  @NonNull
  public final TextView textRanking;

  @NonNull
  public final TextView textRankingTag;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * parameter order must match the argument list in bind, because neighbouring parameters often
   * share a type (for example the thirteen TextView parameters), and a swap would still compile
   * but wire the wrong view.
   */
  private LayoutKanjiDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorButton buttonErrorReport, @NonNull GrammarConnectionView connectionViewLevel,
      @NonNull View dividerErrorReport, @NonNull View dividerNote,
      @NonNull FlowLayout flowKunyomi, @NonNull FlowLayout flowKunyomiExample,
      @NonNull FlowLayout flowOnyomi, @NonNull FlowLayout flowOnyomiExample,
      @NonNull ImageView imageCollect, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull KanjiAnimView kanjiAnim,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHans,
      @NonNull LinearLayout layoutKunyomi, @NonNull RelativeLayout layoutNote,
      @NonNull LinearLayout layoutOnyomi, @NonNull LinearLayout layoutRanding,
      @NonNull NestedScrollView scrollView, @NonNull TextView textHans,
      @NonNull TextView textHansTag, @NonNull TextView textHant, @NonNull TextView textHantTag,
      @NonNull TextView textKunyomi, @NonNull TextView textKunyomiTag, @NonNull TextView textNote,
      @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag, @NonNull TextView textOnyomi,
      @NonNull TextView textOnyomiTag, @NonNull TextView textRanking,
      @NonNull TextView textRankingTag) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.connectionViewLevel = connectionViewLevel;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerNote = dividerNote;
    this.flowKunyomi = flowKunyomi;
    this.flowKunyomiExample = flowKunyomiExample;
    this.flowOnyomi = flowOnyomi;
    this.flowOnyomiExample = flowOnyomiExample;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.kanjiAnim = kanjiAnim;
    this.layoutContent = layoutContent;
    this.layoutHans = layoutHans;
    this.layoutKunyomi = layoutKunyomi;
    this.layoutNote = layoutNote;
    this.layoutOnyomi = layoutOnyomi;
    this.layoutRanding = layoutRanding;
    this.scrollView = scrollView;
    this.textHans = textHans;
    this.textHansTag = textHansTag;
    this.textHant = textHant;
    this.textHantTag = textHantTag;
    this.textKunyomi = textKunyomi;
    this.textKunyomiTag = textKunyomiTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textOnyomi = textOnyomi;
    this.textOnyomiTag = textOnyomiTag;
    this.textRanking = textRanking;
    this.textRankingTag = textRankingTag;
  }

  /**
   * Returns the NestedScrollView the binding was built from, typed narrower than the View declared
   * by ViewBinding, so callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is created with no parent, so the
   * root's XML layout params are not resolved against any container, and the caller must add
   * getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutKanjiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException before bind runs.
   */
  @NonNull
  public static LayoutKanjiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build the root's layout params, but
    // leaves attaching to the explicit addView below, so the returned view is the layout's own
    // root, not parent, which is what bind expects.
    View view = inflater.inflate(R.layout.layout_kanji_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after attachment, so if a view is missing the exception leaves the inflated tree
    // already added to parent.
    return bind(view);
  }

  /**
   * Accepts a tree inflated elsewhere. Each required id must be found below the root or a
   * NullPointerException naming it is thrown, and the root must be a NestedScrollView or the cast
   * that fills scrollView throws ClassCastException.
   */
  @NonNull
  public static LayoutKanjiDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // The labelled block gives failures a single exit: each null check breaks out of it, skipping
    // the constructor call and landing on the throw after the block, while the success path
    // returns from inside and never reaches that throw.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so when several views are absent
      // the exception names the alphabetically first one.
      id = R.id.button_error_report;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself.
      // The cast trusts the layout: a view with this id but another class fails with
      // ClassCastException, not with the missing-view message.
      ColorButton buttonErrorReport = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.connection_view_level;
      GrammarConnectionView connectionViewLevel =
          (GrammarConnectionView) ViewBindings.findChildViewById(rootView, id);
      if (connectionViewLevel == null) {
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

      id = R.id.flow_kunyomi;
      FlowLayout flowKunyomi = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowKunyomi == null) {
        break missingId;
      }

      id = R.id.flow_kunyomi_example;
      FlowLayout flowKunyomiExample = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowKunyomiExample == null) {
        break missingId;
      }

      id = R.id.flow_onyomi;
      FlowLayout flowOnyomi = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowOnyomi == null) {
        break missingId;
      }

      id = R.id.flow_onyomi_example;
      FlowLayout flowOnyomiExample = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowOnyomiExample == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoteEdit == null) {
        break missingId;
      }

      // The cast requires the layout to hold a KanjiAnimView, or a subclass of it, under this id.
      id = R.id.kanji_anim;
      KanjiAnimView kanjiAnim = (KanjiAnimView) ViewBindings.findChildViewById(rootView, id);
      if (kanjiAnim == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_hans;
      LinearLayout layoutHans = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHans == null) {
        break missingId;
      }

      id = R.id.layout_kunyomi;
      LinearLayout layoutKunyomi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKunyomi == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_onyomi;
      LinearLayout layoutOnyomi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOnyomi == null) {
        break missingId;
      }

      id = R.id.layout_randing;
      LinearLayout layoutRanding = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRanding == null) {
        break missingId;
      }

      // scrollView is the root itself, cast rather than looked up, so no null check is needed; if
      // rootView is not a NestedScrollView this throws ClassCastException, but only after the
      // eighteen lookups above have all succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_hans;
      TextView textHans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHans == null) {
        break missingId;
      }

      id = R.id.text_hans_tag;
      TextView textHansTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHansTag == null) {
        break missingId;
      }

      id = R.id.text_hant;
      TextView textHant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHant == null) {
        break missingId;
      }

      id = R.id.text_hant_tag;
      TextView textHantTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHantTag == null) {
        break missingId;
      }

      id = R.id.text_kunyomi;
      TextView textKunyomi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textKunyomi == null) {
        break missingId;
      }

      id = R.id.text_kunyomi_tag;
      TextView textKunyomiTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textKunyomiTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.text_onyomi;
      TextView textOnyomi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOnyomi == null) {
        break missingId;
      }

      id = R.id.text_onyomi_tag;
      TextView textOnyomiTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOnyomiTag == null) {
        break missingId;
      }

      id = R.id.text_ranking;
      TextView textRanking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRanking == null) {
        break missingId;
      }

      id = R.id.text_ranking_tag;
      TextView textRankingTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRankingTag == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; this cannot fail here because
      // the same cast already succeeded when scrollView was set.
      return new LayoutKanjiDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          connectionViewLevel, dividerErrorReport, dividerNote, flowKunyomi, flowKunyomiExample,
          flowOnyomi, flowOnyomiExample, imageCollect, imageNoteDelete, imageNoteEdit, kanjiAnim,
          layoutContent, layoutHans, layoutKunyomi, layoutNote, layoutOnyomi, layoutRanding,
          scrollView, textHans, textHansTag, textHant, textHantTag, textKunyomi, textKunyomiTag,
          textNote, textNoteAdd, textNoteTag, textOnyomi, textOnyomiTag, textRanking,
          textRankingTag);
    }
    // The message uses the full resource name, e.g. "com.zenlazo.learn:id/text_note". If several
    // views are absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that catches it must not assume a null field caused it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
