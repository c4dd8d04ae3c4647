/*
 * Binds one inflated row rooted in a RelativeLayout to three children: an ExampleKanaView, a
 * TextView and a plain View. inflate loads R.layout.item_dict_word_detail_example and passes the
 * root to bind. bind either returns a binding with all three references set or throws, naming the
 * first id it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDictWordDetailExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExampleKanaView kanaSent;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final View viewDivider;

  private ItemDictWordDetailExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull ExampleKanaView kanaSent, @NonNull TextView textInter, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.kanaSent = kanaSent;
    this.textInter = textInter;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never the attach target during inflation; attaching happens below. That step
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dict_word_detail_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // If kana_sent is absent, the block is left at once and the message names kana_sent.
    // text_inter and view_divider are then never looked up.
    missingId: {
      id = R.id.kana_sent;
      ExampleKanaView kanaSent = (ExampleKanaView) ViewBindings.findChildViewById(rootView, id);
      if (kanaSent == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // There is no cast here, so a view of any class carrying the view_divider id is accepted;
      // only its absence fails.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemDictWordDetailExampleBinding((RelativeLayout) rootView, kanaSent, textInter,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
