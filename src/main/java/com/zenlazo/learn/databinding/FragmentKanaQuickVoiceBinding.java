/*
 * Inflates or binds the fragment_kana_quick_voice layout and holds typed references to its
 * RelativeLayout root and eight views inside it. inflate creates the tree and defers to bind. bind
 * resolves the eight ids in field order and builds the binding through the private constructor
 * only if each one is present. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanaQuickVoiceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ColorButton buttonAction;

  public final ImageView imageSetting;

  public final ImageView imageVoice;

  /**
   * The layout_content id is also used by FragmentKanaLearnedListBinding, which resolves it as a
   * RelativeLayout. Here it is cast to LinearLayout, so the type follows this layout, not the id.
   */
  public final LinearLayout layoutContent;

  public final KanaTextView textKana;

  public final TextView textReviewNum;

  public final KanaTextView textRomaji;

  public final MyToolbar toolbar;

  private FragmentKanaQuickVoiceBinding(RelativeLayout rootView,
      ColorButton buttonAction, ImageView imageSetting,
      ImageView imageVoice, LinearLayout layoutContent,
      KanaTextView textKana, TextView textReviewNum,
      KanaTextView textRomaji, MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageSetting = imageSetting;
    this.imageVoice = imageVoice;
    this.layoutContent = layoutContent;
    this.textKana = textKana;
    this.textReviewNum = textReviewNum;
    this.textRomaji = textRomaji;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root stays unattached and gets no layout params from a container, so the
   * caller must add getRoot() to a hierarchy.
   */
  public static FragmentKanaQuickVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaQuickVoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: with attachToRoot true, inflate would return parent, and bind
    // would receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_kana_quick_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKanaQuickVoiceBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order matches field order, so the first absent view in that order is the one
    // reported. If image_voice and toolbar are both missing, the message names image_voice.
    missingId: {
      id = R.id.button_action;
      ColorButton buttonAction = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_kana;
      KanaTextView textKana = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      KanaTextView textRomaji = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView happens only after all eight lookups succeed. Passing
      // bind a view of another type throws ClassCastException at this point.
      return new FragmentKanaQuickVoiceBinding((RelativeLayout) rootView, buttonAction,
          imageSetting, imageVoice, layoutContent, textKana, textReviewNum, textRomaji, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
