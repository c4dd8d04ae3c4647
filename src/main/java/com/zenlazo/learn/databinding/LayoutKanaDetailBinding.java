/*
 * Binds the layout_kana_detail tree, whose root is a NestedScrollView, to thirteen typed child
 * views. inflate produces the tree and calls bind; bind looks up each child by id in a fixed
 * order, and only if all thirteen exist does it build the binding through the private constructor.
 * Callers already holding an inflated root can call bind directly.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.kana.detail.KanaAnimView;

/**
 * Binding for R.layout.layout_kana_detail. Each field is set once through bind and is non-null.
 */
public final class LayoutKanaDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; any other top view type ends in
   * ClassCastException instead of the missing-view error.
   */
  private final NestedScrollView rootView;
  public final FlowLayout flowExample;
  public final ImageView imageCollect;
  public final ImageView imageHwr;
  public final ImageView imageVoice;
  public final KanaAnimView kanaAnimHira;
  public final LinearLayout layoutContent;
  public final LinearLayout layoutExample;
  public final LinearLayout layoutKanaSource;
  public final TextView textExampleTag;
  public final TextView textHiraSource;
  public final TextView textKataSource;
  public final TextView textRomaji;
  public final TextView textSourceTag;

  private LayoutKanaDetailBinding(NestedScrollView rootView, FlowLayout flowExample, ImageView imageCollect, ImageView imageHwr, ImageView imageVoice, KanaAnimView kanaAnimHira, LinearLayout layoutContent, LinearLayout layoutExample, LinearLayout layoutKanaSource, TextView textExampleTag, TextView textHiraSource, TextView textKataSource, TextView textRomaji, TextView textSourceTag) {
    this.rootView = rootView;
    this.flowExample = flowExample;
    this.imageCollect = imageCollect;
    this.imageHwr = imageHwr;
    this.imageVoice = imageVoice;
    this.kanaAnimHira = kanaAnimHira;
    this.layoutContent = layoutContent;
    this.layoutExample = layoutExample;
    this.layoutKanaSource = layoutKanaSource;
    this.textExampleTag = textExampleTag;
    this.textHiraSource = textHiraSource;
    this.textKataSource = textKataSource;
    this.textRomaji = textRomaji;
    this.textSourceTag = textSourceTag;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll view's
   * methods without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutKanaDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutKanaDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies layout parameters and addView
    // attaches afterwards, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_kana_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutKanaDetailBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the ids' alphabetical order, from flow_example to text_source_tag; if only
      // text_romaji and text_source_tag are missing, the block breaks at text_romaji and that id
      // is reported.
      id = R.id.flow_example;
      // Each lookup is cast to its field's class, so an id that exists on a view of another class
      // throws ClassCastException here instead of being reported as missing.
      FlowLayout flowExample = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowExample == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_hwr;
      ImageView imageHwr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHwr == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.kana_anim_hira;
      KanaAnimView kanaAnimHira = (KanaAnimView) ViewBindings.findChildViewById(rootView, id);
      if (kanaAnimHira == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_example;
      LinearLayout layoutExample = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.layout_kana_source;
      LinearLayout layoutKanaSource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKanaSource == null) {
        break missingId;
      }

      id = R.id.text_example_tag;
      TextView textExampleTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExampleTag == null) {
        break missingId;
      }

      id = R.id.text_hira_source;
      TextView textHiraSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHiraSource == null) {
        break missingId;
      }

      id = R.id.text_kata_source;
      TextView textKataSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textKataSource == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      TextView textRomaji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.text_source_tag;
      TextView textSourceTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSourceTag == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; arguments must stay in the constructor's
      // order because neighbours share types, such as the five TextViews, which the compiler
      // cannot tell apart.
      return new LayoutKanaDetailBinding((NestedScrollView) rootView, flowExample, imageCollect, imageHwr, imageVoice, kanaAnimHira, layoutContent, layoutExample, layoutKanaSource, textExampleTag, textHiraSource, textKataSource, textRomaji, textSourceTag);
    }
    // getResourceName turns the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
