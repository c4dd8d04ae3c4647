/*
 * Wraps the layout_dict_word_detail layout, a NestedScrollView root holding word, kana, kanji,
 * voice, note, verb and error-report sections. bind makes 28 id lookups in a fixed order, plus one
 * cast of the root to NestedScrollView, and stops at the first absent view with a
 * NullPointerException that names its id. The results pass through a 30-argument private
 * constructor into final fields. getRoot and scrollView both return the root. inflate builds the
 * tree from the layout resource and delegates to bind, so both entry points run the same checks.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.KanaView;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutDictWordDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot, which ViewBinding requires; scrollView holds the same reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorButton buttonErrorReport;

  /**
   * Typed as plain View, so bind assigns it without a cast and any kind of view with this id is
   * accepted; dividerNote works the same way.
   */
  @NonNull
  public final View dividerErrorReport;

  @NonNull
  public final View dividerNote;

  /**
   * FlowLayout comes from the nex3z flowlayout library, and the view with this id must be that
   * class or a subclass, or bind's cast fails.
   */
  @NonNull
  public final FlowLayout flowKana;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageCollectBookList;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final ImageView imageVoice;

  /**
   * KanaView, KanaTextView (textKana) and ColorButton (buttonErrorReport) are app classes. bind's
   * casts require the views with these ids to be those classes or subclasses.
   */
  @NonNull
  public final KanaView kanaWord;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final FrameLayout layoutKana;

  @NonNull
  public final LinearLayout layoutKanji;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final LinearLayout layoutVerbs;

  @NonNull
  public final LinearLayout layoutVerbsContent;

  @NonNull
  public final LinearLayout layoutVerbsContentFirst;

  @NonNull
  public final LinearLayout layoutVerbsFirst;

  @NonNull
  public final LinearLayout layoutVoice;

  /**
   * Refers to the root itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final TextView textKanji;

  @NonNull
  public final TextView textKanjiTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final TextView textRomaji;

  @NonNull
  public final TextView textTone;

  /**
   * Parameters appear in the same order as the fields and as the arguments in bind's return. Many
   * share a type, so keeping these three in step is what prevents a mix-up that would still
   * compile.
   */
  private LayoutDictWordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorButton buttonErrorReport, @NonNull View dividerErrorReport,
      @NonNull View dividerNote, @NonNull FlowLayout flowKana, @NonNull ImageView imageCollect,
      @NonNull ImageView imageCollectBookList, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull ImageView imageVoice, @NonNull KanaView kanaWord,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutInter,
      @NonNull FrameLayout layoutKana, @NonNull LinearLayout layoutKanji,
      @NonNull RelativeLayout layoutNote, @NonNull LinearLayout layoutVerbs,
      @NonNull LinearLayout layoutVerbsContent, @NonNull LinearLayout layoutVerbsContentFirst,
      @NonNull LinearLayout layoutVerbsFirst, @NonNull LinearLayout layoutVoice,
      @NonNull NestedScrollView scrollView, @NonNull KanaTextView textKana,
      @NonNull TextView textKanji, @NonNull TextView textKanjiTag, @NonNull TextView textNote,
      @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag, @NonNull TextView textRomaji,
      @NonNull TextView textTone) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerNote = dividerNote;
    this.flowKana = flowKana;
    this.imageCollect = imageCollect;
    this.imageCollectBookList = imageCollectBookList;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageVoice = imageVoice;
    this.kanaWord = kanaWord;
    this.layoutContent = layoutContent;
    this.layoutInter = layoutInter;
    this.layoutKana = layoutKana;
    this.layoutKanji = layoutKanji;
    this.layoutNote = layoutNote;
    this.layoutVerbs = layoutVerbs;
    this.layoutVerbsContent = layoutVerbsContent;
    this.layoutVerbsContentFirst = layoutVerbsContentFirst;
    this.layoutVerbsFirst = layoutVerbsFirst;
    this.layoutVoice = layoutVoice;
    this.scrollView = scrollView;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textKanjiTag = textKanjiTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textRomaji = textRomaji;
    this.textTone = textTone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater does not turn the root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the NestedScrollView rather than parent. addView then
    // attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_dict_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictWordDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, so the exception names the
    // lookup that returned null.
    int id;
    missingId: {
      id = R.id.button_error_report;
      // A view found under this id but of another type raises ClassCastException here, which
      // bypasses the missing-id message.
      ColorButton buttonErrorReport = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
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

      id = R.id.flow_kana;
      FlowLayout flowKana = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowKana == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_collect_book_list;
      ImageView imageCollectBookList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollectBookList == null) {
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

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.kana_word;
      KanaView kanaWord = (KanaView) ViewBindings.findChildViewById(rootView, id);
      if (kanaWord == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_inter;
      LinearLayout layoutInter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_kana;
      FrameLayout layoutKana = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKana == null) {
        break missingId;
      }

      id = R.id.layout_kanji;
      LinearLayout layoutKanji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKanji == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_verbs;
      LinearLayout layoutVerbs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerbs == null) {
        break missingId;
      }

      id = R.id.layout_verbs_content;
      LinearLayout layoutVerbsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerbsContent == null) {
        break missingId;
      }

      id = R.id.layout_verbs_content_first;
      LinearLayout layoutVerbsContentFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerbsContentFirst == null) {
        break missingId;
      }

      id = R.id.layout_verbs_first;
      LinearLayout layoutVerbsFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerbsFirst == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      LinearLayout layoutVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      // The root is cast here, after the first 20 lookups have succeeded, so a root of the wrong
      // type fails with ClassCastException only once those children are present. id is not
      // reassigned because nothing here can be missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_kana;
      // Lookups resume with the text views. If both text_note and text_tone were absent, text_note
      // is reported because it is checked first.
      KanaTextView textKana = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      TextView textKanji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_kanji_tag;
      TextView textKanjiTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textKanjiTag == null) {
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

      id = R.id.text_romaji;
      TextView textRomaji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.text_tone;
      TextView textTone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTone == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as scrollView.
      return new LayoutDictWordDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          dividerErrorReport, dividerNote, flowKana, imageCollect, imageCollectBookList,
          imageNoteDelete, imageNoteEdit, imageVoice, kanaWord, layoutContent, layoutInter,
          layoutKana, layoutKanji, layoutNote, layoutVerbs, layoutVerbsContent,
          layoutVerbsContentFirst, layoutVerbsFirst, layoutVoice, scrollView, textKana, textKanji,
          textKanjiTag, textNote, textNoteAdd, textNoteTag, textRomaji, textTone);
    }
    // If image_voice is absent, the eight lookups before it succeed, the ninth breaks, and the
    // message ends in :id/image_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
