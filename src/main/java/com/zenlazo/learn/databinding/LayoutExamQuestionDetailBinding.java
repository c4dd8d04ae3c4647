/*
 * Binds the layout_exam_question_detail tree, rooted at a RelativeLayout, into one object whose
 * public final fields give direct access to 38 child views. These include buttons, dividers,
 * images, containers, two MagicIndicators, two NestedScrollViews, three KanaTextViews and two
 * WrapContentViewPagers. Both inflate overloads inflate the layout and hand the root to bind,
 * which finds each view by id in declaration order and stops at the first one that is absent. If
 * all are found, bind passes them to the private constructor, so each field of a returned instance
 * is non-null; otherwise it throws with the missing id's resource name.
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

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.viewpager.WrapContentViewPager;

import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutExamQuestionDetailBinding implements ViewBinding {
  /**
   * Set only from bind, where the root view is cast to RelativeLayout after every child lookup has
   * succeeded.
   */
  private final RelativeLayout rootView;

  public final ImageView buttonErrorReport;

  public final ImageView buttonShowBottomQuestion;

  /**
   * The four divider fields are typed as plain View. bind does no cast for them, so a view of any
   * class carrying these ids is accepted.
   */
  public final View dividerCollect;

  public final View dividerImage;

  public final View dividerNote;

  public final View dividerTitle;

  public final ImageView imageBottomQuestionClose;

  public final ImageView imageCollect;

  public final ImageView imageNoteDelete;

  public final ImageView imageNoteEdit;

  public final ImageView imageQuestion;

  public final FrameLayout layoutAudioPlayer;

  public final LinearLayout layoutBottomQuestionDrag;

  public final RelativeLayout layoutBottomQuestionHeader;

  public final LinearLayout layoutBottomQuestionPanel;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutErrorTimes;

  public final RelativeLayout layoutNote;

  public final FrameLayout layoutQuestionItem;

  public final LinearLayout layoutSource;

  public final LinearLayout layoutSubject;

  public final RelativeLayout layoutTranslate;

  /**
   * Three pairs share a type: magicIndicator with magicIndicatorBottom, viewPager with
   * viewPagerBottom, and scrollView with scrollBottomQuestion. If a pair's ids were swapped in the
   * layout, bind would still succeed and each field would point at the other member of its pair.
   */
  public final MagicIndicator magicIndicator;

  public final MagicIndicator magicIndicatorBottom;

  public final NestedScrollView scrollBottomQuestion;

  public final NestedScrollView scrollView;

  public final TextView textErrorTimes;

  public final TextView textListeningScriptTag;

  public final TextView textNote;

  public final TextView textNoteAdd;

  public final TextView textNoteTag;

  public final KanaTextView textSType;

  public final TextView textShowTranslate;

  public final TextView textSource;

  public final KanaTextView textSubject;

  public final KanaTextView textTitle;

  public final WrapContentViewPager viewPager;

  public final WrapContentViewPager viewPagerBottom;

  /**
   * Private so that only bind, after its null checks, can create an instance. The arguments arrive
   * in the same order as the fields and are stored without further checks.
   */
  private LayoutExamQuestionDetailBinding(RelativeLayout rootView,
      ImageView buttonErrorReport, ImageView buttonShowBottomQuestion,
      View dividerCollect, View dividerImage, View dividerNote,
      View dividerTitle, ImageView imageBottomQuestionClose,
      ImageView imageCollect, ImageView imageNoteDelete,
      ImageView imageNoteEdit, ImageView imageQuestion,
      FrameLayout layoutAudioPlayer, LinearLayout layoutBottomQuestionDrag,
      RelativeLayout layoutBottomQuestionHeader,
      LinearLayout layoutBottomQuestionPanel, LinearLayout layoutContent,
      LinearLayout layoutErrorTimes, RelativeLayout layoutNote,
      FrameLayout layoutQuestionItem, LinearLayout layoutSource,
      LinearLayout layoutSubject, RelativeLayout layoutTranslate,
      MagicIndicator magicIndicator, MagicIndicator magicIndicatorBottom,
      NestedScrollView scrollBottomQuestion, NestedScrollView scrollView,
      TextView textErrorTimes, TextView textListeningScriptTag,
      TextView textNote, TextView textNoteAdd, TextView textNoteTag,
      KanaTextView textSType, TextView textShowTranslate,
      TextView textSource, KanaTextView textSubject,
      KanaTextView textTitle, WrapContentViewPager viewPager,
      WrapContentViewPager viewPagerBottom) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.buttonShowBottomQuestion = buttonShowBottomQuestion;
    this.dividerCollect = dividerCollect;
    this.dividerImage = dividerImage;
    this.dividerNote = dividerNote;
    this.dividerTitle = dividerTitle;
    this.imageBottomQuestionClose = imageBottomQuestionClose;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageQuestion = imageQuestion;
    this.layoutAudioPlayer = layoutAudioPlayer;
    this.layoutBottomQuestionDrag = layoutBottomQuestionDrag;
    this.layoutBottomQuestionHeader = layoutBottomQuestionHeader;
    this.layoutBottomQuestionPanel = layoutBottomQuestionPanel;
    this.layoutContent = layoutContent;
    this.layoutErrorTimes = layoutErrorTimes;
    this.layoutNote = layoutNote;
    this.layoutQuestionItem = layoutQuestionItem;
    this.layoutSource = layoutSource;
    this.layoutSubject = layoutSubject;
    this.layoutTranslate = layoutTranslate;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorBottom = magicIndicatorBottom;
    this.scrollBottomQuestion = scrollBottomQuestion;
    this.scrollView = scrollView;
    this.textErrorTimes = textErrorTimes;
    this.textListeningScriptTag = textListeningScriptTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textSType = textSType;
    this.textShowTranslate = textShowTranslate;
    this.textSource = textSource;
    this.textSubject = textSubject;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
    this.viewPagerBottom = viewPagerBottom;
  }

  /**
   * Returns the RelativeLayout type instead of View so callers can use it without casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach. The root therefore has no layout params from a container
   * until the caller adds it to one.
   */
  public static LayoutExamQuestionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutExamQuestionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. parent only provides layout params here, and
    // attaching happens below so that the root itself is what gets bound.
    View root = inflater.inflate(R.layout.layout_exam_question_detail, parent, false);
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing child makes bind throw after the root has
    // already been added to parent.
    return bind(root);
  }

  public static LayoutExamQuestionDetailBinding bind(View rootView) {
    // Tracks the id of the current lookup. A break out of the labeled block leaves it pointing at
    // the first view that could not be found, and none of the later lookups run.
    int id;
    missingId: {
      id = R.id.button_error_report;
      // The cast to ImageView throws ClassCastException if the view under this id has another
      // type. That error is separate from the missing-view path below.
      ImageView buttonErrorReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.button_show_bottom_question;
      ImageView buttonShowBottomQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonShowBottomQuestion == null) {
        break missingId;
      }

      id = R.id.divider_collect;
      // No cast is applied to the divider lookups, so only a null result can stop bind here.
      View dividerCollect = ViewBindings.findChildViewById(rootView, id);
      if (dividerCollect == null) {
        break missingId;
      }

      id = R.id.divider_image;
      View dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.image_bottom_question_close;
      ImageView imageBottomQuestionClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBottomQuestionClose == null) {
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

      id = R.id.image_question;
      ImageView imageQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.layout_audio_player;
      // FrameLayout, LinearLayout and RelativeLayout containers are cast to their exact declared
      // class. A layout that changes a container's class without changing this code fails at that
      // container's cast.
      FrameLayout layoutAudioPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioPlayer == null) {
        break missingId;
      }

      id = R.id.layout_bottom_question_drag;
      LinearLayout layoutBottomQuestionDrag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomQuestionDrag == null) {
        break missingId;
      }

      id = R.id.layout_bottom_question_header;
      RelativeLayout layoutBottomQuestionHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomQuestionHeader == null) {
        break missingId;
      }

      id = R.id.layout_bottom_question_panel;
      LinearLayout layoutBottomQuestionPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomQuestionPanel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_error_times;
      LinearLayout layoutErrorTimes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorTimes == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_question_item;
      FrameLayout layoutQuestionItem = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionItem == null) {
        break missingId;
      }

      id = R.id.layout_source;
      LinearLayout layoutSource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.layout_subject;
      LinearLayout layoutSubject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSubject == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      RelativeLayout layoutTranslate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator comes from the net.lucode.hackware.magicindicator library. A view with this
      // id that is not that class fails the cast.
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator_bottom;
      MagicIndicator magicIndicatorBottom = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorBottom == null) {
        break missingId;
      }

      id = R.id.scroll_bottom_question;
      NestedScrollView scrollBottomQuestion = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollBottomQuestion == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This id is R.id.scrollView, written in camel case unlike the snake-case ids around it, so
      // the layout must declare exactly that name.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_error_times;
      TextView textErrorTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorTimes == null) {
        break missingId;
      }

      id = R.id.text_listening_script_tag;
      TextView textListeningScriptTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textListeningScriptTag == null) {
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

      id = R.id.text_s_type;
      // Cast to KanaTextView, not TextView. A plain TextView under text_s_type, text_subject or
      // text_title therefore fails with ClassCastException.
      KanaTextView textSType = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSType == null) {
        break missingId;
      }

      id = R.id.text_show_translate;
      TextView textShowTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShowTranslate == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_subject;
      KanaTextView textSubject = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.text_title;
      KanaTextView textTitle = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Both pagers are cast to WrapContentViewPager, so the layout must use that class for
      // view_pager and view_pager_bottom.
      WrapContentViewPager viewPager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_bottom;
      WrapContentViewPager viewPagerBottom = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBottom == null) {
        break missingId;
      }

      // Reached only after all 38 lookups returned non-null. The RelativeLayout cast of the root
      // is the last step that can still fail.
      return new LayoutExamQuestionDetailBinding((RelativeLayout) rootView, buttonErrorReport,
          buttonShowBottomQuestion, dividerCollect, dividerImage, dividerNote, dividerTitle,
          imageBottomQuestionClose, imageCollect, imageNoteDelete, imageNoteEdit, imageQuestion,
          layoutAudioPlayer, layoutBottomQuestionDrag, layoutBottomQuestionHeader,
          layoutBottomQuestionPanel, layoutContent, layoutErrorTimes, layoutNote, layoutQuestionItem,
          layoutSource, layoutSubject, layoutTranslate, magicIndicator, magicIndicatorBottom,
          scrollBottomQuestion, scrollView, textErrorTimes, textListeningScriptTag, textNote,
          textNoteAdd, textNoteTag, textSType, textShowTranslate, textSource, textSubject,
          textTitle, viewPager, viewPagerBottom);
    }
    // getResourceName returns "package:type/entry", e.g.
    // "com.zenlazo.learn:id/view_pager_bottom". The failure is reported as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
