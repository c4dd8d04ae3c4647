/*
 * Gives typed, final references to the views of the home screen layout, so callers never look
 * views up by id themselves. Either inflate overload inflates R.layout.fragment_home with
 * attachToRoot false, optionally adds the result to the parent, and passes the root to bind. bind
 * resolves each id below the root in a fixed order and casts each result to its declared type.
 * Only when every lookup succeeds does it pass the views, in the same order, to the private
 * constructor. The first id that resolves to nothing ends binding with a NullPointerException
 * naming that resource, so a binding object exists only when the full set of views is present.
 * After construction an instance holds no mutable state of its own: every field is final and
 * points into the one view tree.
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

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.HomeActionTileView;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements ViewBinding, so code that only needs the root can reach it through getRoot. The other
 * views are reached through the public final fields below, each set once in the constructor and
 * never reassigned.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout. When the binding comes from
   * inflate, that view is the top-level view of fragment_home.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields from here to buttonReciteContinue are typed ColorButton, and bind casts each
   * lookup result to that type. If the layout element with one of these ids is changed to another
   * class while this declaration stays the same, bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ColorButton buttonErrorChangePlan;

  @NonNull
  public final ColorButton buttonPlanEdit;

  @NonNull
  public final ColorButton buttonPlanList;

  @NonNull
  public final ColorButton buttonPunch;

  @NonNull
  public final ColorButton buttonRecite;

  @NonNull
  public final ColorButton buttonReciteContinue;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without any cast.
   */
  @NonNull
  public final View divider;

  /**
   * The type comes from the net.cachapa.expandablelayout library, which is imported here only for
   * this field and its cast in bind.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * ConstraintLayout Group helpers draw nothing themselves. Setting visibility or elevation on a
   * Group applies it to every view the group references, so these five fields control whole sets
   * of views at once rather than single views.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupPlan;

  @NonNull
  public final Group groupStudy;

  @NonNull
  public final Group groupSuccess;

  /**
   * A Guideline is an invisible positioning helper, but it is still a View with an id, so bind
   * finds it like any other child. Changing one at runtime, for example its guide percent, moves
   * every view constrained to it.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline27;

  /**
   * The four image fields are plain ImageView. The cast in bind therefore also accepts any
   * ImageView subclass the layout declares for these ids.
   */
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageLoadError;

  @NonNull
  public final ImageView imageReviewTitle;

  @NonNull
  public final ImageView imageTodayPlanSuccess;

  /**
   * HomeActionTileView is a project view type. Because bind casts to it, the layout element with
   * this id must be that class or a subclass; the same holds for layoutCard, layoutQuick,
   * layoutTest and layoutWordList.
   */
  @NonNull
  public final HomeActionTileView layoutCalendar;

  @NonNull
  public final HomeActionTileView layoutCard;

  /**
   * Field names mirror layout ids exactly, so this one is looked up as R.id.layout_cixuan_kana.
   * Renaming the id in the layout removes that R.id constant, and bind stops compiling until both
   * sides agree.
   */
  @NonNull
  public final RelativeLayout layoutCixuanKana;

  @NonNull
  public final RelativeLayout layoutKanaHwr;

  @NonNull
  public final RelativeLayout layoutKanaSpell;

  @NonNull
  public final RelativeLayout layoutKanaXuanci;

  @NonNull
  public final RelativeLayout layoutKanaXuanyi;

  @NonNull
  public final HomeActionTileView layoutQuick;

  @NonNull
  public final LinearLayout layoutReciteContinue;

  @NonNull
  public final RelativeLayout layoutReviewTitle;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final HomeActionTileView layoutTest;

  @NonNull
  public final LinearLayout layoutTodayPlanStats;

  @NonNull
  public final LinearLayout layoutTodayReciteStat;

  @NonNull
  public final LinearLayout layoutTodayReviewStat;

  @NonNull
  public final RelativeLayout layoutVoiceHwr;

  @NonNull
  public final RelativeLayout layoutVoiceInput;

  @NonNull
  public final RelativeLayout layoutVoiceXuanyi;

  @NonNull
  public final RelativeLayout layoutWordCheck;

  @NonNull
  public final HomeActionTileView layoutWordList;

  @NonNull
  public final RelativeLayout layoutYixuanKana;

  /**
   * The two ProgressBar fields are resolved in declaration order, progress_bar before
   * progress_bar_loading. That order decides which id the error names when both are absent.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textAddPlan;

  @NonNull
  public final TextView textAddTitle;

  /**
   * Despite the text prefix, this field and the other ...Num counters through textYixuanKanaNum,
   * apart from textReciteNum and textReviewNum, are typed ColorButton rather than TextView. The
   * layout must declare ColorButton for these ids or the cast in bind fails.
   */
  @NonNull
  public final ColorButton textCixuanKanaNum;

  @NonNull
  public final ColorButton textKanaHwrNum;

  @NonNull
  public final ColorButton textKanaSpellNum;

  @NonNull
  public final ColorButton textKanaXuanciNum;

  @NonNull
  public final ColorButton textKanaXuanyiNum;

  @NonNull
  public final TextView textLoadErrorTips;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPlan;

  /**
   * textReciteNum and textReviewNum use the project type KanaTextView, while the neighbouring text
   * fields are plain TextView. The cast in bind must agree with the layout for each of them
   * separately.
   */
  @NonNull
  public final KanaTextView textReciteNum;

  @NonNull
  public final TextView textReload;

  @NonNull
  public final KanaTextView textReviewNum;

  @NonNull
  public final TextView textReviewTitle;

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
  public final ColorButton textVoiceHwrNum;

  @NonNull
  public final ColorButton textVoiceInputNum;

  @NonNull
  public final ColorButton textVoiceXuanyiNum;

  @NonNull
  public final ColorButton textWordCheckNum;

  /**
   * A plain TextView, unlike the ColorButton counters around it, so any TextView subclass with
   * this id is accepted.
   */
  @NonNull
  public final TextView textWordList;

  @NonNull
  public final ColorButton textYixuanKanaNum;

  /**
   * Declared as View like divider, so it is stored uncast. It is also the last id bind resolves
   * before constructing the binding.
   */
  @NonNull
  public final View viewAddPlan;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   * Parameters are positional and many share a type, so swapping two of them here or in bind's
   * call still compiles but wires the wrong view into a field.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonErrorChangePlan, @NonNull ColorButton buttonPlanEdit,
      @NonNull ColorButton buttonPlanList, @NonNull ColorButton buttonPunch,
      @NonNull ColorButton buttonRecite, @NonNull ColorButton buttonReciteContinue,
      @NonNull View divider, @NonNull ExpandableLayout expandableLayout,
      @NonNull Group groupEmpty, @NonNull Group groupError, @NonNull Group groupPlan,
      @NonNull Group groupStudy, @NonNull Group groupSuccess, @NonNull Guideline guideline11,
      @NonNull Guideline guideline27, @NonNull ImageView imageCover,
      @NonNull ImageView imageLoadError, @NonNull ImageView imageReviewTitle,
      @NonNull ImageView imageTodayPlanSuccess, @NonNull HomeActionTileView layoutCalendar,
      @NonNull HomeActionTileView layoutCard, @NonNull RelativeLayout layoutCixuanKana,
      @NonNull RelativeLayout layoutKanaHwr, @NonNull RelativeLayout layoutKanaSpell,
      @NonNull RelativeLayout layoutKanaXuanci, @NonNull RelativeLayout layoutKanaXuanyi,
      @NonNull HomeActionTileView layoutQuick, @NonNull LinearLayout layoutReciteContinue,
      @NonNull RelativeLayout layoutReviewTitle, @NonNull RelativeLayout layoutSearch,
      @NonNull HomeActionTileView layoutTest, @NonNull LinearLayout layoutTodayPlanStats,
      @NonNull LinearLayout layoutTodayReciteStat, @NonNull LinearLayout layoutTodayReviewStat,
      @NonNull RelativeLayout layoutVoiceHwr, @NonNull RelativeLayout layoutVoiceInput,
      @NonNull RelativeLayout layoutVoiceXuanyi, @NonNull RelativeLayout layoutWordCheck,
      @NonNull HomeActionTileView layoutWordList, @NonNull RelativeLayout layoutYixuanKana,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textAddPlan, @NonNull TextView textAddTitle,
      @NonNull ColorButton textCixuanKanaNum, @NonNull ColorButton textKanaHwrNum,
      @NonNull ColorButton textKanaSpellNum, @NonNull ColorButton textKanaXuanciNum,
      @NonNull ColorButton textKanaXuanyiNum, @NonNull TextView textLoadErrorTips,
      @NonNull TextView textName, @NonNull TextView textNum, @NonNull TextView textPlan,
      @NonNull KanaTextView textReciteNum, @NonNull TextView textReload,
      @NonNull KanaTextView textReviewNum, @NonNull TextView textReviewTitle,
      @NonNull TextView textTodayPlanSuccessTips, @NonNull TextView textTodayPlanTitle,
      @NonNull TextView textTodayReviewTitle, @NonNull TextView textTodayStudyNum,
      @NonNull TextView textTodayStudyTitle, @NonNull ColorButton textVoiceHwrNum,
      @NonNull ColorButton textVoiceInputNum, @NonNull ColorButton textVoiceXuanyiNum,
      @NonNull ColorButton textWordCheckNum, @NonNull TextView textWordList,
      @NonNull ColorButton textYixuanKanaNum, @NonNull View viewAddPlan) {
    // The assignments copy each parameter into the field of the same name with no checks of their
    // own. They rely on bind having already rejected nulls.
    this.rootView = rootView;
    this.buttonErrorChangePlan = buttonErrorChangePlan;
    this.buttonPlanEdit = buttonPlanEdit;
    this.buttonPlanList = buttonPlanList;
    this.buttonPunch = buttonPunch;
    this.buttonRecite = buttonRecite;
    this.buttonReciteContinue = buttonReciteContinue;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.groupEmpty = groupEmpty;
    this.groupError = groupError;
    this.groupPlan = groupPlan;
    this.groupStudy = groupStudy;
    this.groupSuccess = groupSuccess;
    this.guideline11 = guideline11;
    this.guideline27 = guideline27;
    this.imageCover = imageCover;
    this.imageLoadError = imageLoadError;
    this.imageReviewTitle = imageReviewTitle;
    this.imageTodayPlanSuccess = imageTodayPlanSuccess;
    this.layoutCalendar = layoutCalendar;
    this.layoutCard = layoutCard;
    this.layoutCixuanKana = layoutCixuanKana;
    this.layoutKanaHwr = layoutKanaHwr;
    this.layoutKanaSpell = layoutKanaSpell;
    this.layoutKanaXuanci = layoutKanaXuanci;
    this.layoutKanaXuanyi = layoutKanaXuanyi;
    this.layoutQuick = layoutQuick;
    this.layoutReciteContinue = layoutReciteContinue;
    this.layoutReviewTitle = layoutReviewTitle;
    this.layoutSearch = layoutSearch;
    this.layoutTest = layoutTest;
    this.layoutTodayPlanStats = layoutTodayPlanStats;
    this.layoutTodayReciteStat = layoutTodayReciteStat;
    this.layoutTodayReviewStat = layoutTodayReviewStat;
    this.layoutVoiceHwr = layoutVoiceHwr;
    this.layoutVoiceInput = layoutVoiceInput;
    this.layoutVoiceXuanyi = layoutVoiceXuanyi;
    this.layoutWordCheck = layoutWordCheck;
    this.layoutWordList = layoutWordList;
    this.layoutYixuanKana = layoutYixuanKana;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
    this.textAddPlan = textAddPlan;
    this.textAddTitle = textAddTitle;
    this.textCixuanKanaNum = textCixuanKanaNum;
    this.textKanaHwrNum = textKanaHwrNum;
    this.textKanaSpellNum = textKanaSpellNum;
    this.textKanaXuanciNum = textKanaXuanciNum;
    this.textKanaXuanyiNum = textKanaXuanyiNum;
    this.textLoadErrorTips = textLoadErrorTips;
    this.textName = textName;
    this.textNum = textNum;
    this.textPlan = textPlan;
    this.textReciteNum = textReciteNum;
    this.textReload = textReload;
    this.textReviewNum = textReviewNum;
    this.textReviewTitle = textReviewTitle;
    this.textTodayPlanSuccessTips = textTodayPlanSuccessTips;
    this.textTodayPlanTitle = textTodayPlanTitle;
    this.textTodayReviewTitle = textTodayReviewTitle;
    this.textTodayStudyNum = textTodayStudyNum;
    this.textTodayStudyTitle = textTodayStudyTitle;
    this.textVoiceHwrNum = textVoiceHwrNum;
    this.textVoiceInputNum = textVoiceInputNum;
    this.textVoiceXuanyiNum = textVoiceXuanyiNum;
    this.textWordCheckNum = textWordCheckNum;
    this.textWordList = textWordList;
    this.textYixuanKanaNum = textYixuanKanaNum;
    this.viewAddPlan = viewAddPlan;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. This is sound because bind casts the
   * root to LinearLayout before the constructor can run.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same stored instance on every call, without re-inflating or re-checking the
    // tree.
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with no parent and no attach. With a null parent the
   * inflater has no container to build layout params from, so the root's layout_ attributes take
   * effect only once the caller adds the view to some container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Because attachToParent is false, the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, the
   * inflated root is added with parent.addView, which needs a real container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false. With true, LayoutInflater returns the parent instead of
    // the inflated view, and bind needs the layout's own root to cast to LinearLayout and search.
    // Passing a non-null parent here still lets the inflater create layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand after inflation keeps the returned root equal to the inflated view.
    // addView runs before bind, so if bind then throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any binding failure reaches the caller from here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. That view must be a LinearLayout containing every id
   * looked up below; otherwise the call throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view; its id is reported after the block.
    int id;
    // Labelled block: each break missingId jumps past the return at its end. Control therefore
    // reaches the exception code after the block only when some lookup returned null.
    missingId: {
      // id is assigned before each lookup rather than after it. When the lookup fails, the
      // variable still holds the id that was searched for, and the exception can name it.
      id = R.id.button_error_change_plan;
      // ViewBindings.findChildViewById searches the views below rootView for the id. The cast runs
      // before the null check, and casting null never fails, so a missing view takes the break
      // path while a view of the wrong class throws ClassCastException right here.
      ColorButton buttonErrorChangePlan = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorChangePlan == null) {
        break missingId;
      }

      id = R.id.button_plan_edit;
      ColorButton buttonPlanEdit = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlanEdit == null) {
        break missingId;
      }

      id = R.id.button_plan_list;
      ColorButton buttonPlanList = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlanList == null) {
        break missingId;
      }

      id = R.id.button_punch;
      ColorButton buttonPunch = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPunch == null) {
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

      id = R.id.divider;
      // No cast is needed because the field is a plain View. Any view class with this id passes,
      // and only its absence stops binding.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      // Example: if the layout lacks group_error, the nine earlier lookups from
      // button_error_change_plan through group_empty succeed. id then becomes R.id.group_error,
      // the lookup returns null, and the break leaves the block. The exception message ends with
      // the resource name of group_error.
      id = R.id.group_error;
      Group groupError = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_plan;
      Group groupPlan = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPlan == null) {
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
      // Guidelines are real child views of the ConstraintLayout, so the same search finds them.
      // Removing one from the layout fails binding just as removing a visible view would.
      Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_load_error;
      ImageView imageLoadError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLoadError == null) {
        break missingId;
      }

      id = R.id.image_review_title;
      ImageView imageReviewTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageReviewTitle == null) {
        break missingId;
      }

      id = R.id.image_today_plan_success;
      ImageView imageTodayPlanSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTodayPlanSuccess == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      HomeActionTileView layoutCalendar = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_card;
      HomeActionTileView layoutCard = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_cixuan_kana;
      RelativeLayout layoutCixuanKana = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCixuanKana == null) {
        break missingId;
      }

      id = R.id.layout_kana_hwr;
      RelativeLayout layoutKanaHwr = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKanaHwr == null) {
        break missingId;
      }

      id = R.id.layout_kana_spell;
      RelativeLayout layoutKanaSpell = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKanaSpell == null) {
        break missingId;
      }

      id = R.id.layout_kana_xuanci;
      RelativeLayout layoutKanaXuanci = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKanaXuanci == null) {
        break missingId;
      }

      id = R.id.layout_kana_xuanyi;
      RelativeLayout layoutKanaXuanyi = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKanaXuanyi == null) {
        break missingId;
      }

      id = R.id.layout_quick;
      HomeActionTileView layoutQuick = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuick == null) {
        break missingId;
      }

      id = R.id.layout_recite_continue;
      LinearLayout layoutReciteContinue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReciteContinue == null) {
        break missingId;
      }

      id = R.id.layout_review_title;
      RelativeLayout layoutReviewTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewTitle == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_test;
      HomeActionTileView layoutTest = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_today_plan_stats;
      LinearLayout layoutTodayPlanStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayPlanStats == null) {
        break missingId;
      }

      id = R.id.layout_today_recite_stat;
      LinearLayout layoutTodayReciteStat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayReciteStat == null) {
        break missingId;
      }

      id = R.id.layout_today_review_stat;
      LinearLayout layoutTodayReviewStat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayReviewStat == null) {
        break missingId;
      }

      id = R.id.layout_voice_hwr;
      RelativeLayout layoutVoiceHwr = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceHwr == null) {
        break missingId;
      }

      id = R.id.layout_voice_input;
      RelativeLayout layoutVoiceInput = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceInput == null) {
        break missingId;
      }

      id = R.id.layout_voice_xuanyi;
      RelativeLayout layoutVoiceXuanyi = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceXuanyi == null) {
        break missingId;
      }

      id = R.id.layout_word_check;
      RelativeLayout layoutWordCheck = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWordCheck == null) {
        break missingId;
      }

      id = R.id.layout_word_list;
      HomeActionTileView layoutWordList = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutWordList == null) {
        break missingId;
      }

      id = R.id.layout_yixuan_kana;
      RelativeLayout layoutYixuanKana = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutYixuanKana == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if both progress_bar and progress_bar_loading are missing, the break at
      // progress_bar already exits, so only that id is reported. After progress_bar is restored,
      // the next bind would fail here and report this one.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.text_add_plan;
      TextView textAddPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddPlan == null) {
        break missingId;
      }

      id = R.id.text_add_title;
      TextView textAddTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddTitle == null) {
        break missingId;
      }

      // Cast to ColorButton to match the field. A plain TextView or Button with this id in the
      // layout would throw ClassCastException here, not the missing-view exception.
      id = R.id.text_cixuan_kana_num;
      ColorButton textCixuanKanaNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textCixuanKanaNum == null) {
        break missingId;
      }

      id = R.id.text_kana_hwr_num;
      ColorButton textKanaHwrNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKanaHwrNum == null) {
        break missingId;
      }

      id = R.id.text_kana_spell_num;
      ColorButton textKanaSpellNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKanaSpellNum == null) {
        break missingId;
      }

      id = R.id.text_kana_xuanci_num;
      ColorButton textKanaXuanciNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKanaXuanciNum == null) {
        break missingId;
      }

      id = R.id.text_kana_xuanyi_num;
      ColorButton textKanaXuanyiNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textKanaXuanyiNum == null) {
        break missingId;
      }

      id = R.id.text_load_error_tips;
      TextView textLoadErrorTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLoadErrorTips == null) {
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

      id = R.id.text_plan;
      TextView textPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_recite_num;
      // KanaTextView cast: this id must be declared with that class in the layout. The same
      // applies to text_review_num below.
      KanaTextView textReciteNum = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textReciteNum == null) {
        break missingId;
      }

      id = R.id.text_reload;
      TextView textReload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReload == null) {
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

      id = R.id.text_voice_hwr_num;
      ColorButton textVoiceHwrNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceHwrNum == null) {
        break missingId;
      }

      id = R.id.text_voice_input_num;
      ColorButton textVoiceInputNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceInputNum == null) {
        break missingId;
      }

      id = R.id.text_voice_xuanyi_num;
      ColorButton textVoiceXuanyiNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textVoiceXuanyiNum == null) {
        break missingId;
      }

      id = R.id.text_word_check_num;
      ColorButton textWordCheckNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textWordCheckNum == null) {
        break missingId;
      }

      id = R.id.text_word_list;
      TextView textWordList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWordList == null) {
        break missingId;
      }

      id = R.id.text_yixuan_kana_num;
      ColorButton textYixuanKanaNum = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textYixuanKanaNum == null) {
        break missingId;
      }

      id = R.id.view_add_plan;
      // Last lookup. Once it passes, every local above is non-null and the constructor call below
      // can run.
      View viewAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPlan == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups. A root of another class
      // therefore walks the whole id list and then fails with ClassCastException. The argument
      // order must match the constructor's parameter list exactly.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonErrorChangePlan, buttonPlanEdit,
          buttonPlanList, buttonPunch, buttonRecite, buttonReciteContinue, divider,
          expandableLayout, groupEmpty, groupError, groupPlan, groupStudy, groupSuccess, guideline11,
          guideline27, imageCover, imageLoadError, imageReviewTitle, imageTodayPlanSuccess,
          layoutCalendar, layoutCard, layoutCixuanKana, layoutKanaHwr, layoutKanaSpell,
          layoutKanaXuanci, layoutKanaXuanyi, layoutQuick, layoutReciteContinue, layoutReviewTitle,
          layoutSearch, layoutTest, layoutTodayPlanStats, layoutTodayReciteStat,
          layoutTodayReviewStat, layoutVoiceHwr, layoutVoiceInput, layoutVoiceXuanyi,
          layoutWordCheck, layoutWordList, layoutYixuanKana, progressBar, progressBarLoading,
          textAddPlan, textAddTitle, textCixuanKanaNum, textKanaHwrNum, textKanaSpellNum,
          textKanaXuanciNum, textKanaXuanyiNum, textLoadErrorTips, textName, textNum, textPlan,
          textReciteNum, textReload, textReviewNum, textReviewTitle, textTodayPlanSuccessTips,
          textTodayPlanTitle, textTodayReviewTitle, textTodayStudyNum, textTodayStudyTitle,
          textVoiceHwrNum, textVoiceInputNum, textVoiceXuanyiNum, textWordCheckNum, textWordList,
          textYixuanKanaNum, viewAddPlan);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, and throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus the resource name gives a message ending in, for example,
    // id/group_error. It is thrown as NullPointerException, so code that wants to handle a failed
    // binding must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
