/*
 * Wraps the item_word_quick_voice_inter layout, a LinearLayout root with two TextView children, so
 * that callers get both text views as fields; both inflate overloads and bind produce an instance
 * only once both children are found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWordQuickVoiceInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textPos;

  private ItemWordQuickVoiceInterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInter, @NonNull TextView textPos) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens below when requested, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_word_quick_voice_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // id tracks the current lookup so the throw after the block can name it; if textInter exists
      // but textPos does not, the message names textPos.
      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, R.id.textInter);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textPos;
      TextView textPos = (TextView) ViewBindings.findChildViewById(rootView, R.id.textPos);
      if (textPos == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a root of
      // another type.
      return new ItemWordQuickVoiceInterBinding((LinearLayout) rootView, textInter, textPos);
    }
    // The numeric id is resolved to its resource name only on this failure path, so successful
    // binds never touch getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
