/*
 * Ties the views of the fragment_kana layout to typed, final fields, so callers reach each one
 * without their own findViewById calls. inflate builds the view tree from R.layout.fragment_kana,
 * may add it to a parent, and hands the root to bind. bind looks up each required id under that
 * root, casts the result to its declared type, and passes all of them at once to the private
 * constructor. Either a full binding comes back or a NullPointerException names the first id, in
 * lookup order, that could not be found. Once built, the object holds only these references.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.HomeActionTileView;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Meets the ViewBinding getRoot contract by returning the LinearLayout that bind received.
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind.
 */
public final class FragmentKanaBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot with the narrower
   * LinearLayout type, which relies on the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ColorButton because bind casts the found view to that class. If the layout declares a
   * different widget for button_plan_edit, the cast throws ClassCastException instead of the
   * missing-view NullPointerException, and the same holds for every cast field below.
   */
  @NonNull
  public final ColorButton buttonPlanEdit;

  @NonNull
  public final ColorButton buttonRecite;

  @NonNull
  public final ColorButton buttonReciteContinue;

  /**
   * Declared as plain View and not cast in bind, so the divider id may sit on any widget type in
   * the layout without breaking binding.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group draws nothing itself and changes the visibility of the views it
   * references all together. Which views it covers is set in the layout, not here.
   */
  @NonNull
  public final Group groupStudy;

  /**
   * Both Group ids are required, so each must exist in the layout even though code may show only
   * one of them.
   */
  @NonNull
  public final Group groupSuccess;

  /**
   * A ConstraintLayout Guideline is a positioning aid for constraints and is never drawn. It is
   * still a required view here, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageTodayPlanSuccess;

  /**
   * layoutCard, layoutChart, layoutQuick and layoutTest share the custom type HomeActionTileView.
   * This binding only finds and casts them; their behaviour lives in that class.
   */
  @NonNull
  public final HomeActionTileView layoutCard;

  @NonNull
  public final HomeActionTileView layoutChart;

  /**
   * Also a LinearLayout but a different view from rootView: rootView is the layout root, while
   * this one is found by id beneath it.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Most of the layout_*_choice_* and layout_*_hwr_* containers are RelativeLayout. For each id,
   * the widget class declared in the layout must match the cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutHiraChoiceKata;

  @NonNull
  public final RelativeLayout layoutHiraChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutHiraChoiceVoice;

  @NonNull
  public final RelativeLayout layoutHiraHwrKata;

  @NonNull
  public final RelativeLayout layoutKataChoiceHira;

  @NonNull
  public final RelativeLayout layoutKataChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutKataChoiceVoice;

  @NonNull
  public final RelativeLayout layoutKataHwrHira;

  @NonNull
  public final HomeActionTileView layoutQuick;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceHira;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceKata;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceVoice;

  @NonNull
  public final RelativeLayout layoutRomajiHwrHira;

  @NonNull
  public final RelativeLayout layoutRomajiHwrKata;

  @NonNull
  public final HomeActionTileView layoutTest;

  @NonNull
  public final RelativeLayout layoutVoiceChoiceHira;

  @NonNull
  public final RelativeLayout layoutVoiceChoiceKata;

  /**
   * Unlike its sibling containers, this one is a LinearLayout, matching the cast for
   * layout_voice_choice_romaji in bind. Changing its class in the layout means changing the field,
   * the constructor parameter and the cast together.
   */
  @NonNull
  public final LinearLayout layoutVoiceChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutVoiceHwrHira;

  @NonNull
  public final RelativeLayout layoutVoiceHwrKata;

  /**
   * Two separate required ProgressBar references, progress_bar and progress_bar_loading. A layout
   * that drops either one fails in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textChoiceTitle;

  /**
   * The text_*_num ids for the choice and hwr rows are cast to ColorButton, not TextView, even
   * though their names begin with text. The layout must declare ColorButton for each of them.
   */
  @NonNull
  public final ColorButton textHiraChoiceKataNum;

  @NonNull
  public final ColorButton textHiraChoiceRomajiNum;

  @NonNull
  public final ColorButton textHiraChoiceVoiceNum;

  @NonNull
  public final ColorButton textHiraHwrKataNum;

  @NonNull
  public final TextView textHwrTitle;

  @NonNull
  public final ColorButton textKataChoiceHiraNum;

  @NonNull
  public final ColorButton textKataChoiceRomajiNum;

  @NonNull
  public final ColorButton textKataChoiceVoiceNum;

  @NonNull
  public final ColorButton textKataHwrHiraNum;

  @NonNull
  public final TextView textListeningTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  @NonNull
  public final TextView textPlan;

  /**
   * textReciteNum and textReviewNum are KanaTextView, a custom type separate from the TextView
   * fields around them, and bind casts to that class.
   */
  @NonNull
  public final KanaTextView textReciteNum;

  @NonNull
  public final KanaTextView textReviewNum;

  @NonNull
  public final TextView textReviewTitle;

  @NonNull
  public final ColorButton textRomajiChoiceHiraNum;

  @NonNull
  public final ColorButton textRomajiChoiceKataNum;

  @NonNull
  public final ColorButton textRomajiChoiceVoiceNum;

  @NonNull
  public final ColorButton textRomajiHwrHiraNum;

  @NonNull
  public final ColorButton textRomajiHwrKataNum;

  @NonNull
  public final TextView textTodayPlanSuccessTips;

  @NonNull
  public final TextView textTodayPlanTitle;

  @NonNull
  public final TextView textTodayReviewTitle;

  @NonNull
  public final TextView textTodayStudyNum;

  @NonNull
  public final TextView textTodayStudyTitle;

  @NonNull
  public final ColorButton textVoiceChoiceHiraNum;

  @NonNull
  public final ColorButton textVoiceChoiceKataNum;

  @NonNull
  public final ColorButton textVoiceChoiceRomajiNum;

  @NonNull
  public final ColorButton textVoiceHwrHiraNum;

  @NonNull
  public final ColorButton textVoiceHwrKataNum;

  /**
   * toolbar is the last id looked up in bind, so a missing toolbar is reported only when every
   * other view was found.
   */
  @NonNull
  public final MyToolbar toolbar;

  /**
   * The only caller is bind, which passes its arguments by position. Parameter order here must
   * stay aligned with the argument list at the end of bind. Many neighbours share a type, such as
   * the many ColorButton and RelativeLayout parameters, so a swap would still compile but would
   * wire fields to the wrong views.
   */
  private FragmentKanaBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonPlanEdit, @NonNull ColorButton buttonRecite,
      @NonNull ColorButton buttonReciteContinue, @NonNull View divider, @NonNull Group groupStudy,
      @NonNull Group groupSuccess, @NonNull Guideline guideline11, @NonNull ImageView imageSetting,
      @NonNull ImageView imageTodayPlanSuccess, @NonNull HomeActionTileView layoutCard,
      @NonNull HomeActionTileView layoutChart, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutHiraChoiceKata, @NonNull RelativeLayout layoutHiraChoiceRomaji,
      @NonNull RelativeLayout layoutHiraChoiceVoice, @NonNull RelativeLayout layoutHiraHwrKata,
      @NonNull RelativeLayout layoutKataChoiceHira,
      @NonNull RelativeLayout layoutKataChoiceRomaji,
      @NonNull RelativeLayout layoutKataChoiceVoice,
      @NonNull RelativeLayout layoutKataHwrHira, @NonNull HomeActionTileView layoutQuick,
      @NonNull RelativeLayout layoutRomajiChoiceHira,
      @NonNull RelativeLayout layoutRomajiChoiceKata,
      @NonNull RelativeLayout layoutRomajiChoiceVoice,
      @NonNull RelativeLayout layoutRomajiHwrHira, @NonNull RelativeLayout layoutRomajiHwrKata,
      @NonNull HomeActionTileView layoutTest, @NonNull RelativeLayout layoutVoiceChoiceHira,
      @NonNull RelativeLayout layoutVoiceChoiceKata,
      @NonNull LinearLayout layoutVoiceChoiceRomaji, @NonNull RelativeLayout layoutVoiceHwrHira,
      @NonNull RelativeLayout layoutVoiceHwrKata, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView textChoiceTitle,
      @NonNull ColorButton textHiraChoiceKataNum,
      @NonNull ColorButton textHiraChoiceRomajiNum, @NonNull ColorButton textHiraChoiceVoiceNum,
      @NonNull ColorButton textHiraHwrKataNum, @NonNull TextView textHwrTitle,
      @NonNull ColorButton textKataChoiceHiraNum,
      @NonNull ColorButton textKataChoiceRomajiNum, @NonNull ColorButton textKataChoiceVoiceNum,
      @NonNull ColorButton textKataHwrHiraNum, @NonNull TextView textListeningTitle,
      @NonNull TextView textName, @NonNull TextView textNum, @NonNull TextView textNumTitle,
      @NonNull TextView textPlan, @NonNull KanaTextView textReciteNum,
      @NonNull KanaTextView textReviewNum, @NonNull TextView textReviewTitle,
      @NonNull ColorButton textRomajiChoiceHiraNum,
      @NonNull ColorButton textRomajiChoiceKataNum,
      @NonNull ColorButton textRomajiChoiceVoiceNum,
      @NonNull ColorButton textRomajiHwrHiraNum, @NonNull ColorButton textRomajiHwrKataNum,
      @NonNull TextView textTodayPlanSuccessTips, @NonNull TextView textTodayPlanTitle,
      @NonNull TextView textTodayReviewTitle, @NonNull TextView textTodayStudyNum,
      @NonNull TextView textTodayStudyTitle,
      @NonNull ColorButton textVoiceChoiceHiraNum,
      @NonNull ColorButton textVoiceChoiceKataNum,
      @NonNull ColorButton textVoiceChoiceRomajiNum, @NonNull ColorButton textVoiceHwrHiraNum,
      @NonNull ColorButton textVoiceHwrKataNum, @NonNull MyToolbar toolbar) {
    // Every field is final, so a binding keeps pointing at the views found at bind time even if
    // the view tree is changed later.
    this.rootView = rootView;
    this.buttonPlanEdit = buttonPlanEdit;
    this.buttonRecite = buttonRecite;
    this.buttonReciteContinue = buttonReciteContinue;
    this.divider = divider;
    this.groupStudy = groupStudy;
    this.groupSuccess = groupSuccess;
    this.guideline11 = guideline11;
    this.imageSetting = imageSetting;
    this.imageTodayPlanSuccess = imageTodayPlanSuccess;
    this.layoutCard = layoutCard;
    this.layoutChart = layoutChart;
    this.layoutContent = layoutContent;
    this.layoutHiraChoiceKata = layoutHiraChoiceKata;
    this.layoutHiraChoiceRomaji = layoutHiraChoiceRomaji;
    this.layoutHiraChoiceVoice = layoutHiraChoiceVoice;
    this.layoutHiraHwrKata = layoutHiraHwrKata;
    this.layoutKataChoiceHira = layoutKataChoiceHira;
    this.layoutKataChoiceRomaji = layoutKataChoiceRomaji;
    this.layoutKataChoiceVoice = layoutKataChoiceVoice;
    this.layoutKataHwrHira = layoutKataHwrHira;
    this.layoutQuick = layoutQuick;
    this.layoutRomajiChoiceHira = layoutRomajiChoiceHira;
    this.layoutRomajiChoiceKata = layoutRomajiChoiceKata;
    this.layoutRomajiChoiceVoice = layoutRomajiChoiceVoice;
    this.layoutRomajiHwrHira = layoutRomajiHwrHira;
    this.layoutRomajiHwrKata = layoutRomajiHwrKata;
    this.layoutTest = layoutTest;
    this.layoutVoiceChoiceHira = layoutVoiceChoiceHira;
    this.layoutVoiceChoiceKata = layoutVoiceChoiceKata;
    this.layoutVoiceChoiceRomaji = layoutVoiceChoiceRomaji;
    this.layoutVoiceHwrHira = layoutVoiceHwrHira;
    this.layoutVoiceHwrKata = layoutVoiceHwrKata;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
    this.textChoiceTitle = textChoiceTitle;
    this.textHiraChoiceKataNum = textHiraChoiceKataNum;
    this.textHiraChoiceRomajiNum = textHiraChoiceRomajiNum;
    this.textHiraChoiceVoiceNum = textHiraChoiceVoiceNum;
    this.textHiraHwrKataNum = textHiraHwrKataNum;
    this.textHwrTitle = textHwrTitle;
    this.textKataChoiceHiraNum = textKataChoiceHiraNum;
    this.textKataChoiceRomajiNum = textKataChoiceRomajiNum;
    this.textKataChoiceVoiceNum = textKataChoiceVoiceNum;
    this.textKataHwrHiraNum = textKataHwrHiraNum;
    this.textListeningTitle = textListeningTitle;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.textPlan = textPlan;
    this.textReciteNum = textReciteNum;
    this.textReviewNum = textReviewNum;
    this.textReviewTitle = textReviewTitle;
    this.textRomajiChoiceHiraNum = textRomajiChoiceHiraNum;
    this.textRomajiChoiceKataNum = textRomajiChoiceKataNum;
    this.textRomajiChoiceVoiceNum = textRomajiChoiceVoiceNum;
    this.textRomajiHwrHiraNum = textRomajiHwrHiraNum;
    this.textRomajiHwrKataNum = textRomajiHwrKataNum;
    this.textTodayPlanSuccessTips = textTodayPlanSuccessTips;
    this.textTodayPlanTitle = textTodayPlanTitle;
    this.textTodayReviewTitle = textTodayReviewTitle;
    this.textTodayStudyNum = textTodayStudyNum;
    this.textTodayStudyTitle = textTodayStudyTitle;
    this.textVoiceChoiceHiraNum = textVoiceChoiceHiraNum;
    this.textVoiceChoiceKataNum = textVoiceChoiceKataNum;
    this.textVoiceChoiceRomajiNum = textVoiceChoiceRomajiNum;
    this.textVoiceHwrHiraNum = textVoiceHwrHiraNum;
    this.textVoiceHwrKataNum = textVoiceHwrKataNum;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind, already cast to LinearLayout, so callers can
   * attach it or return it as this screen's content without another cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is inflated without a parent to supply its
   * LayoutParams and is left detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so this path never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root and not
    // parent, and bind needs that root. When a parent is given, it still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.fragment_kana, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's root view. parent must
    // be non-null whenever attachToParent is true, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view can throw even though root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. It must be a LinearLayout whose
   * descendants carry every id looked up below, or binding fails.
   */
  @NonNull
  public static FragmentKanaBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in the exception below.
    int id;
    // In this labeled block, each failed lookup breaks out to the code after the block with id
    // still holding the id that failed. One shared error path replaces a separate branch per view.
    missingId: {
      // Lookups run in alphabetical order of id name, from button_plan_edit to toolbar. When
      // several views are missing, the one reported is the first in that order: with both
      // text_name and toolbar absent, the block stops at text_name.
      id = R.id.button_plan_edit;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id. The cast comes straight after, so a view of the wrong class raises ClassCastException,
      // not the exception at the end of bind.
      ColorButton buttonPlanEdit = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlanEdit == null) {
        break missingId;
      }

      id = R.id.button_recite;
      ColorButton buttonRecite = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRecite == null) {
        break missingId;
      }

      id = R.id.button_recite_continue;
      ColorButton buttonReciteContinue = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonReciteContinue == null) {
        break missingId;
      }

      // No cast here, since divider is declared as View.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_study;
      Group groupStudy = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupStudy == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_today_plan_success;
      ImageView imageTodayPlanSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTodayPlanSuccess == null) {
        break missingId;
      }

      id = R.id.layout_card;
      HomeActionTileView layoutCard = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      HomeActionTileView layoutChart = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_kata;
      RelativeLayout layoutHiraChoiceKata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraChoiceKata == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_romaji;
      RelativeLayout layoutHiraChoiceRomaji = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_voice;
      RelativeLayout layoutHiraChoiceVoice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_hira_hwr_kata;
      RelativeLayout layoutHiraHwrKata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraHwrKata == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_hira;
      RelativeLayout layoutKataChoiceHira = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKataChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_romaji;
      RelativeLayout layoutKataChoiceRomaji = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKataChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_voice;
      RelativeLayout layoutKataChoiceVoice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKataChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_kata_hwr_hira;
      RelativeLayout layoutKataHwrHira = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKataHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_quick;
      HomeActionTileView layoutQuick = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuick == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_hira;
      RelativeLayout layoutRomajiChoiceHira = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_kata;
      RelativeLayout layoutRomajiChoiceKata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiChoiceKata == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_voice;
      RelativeLayout layoutRomajiChoiceVoice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_romaji_hwr_hira;
      RelativeLayout layoutRomajiHwrHira = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_romaji_hwr_kata;
      RelativeLayout layoutRomajiHwrKata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiHwrKata == null) {
        break missingId;
      }

      id = R.id.layout_test;
      HomeActionTileView layoutTest = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_voice_choice_hira;
      RelativeLayout layoutVoiceChoiceHira = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_voice_choice_kata;
      RelativeLayout layoutVoiceChoiceKata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceChoiceKata == null) {
        break missingId;
      }

      // Cast to LinearLayout: the only one of the layout_*_choice_* and layout_*_hwr_* ids not
      // cast to RelativeLayout.
      id = R.id.layout_voice_choice_romaji;
      LinearLayout layoutVoiceChoiceRomaji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_voice_hwr_hira;
      RelativeLayout layoutVoiceHwrHira = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_voice_hwr_kata;
      RelativeLayout layoutVoiceHwrKata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceHwrKata == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.text_choice_title;
      TextView textChoiceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textChoiceTitle == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_kata_num;
      ColorButton textHiraChoiceKataNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textHiraChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_romaji_num;
      ColorButton textHiraChoiceRomajiNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textHiraChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_voice_num;
      ColorButton textHiraChoiceVoiceNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textHiraChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_hira_hwr_kata_num;
      ColorButton textHiraHwrKataNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textHiraHwrKataNum == null) {
        break missingId;
      }

      id = R.id.text_hwr_title;
      TextView textHwrTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHwrTitle == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_hira_num;
      ColorButton textKataChoiceHiraNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKataChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_romaji_num;
      ColorButton textKataChoiceRomajiNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKataChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_voice_num;
      ColorButton textKataChoiceVoiceNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKataChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_kata_hwr_hira_num;
      ColorButton textKataHwrHiraNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKataHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_listening_title;
      TextView textListeningTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textListeningTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_num_title;
      TextView textNumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNumTitle == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_recite_num;
      KanaTextView textReciteNum = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textReciteNum == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      KanaTextView textReviewNum = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.text_review_title;
      TextView textReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_hira_num;
      ColorButton textRomajiChoiceHiraNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textRomajiChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_kata_num;
      ColorButton textRomajiChoiceKataNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textRomajiChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_voice_num;
      ColorButton textRomajiChoiceVoiceNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textRomajiChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_hwr_hira_num;
      ColorButton textRomajiHwrHiraNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textRomajiHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_hwr_kata_num;
      ColorButton textRomajiHwrKataNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textRomajiHwrKataNum == null) {
        break missingId;
      }

      id = R.id.text_today_plan_success_tips;
      TextView textTodayPlanSuccessTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTodayPlanSuccessTips == null) {
        break missingId;
      }

      id = R.id.text_today_plan_title;
      TextView textTodayPlanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTodayPlanTitle == null) {
        break missingId;
      }

      id = R.id.text_today_review_title;
      TextView textTodayReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTodayReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_today_study_num;
      TextView textTodayStudyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTodayStudyNum == null) {
        break missingId;
      }

      id = R.id.text_today_study_title;
      TextView textTodayStudyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTodayStudyTitle == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_hira_num;
      ColorButton textVoiceChoiceHiraNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_kata_num;
      ColorButton textVoiceChoiceKataNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_romaji_num;
      ColorButton textVoiceChoiceRomajiNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_voice_hwr_hira_num;
      ColorButton textVoiceHwrHiraNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_voice_hwr_kata_num;
      ColorButton textVoiceHwrKataNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceHwrKataNum == null) {
        break missingId;
      }

      // Last lookup. Getting past it to the return means every id was found.
      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has passed. A root of
      // another class therefore fails with ClassCastException after the child checks, not before
      // them. Arguments are positional and must follow the constructor's parameter order.
      return new FragmentKanaBinding((LinearLayout) rootView, buttonPlanEdit, buttonRecite,
          buttonReciteContinue, divider, groupStudy, groupSuccess, guideline11, imageSetting,
          imageTodayPlanSuccess, layoutCard, layoutChart, layoutContent, layoutHiraChoiceKata,
          layoutHiraChoiceRomaji, layoutHiraChoiceVoice, layoutHiraHwrKata, layoutKataChoiceHira,
          layoutKataChoiceRomaji, layoutKataChoiceVoice, layoutKataHwrHira, layoutQuick,
          layoutRomajiChoiceHira, layoutRomajiChoiceKata, layoutRomajiChoiceVoice,
          layoutRomajiHwrHira, layoutRomajiHwrKata, layoutTest, layoutVoiceChoiceHira,
          layoutVoiceChoiceKata, layoutVoiceChoiceRomaji, layoutVoiceHwrHira, layoutVoiceHwrKata,
          progressBar, progressBarLoading, textChoiceTitle, textHiraChoiceKataNum,
          textHiraChoiceRomajiNum, textHiraChoiceVoiceNum, textHiraHwrKataNum, textHwrTitle,
          textKataChoiceHiraNum, textKataChoiceRomajiNum, textKataChoiceVoiceNum,
          textKataHwrHiraNum, textListeningTitle, textName, textNum, textNumTitle, textPlan,
          textReciteNum, textReviewNum, textReviewTitle, textRomajiChoiceHiraNum,
          textRomajiChoiceKataNum, textRomajiChoiceVoiceNum, textRomajiHwrHiraNum,
          textRomajiHwrKataNum, textTodayPlanSuccessTips, textTodayPlanTitle, textTodayReviewTitle,
          textTodayStudyNum, textTodayStudyTitle, textVoiceChoiceHiraNum, textVoiceChoiceKataNum,
          textVoiceChoiceRomajiNum, textVoiceHwrHiraNum, textVoiceHwrKataNum, toolbar);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // it into the package:type/entry form, so a missing text_name is reported as the resource
    // package followed by :id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding. Callers that must tolerate a missing view have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
