/*
 * Binds the views of the fragment_setting layout to typed fields, so calling code can reach each
 * check box, RelativeLayout, toolbar and text view without its own findViewById calls. Control
 * flows from either inflate overload into bind and then into the private constructor. The inflate
 * overloads build the view tree from R.layout.fragment_setting. bind looks up and casts every
 * required child by id, and only when all of them are found does the constructor store them. A
 * binding therefore always holds non-null child references taken from one view tree, with getRoot
 * handing back the LinearLayout at its top. A missing child stops bind with a NullPointerException
 * naming the first absent id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * one of the inflate overloads. Implementing ViewBinding lets generic code call getRoot without
 * knowing this type.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it was given to LinearLayout before it
   * reaches here, so a root of any other type fails with a ClassCastException and is never stored.
   */
  private final LinearLayout rootView;

  /**
   * The check box fields, from here through settingCheckboxSchoolPos, are typed AppCompatCheckBox.
   * bind casts each found view to that type, so a view under one of these ids that is not an
   * AppCompatCheckBox makes bind throw ClassCastException.
   */
  public final AppCompatCheckBox settingCheckboxAutoPlay;

  public final AppCompatCheckBox settingCheckboxCollectDefault;

  public final AppCompatCheckBox settingCheckboxExamBottomQuestion;

  /**
   * settingCheckboxExampleAutoPlay and settingCheckboxAutoPlay are separate views under separate
   * ids, setting_checkbox_example_auto_play and setting_checkbox_auto_play, and bind requires
   * both.
   */
  public final AppCompatCheckBox settingCheckboxExampleAutoPlay;

  public final AppCompatCheckBox settingCheckboxMemoryReview;

  public final AppCompatCheckBox settingCheckboxMemoryStay;

  public final AppCompatCheckBox settingCheckboxReciteShuffled;

  public final AppCompatCheckBox settingCheckboxSchoolPos;

  /**
   * The RelativeLayout fields run from settingLayoutAbout to settingLayoutWordReviewType. Like
   * every public field here, each is final, assigned once in the constructor and never null,
   * because that constructor runs only after every lookup in bind has succeeded.
   */
  public final RelativeLayout settingLayoutAbout;

  public final RelativeLayout settingLayoutAutoPlay;

  public final RelativeLayout settingLayoutBackground;

  public final RelativeLayout settingLayoutClearCache;

  public final RelativeLayout settingLayoutCollectDefault;

  public final RelativeLayout settingLayoutExamBottomQuestion;

  /**
   * Distinct from settingLayoutExamBottomQuestion, with its own id,
   * setting_layout_exam_bottom_question_height. A layout that keeps only one of the two fails in
   * bind on the other.
   */
  public final RelativeLayout settingLayoutExamBottomQuestionHeight;

  public final RelativeLayout settingLayoutExample;

  public final RelativeLayout settingLayoutExampleAutoPlay;

  public final RelativeLayout settingLayoutFontScale;

  public final RelativeLayout settingLayoutInfoList;

  public final RelativeLayout settingLayoutMemoryReview;

  public final RelativeLayout settingLayoutMemoryStay;

  public final RelativeLayout settingLayoutPermissionList;

  public final RelativeLayout settingLayoutPrivacy;

  public final RelativeLayout settingLayoutReciteShuffled;

  public final RelativeLayout settingLayoutReviewRatio;

  public final RelativeLayout settingLayoutSchoolPos;

  public final RelativeLayout settingLayoutSdkList;

  public final RelativeLayout settingLayoutTheme;

  public final RelativeLayout settingLayoutUpdate;

  public final RelativeLayout settingLayoutUserAgreement;

  public final RelativeLayout settingLayoutVoiceRate;

  public final RelativeLayout settingLayoutVoiceSpeaker;

  public final RelativeLayout settingLayoutWordReviewType;

  /**
   * Typed MyToolbar, so the view under setting_toolbar must be that class or a subclass of it, or
   * bind's cast throws.
   */
  public final MyToolbar settingToolbar;

  /**
   * The TextView fields run from here to settingTxtVoiceSpeakerTitle. Because bind casts to
   * TextView, a view of any TextView subclass under these ids also passes.
   */
  public final TextView settingTxtAutoPlay;

  public final TextView settingTxtBackground;

  /**
   * Held apart from settingTxtBackground under its own id, setting_txt_background_name. The same
   * split into a plain field and a Name field appears for font scale, theme, exam bottom question
   * height, voice rate and voice speaker.
   */
  public final TextView settingTxtBackgroundName;

  public final TextView settingTxtCollectDefault;

  public final TextView settingTxtExamBottomQuestion;

  public final TextView settingTxtExamBottomQuestionHeight;

  public final TextView settingTxtExamBottomQuestionHeightName;

  public final TextView settingTxtExample;

  public final TextView settingTxtExampleAutoPlay;

  public final TextView settingTxtFontScale;

  public final TextView settingTxtFontScaleName;

  public final TextView settingTxtMemoryReviewTitle;

  public final TextView settingTxtMemoryStay;

  public final TextView settingTxtReciteShuffled;

  public final TextView settingTxtReviewRatio;

  public final TextView settingTxtSchoolPos;

  public final TextView settingTxtTheme;

  public final TextView settingTxtThemeName;

  public final TextView settingTxtUpdate;

  public final TextView settingTxtVersion;

  public final TextView settingTxtVoiceAutoPlayTitle;

  public final TextView settingTxtVoiceRateName;

  public final TextView settingTxtVoiceRateTitle;

  public final TextView settingTxtVoiceSpeakerName;

  public final TextView settingTxtVoiceSpeakerTitle;

  /**
   * Takes the root and every child that bind has already found and cast, in the same order as the
   * field declarations, and only stores them; it does no lookups or checks of its own. Arguments
   * are matched by position and many parameters share a type. Adding a view therefore means a
   * field, a parameter, an assignment and a lookup plus argument in bind, all in the same order,
   * or two views of one type can be swapped without any compile error.
   */
  private FragmentSettingBinding(LinearLayout rootView,
      AppCompatCheckBox settingCheckboxAutoPlay, AppCompatCheckBox settingCheckboxCollectDefault,
      AppCompatCheckBox settingCheckboxExamBottomQuestion,
      AppCompatCheckBox settingCheckboxExampleAutoPlay,
      AppCompatCheckBox settingCheckboxMemoryReview,
      AppCompatCheckBox settingCheckboxMemoryStay,
      AppCompatCheckBox settingCheckboxReciteShuffled,
      AppCompatCheckBox settingCheckboxSchoolPos, RelativeLayout settingLayoutAbout,
      RelativeLayout settingLayoutAutoPlay, RelativeLayout settingLayoutBackground,
      RelativeLayout settingLayoutClearCache, RelativeLayout settingLayoutCollectDefault,
      RelativeLayout settingLayoutExamBottomQuestion,
      RelativeLayout settingLayoutExamBottomQuestionHeight,
      RelativeLayout settingLayoutExample, RelativeLayout settingLayoutExampleAutoPlay,
      RelativeLayout settingLayoutFontScale, RelativeLayout settingLayoutInfoList,
      RelativeLayout settingLayoutMemoryReview, RelativeLayout settingLayoutMemoryStay,
      RelativeLayout settingLayoutPermissionList, RelativeLayout settingLayoutPrivacy,
      RelativeLayout settingLayoutReciteShuffled, RelativeLayout settingLayoutReviewRatio,
      RelativeLayout settingLayoutSchoolPos, RelativeLayout settingLayoutSdkList,
      RelativeLayout settingLayoutTheme, RelativeLayout settingLayoutUpdate,
      RelativeLayout settingLayoutUserAgreement, RelativeLayout settingLayoutVoiceRate,
      RelativeLayout settingLayoutVoiceSpeaker, RelativeLayout settingLayoutWordReviewType,
      MyToolbar settingToolbar, TextView settingTxtAutoPlay, TextView settingTxtBackground,
      TextView settingTxtBackgroundName, TextView settingTxtCollectDefault,
      TextView settingTxtExamBottomQuestion, TextView settingTxtExamBottomQuestionHeight,
      TextView settingTxtExamBottomQuestionHeightName, TextView settingTxtExample,
      TextView settingTxtExampleAutoPlay, TextView settingTxtFontScale,
      TextView settingTxtFontScaleName, TextView settingTxtMemoryReviewTitle,
      TextView settingTxtMemoryStay, TextView settingTxtReciteShuffled,
      TextView settingTxtReviewRatio, TextView settingTxtSchoolPos, TextView settingTxtTheme,
      TextView settingTxtThemeName, TextView settingTxtUpdate, TextView settingTxtVersion,
      TextView settingTxtVoiceAutoPlayTitle, TextView settingTxtVoiceRateName,
      TextView settingTxtVoiceRateTitle, TextView settingTxtVoiceSpeakerName,
      TextView settingTxtVoiceSpeakerTitle) {
    // Kept private and exposed only through getRoot, so callers cannot reach the root under a
    // wider or different name.
    this.rootView = rootView;
    this.settingCheckboxAutoPlay = settingCheckboxAutoPlay;
    this.settingCheckboxCollectDefault = settingCheckboxCollectDefault;
    this.settingCheckboxExamBottomQuestion = settingCheckboxExamBottomQuestion;
    this.settingCheckboxExampleAutoPlay = settingCheckboxExampleAutoPlay;
    this.settingCheckboxMemoryReview = settingCheckboxMemoryReview;
    this.settingCheckboxMemoryStay = settingCheckboxMemoryStay;
    this.settingCheckboxReciteShuffled = settingCheckboxReciteShuffled;
    this.settingCheckboxSchoolPos = settingCheckboxSchoolPos;
    this.settingLayoutAbout = settingLayoutAbout;
    this.settingLayoutAutoPlay = settingLayoutAutoPlay;
    this.settingLayoutBackground = settingLayoutBackground;
    this.settingLayoutClearCache = settingLayoutClearCache;
    this.settingLayoutCollectDefault = settingLayoutCollectDefault;
    this.settingLayoutExamBottomQuestion = settingLayoutExamBottomQuestion;
    this.settingLayoutExamBottomQuestionHeight = settingLayoutExamBottomQuestionHeight;
    this.settingLayoutExample = settingLayoutExample;
    this.settingLayoutExampleAutoPlay = settingLayoutExampleAutoPlay;
    this.settingLayoutFontScale = settingLayoutFontScale;
    this.settingLayoutInfoList = settingLayoutInfoList;
    this.settingLayoutMemoryReview = settingLayoutMemoryReview;
    this.settingLayoutMemoryStay = settingLayoutMemoryStay;
    this.settingLayoutPermissionList = settingLayoutPermissionList;
    this.settingLayoutPrivacy = settingLayoutPrivacy;
    this.settingLayoutReciteShuffled = settingLayoutReciteShuffled;
    this.settingLayoutReviewRatio = settingLayoutReviewRatio;
    this.settingLayoutSchoolPos = settingLayoutSchoolPos;
    this.settingLayoutSdkList = settingLayoutSdkList;
    this.settingLayoutTheme = settingLayoutTheme;
    this.settingLayoutUpdate = settingLayoutUpdate;
    this.settingLayoutUserAgreement = settingLayoutUserAgreement;
    this.settingLayoutVoiceRate = settingLayoutVoiceRate;
    this.settingLayoutVoiceSpeaker = settingLayoutVoiceSpeaker;
    this.settingLayoutWordReviewType = settingLayoutWordReviewType;
    this.settingToolbar = settingToolbar;
    this.settingTxtAutoPlay = settingTxtAutoPlay;
    this.settingTxtBackground = settingTxtBackground;
    this.settingTxtBackgroundName = settingTxtBackgroundName;
    this.settingTxtCollectDefault = settingTxtCollectDefault;
    this.settingTxtExamBottomQuestion = settingTxtExamBottomQuestion;
    this.settingTxtExamBottomQuestionHeight = settingTxtExamBottomQuestionHeight;
    this.settingTxtExamBottomQuestionHeightName = settingTxtExamBottomQuestionHeightName;
    this.settingTxtExample = settingTxtExample;
    this.settingTxtExampleAutoPlay = settingTxtExampleAutoPlay;
    this.settingTxtFontScale = settingTxtFontScale;
    this.settingTxtFontScaleName = settingTxtFontScaleName;
    this.settingTxtMemoryReviewTitle = settingTxtMemoryReviewTitle;
    this.settingTxtMemoryStay = settingTxtMemoryStay;
    this.settingTxtReciteShuffled = settingTxtReciteShuffled;
    this.settingTxtReviewRatio = settingTxtReviewRatio;
    this.settingTxtSchoolPos = settingTxtSchoolPos;
    this.settingTxtTheme = settingTxtTheme;
    this.settingTxtThemeName = settingTxtThemeName;
    this.settingTxtUpdate = settingTxtUpdate;
    this.settingTxtVersion = settingTxtVersion;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.settingTxtVoiceRateName = settingTxtVoiceRateName;
    this.settingTxtVoiceRateTitle = settingTxtVoiceRateTitle;
    this.settingTxtVoiceSpeakerName = settingTxtVoiceSpeakerName;
    // Every field is assigned exactly once in this list. All of them are final, so a field left
    // out here fails to compile instead of staying null at run time.
    this.settingTxtVoiceSpeakerTitle = settingTxtVoiceSpeakerTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, returning the same instance on every
   * call: the one bind was given.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached. With a null parent, LayoutInflater builds
   * no layout params for the root, so any size set on the layout's root element takes effect only
   * once the caller adds the root to a container.
   */
  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    // attachToParent is false, so the null parent is never dereferenced in the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build the root's layout params from it, even when
   * attachToParent is false and the root stays detached.
   */
  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With false, LayoutInflater
    // returns the inflated root itself rather than parent, and that root is what bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The root is added before bind runs, so if bind then throws, the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the missing-view check are shared with callers that hold an already inflated
    // view and call bind directly.
    return bind(root);
  }

  /**
   * Checks a given view tree against the ids this layout requires and wraps it if all are present.
   * Nothing is inflated here, so a view inflated elsewhere can be bound as long as it is a
   * LinearLayout containing every id.
   */
  public static FragmentSettingBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // A failed lookup breaks out to the code after this block, skipping the constructor call,
    // while full success returns from inside it. The label shares the name missingId with the
    // String declared after the block; Java keeps labels and variables in separate namespaces, so
    // the two do not clash.
    missingId: {
      // id is reassigned before every lookup so that, at a break, it holds exactly the id that was
      // not found. If setting_checkbox_auto_play is absent, the message names that id and no later
      // lookup runs.
      id = R.id.setting_checkbox_auto_play;
      // The cast runs before the null test. Casting null is allowed in Java, so an absent view
      // reaches the check below, while a present view of another class throws ClassCastException
      // here instead of the missing-view exception.
      AppCompatCheckBox settingCheckboxAutoPlay = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxAutoPlay == null) {
        break missingId;
      }

      // Lookups run one after another in this fixed order, so when several ids are missing only
      // the first one in the sequence is reported. For example, with both
      // setting_checkbox_collect_default and setting_toolbar absent, the message names
      // setting_checkbox_collect_default.
      id = R.id.setting_checkbox_collect_default;
      AppCompatCheckBox settingCheckboxCollectDefault = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxCollectDefault == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_exam_bottom_question;
      AppCompatCheckBox settingCheckboxExamBottomQuestion = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxExamBottomQuestion == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_example_auto_play;
      AppCompatCheckBox settingCheckboxExampleAutoPlay = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_memory_review;
      AppCompatCheckBox settingCheckboxMemoryReview = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxMemoryReview == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_memory_stay;
      AppCompatCheckBox settingCheckboxMemoryStay = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_recite_shuffled;
      AppCompatCheckBox settingCheckboxReciteShuffled = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxReciteShuffled == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_school_pos;
      AppCompatCheckBox settingCheckboxSchoolPos = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxSchoolPos == null) {
        break missingId;
      }

      // From here the lookups cast to RelativeLayout instead of AppCompatCheckBox. The same rules
      // hold: an absent view breaks out with its id, and a found view of another class fails at
      // the cast.
      id = R.id.setting_layout_about;
      RelativeLayout settingLayoutAbout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutAbout == null) {
        break missingId;
      }

      id = R.id.setting_layout_auto_play;
      RelativeLayout settingLayoutAutoPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_layout_background;
      RelativeLayout settingLayoutBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutBackground == null) {
        break missingId;
      }

      id = R.id.setting_layout_clear_cache;
      RelativeLayout settingLayoutClearCache = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutClearCache == null) {
        break missingId;
      }

      id = R.id.setting_layout_collect_default;
      RelativeLayout settingLayoutCollectDefault = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutCollectDefault == null) {
        break missingId;
      }

      id = R.id.setting_layout_exam_bottom_question;
      RelativeLayout settingLayoutExamBottomQuestion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutExamBottomQuestion == null) {
        break missingId;
      }

      // Looked up on its own, after setting_layout_exam_bottom_question passed. If only this id is
      // missing, id now holds setting_layout_exam_bottom_question_height and that is the name
      // reported.
      id = R.id.setting_layout_exam_bottom_question_height;
      RelativeLayout settingLayoutExamBottomQuestionHeight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutExamBottomQuestionHeight == null) {
        break missingId;
      }

      id = R.id.setting_layout_example;
      RelativeLayout settingLayoutExample = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutExample == null) {
        break missingId;
      }

      id = R.id.setting_layout_example_auto_play;
      RelativeLayout settingLayoutExampleAutoPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_layout_font_scale;
      RelativeLayout settingLayoutFontScale = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutFontScale == null) {
        break missingId;
      }

      id = R.id.setting_layout_info_list;
      RelativeLayout settingLayoutInfoList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutInfoList == null) {
        break missingId;
      }

      id = R.id.setting_layout_memory_review;
      RelativeLayout settingLayoutMemoryReview = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutMemoryReview == null) {
        break missingId;
      }

      id = R.id.setting_layout_memory_stay;
      RelativeLayout settingLayoutMemoryStay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_layout_permission_list;
      RelativeLayout settingLayoutPermissionList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutPermissionList == null) {
        break missingId;
      }

      id = R.id.setting_layout_privacy;
      RelativeLayout settingLayoutPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_layout_recite_shuffled;
      RelativeLayout settingLayoutReciteShuffled = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutReciteShuffled == null) {
        break missingId;
      }

      id = R.id.setting_layout_review_ratio;
      RelativeLayout settingLayoutReviewRatio = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutReviewRatio == null) {
        break missingId;
      }

      id = R.id.setting_layout_school_pos;
      RelativeLayout settingLayoutSchoolPos = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutSchoolPos == null) {
        break missingId;
      }

      // Each passing lookup only adds a local variable. Nothing is written to a field or passed on
      // until the final return, so a break at any point leaves no partly built binding behind.
      id = R.id.setting_layout_sdk_list;
      RelativeLayout settingLayoutSdkList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutSdkList == null) {
        break missingId;
      }

      id = R.id.setting_layout_theme;
      RelativeLayout settingLayoutTheme = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutTheme == null) {
        break missingId;
      }

      id = R.id.setting_layout_update;
      RelativeLayout settingLayoutUpdate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.setting_layout_user_agreement;
      RelativeLayout settingLayoutUserAgreement = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_layout_voice_rate;
      RelativeLayout settingLayoutVoiceRate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutVoiceRate == null) {
        break missingId;
      }

      id = R.id.setting_layout_voice_speaker;
      RelativeLayout settingLayoutVoiceSpeaker = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutVoiceSpeaker == null) {
        break missingId;
      }

      id = R.id.setting_layout_word_review_type;
      RelativeLayout settingLayoutWordReviewType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutWordReviewType == null) {
        break missingId;
      }

      // The toolbar lookup sits between the RelativeLayout and TextView groups. Its place in the
      // sequence decides only which id is reported first when more than one is missing.
      id = R.id.setting_toolbar;
      MyToolbar settingToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      // TextView lookups follow to the end of the block, cast to TextView and checked for null
      // like those before them.
      id = R.id.setting_txt_auto_play;
      TextView settingTxtAutoPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_txt_background;
      TextView settingTxtBackground = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtBackground == null) {
        break missingId;
      }

      id = R.id.setting_txt_background_name;
      TextView settingTxtBackgroundName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtBackgroundName == null) {
        break missingId;
      }

      id = R.id.setting_txt_collect_default;
      TextView settingTxtCollectDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtCollectDefault == null) {
        break missingId;
      }

      id = R.id.setting_txt_exam_bottom_question;
      TextView settingTxtExamBottomQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtExamBottomQuestion == null) {
        break missingId;
      }

      id = R.id.setting_txt_exam_bottom_question_height;
      TextView settingTxtExamBottomQuestionHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtExamBottomQuestionHeight == null) {
        break missingId;
      }

      // A layout that has setting_txt_exam_bottom_question_height but lacks this _name id passes
      // the previous check and breaks here, so the reported name ends in
      // setting_txt_exam_bottom_question_height_name.
      id = R.id.setting_txt_exam_bottom_question_height_name;
      TextView settingTxtExamBottomQuestionHeightName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtExamBottomQuestionHeightName == null) {
        break missingId;
      }

      id = R.id.setting_txt_example;
      TextView settingTxtExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtExample == null) {
        break missingId;
      }

      id = R.id.setting_txt_example_auto_play;
      TextView settingTxtExampleAutoPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_txt_font_scale;
      TextView settingTxtFontScale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtFontScale == null) {
        break missingId;
      }

      id = R.id.setting_txt_font_scale_name;
      TextView settingTxtFontScaleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtFontScaleName == null) {
        break missingId;
      }

      id = R.id.setting_txt_memory_review_title;
      TextView settingTxtMemoryReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtMemoryReviewTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_memory_stay;
      TextView settingTxtMemoryStay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_txt_recite_shuffled;
      TextView settingTxtReciteShuffled = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtReciteShuffled == null) {
        break missingId;
      }

      id = R.id.setting_txt_review_ratio;
      TextView settingTxtReviewRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtReviewRatio == null) {
        break missingId;
      }

      id = R.id.setting_txt_school_pos;
      TextView settingTxtSchoolPos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtSchoolPos == null) {
        break missingId;
      }

      id = R.id.setting_txt_theme;
      TextView settingTxtTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtTheme == null) {
        break missingId;
      }

      id = R.id.setting_txt_theme_name;
      TextView settingTxtThemeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtThemeName == null) {
        break missingId;
      }

      id = R.id.setting_txt_update;
      TextView settingTxtUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtUpdate == null) {
        break missingId;
      }

      id = R.id.setting_txt_version;
      TextView settingTxtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVersion == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_rate_name;
      TextView settingTxtVoiceRateName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceRateName == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_rate_title;
      TextView settingTxtVoiceRateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceRateTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_speaker_name;
      TextView settingTxtVoiceSpeakerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceSpeakerName == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local in the block is non-null and the constructor
      // call below can run.
      id = R.id.setting_txt_voice_speaker_title;
      TextView settingTxtVoiceSpeakerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceSpeakerTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found. A wrong root type
      // with a child missing therefore still gets the missing-view exception, while a wrong root
      // type with all children present throws ClassCastException. The arguments must stay in the
      // constructor's parameter order.
      return new FragmentSettingBinding((LinearLayout) rootView, settingCheckboxAutoPlay,
          settingCheckboxCollectDefault, settingCheckboxExamBottomQuestion,
          settingCheckboxExampleAutoPlay, settingCheckboxMemoryReview, settingCheckboxMemoryStay,
          settingCheckboxReciteShuffled, settingCheckboxSchoolPos, settingLayoutAbout,
          settingLayoutAutoPlay, settingLayoutBackground, settingLayoutClearCache,
          settingLayoutCollectDefault, settingLayoutExamBottomQuestion,
          settingLayoutExamBottomQuestionHeight, settingLayoutExample, settingLayoutExampleAutoPlay,
          settingLayoutFontScale, settingLayoutInfoList, settingLayoutMemoryReview,
          settingLayoutMemoryStay, settingLayoutPermissionList, settingLayoutPrivacy,
          settingLayoutReciteShuffled, settingLayoutReviewRatio, settingLayoutSchoolPos,
          settingLayoutSdkList, settingLayoutTheme, settingLayoutUpdate, settingLayoutUserAgreement,
          settingLayoutVoiceRate, settingLayoutVoiceSpeaker, settingLayoutWordReviewType,
          settingToolbar, settingTxtAutoPlay, settingTxtBackground, settingTxtBackgroundName,
          settingTxtCollectDefault, settingTxtExamBottomQuestion,
          settingTxtExamBottomQuestionHeight, settingTxtExamBottomQuestionHeightName,
          settingTxtExample, settingTxtExampleAutoPlay, settingTxtFontScale,
          settingTxtFontScaleName, settingTxtMemoryReviewTitle, settingTxtMemoryStay,
          settingTxtReciteShuffled, settingTxtReviewRatio, settingTxtSchoolPos, settingTxtTheme,
          settingTxtThemeName, settingTxtUpdate, settingTxtVersion, settingTxtVoiceAutoPlayTitle,
          settingTxtVoiceRateName, settingTxtVoiceRateTitle, settingTxtVoiceSpeakerName,
          settingTxtVoiceSpeakerTitle);
    }
    // This is reached only through a break from the block above. The name comes back in
    // package:type/entry form, for example "com.zenlazo.learn:id/setting_toolbar". Every id here
    // comes from R, so the lookup finds a name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. For example, with only
    // setting_txt_version absent, the message reads "Missing required view with ID:
    // com.zenlazo.learn:id/setting_txt_version".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
