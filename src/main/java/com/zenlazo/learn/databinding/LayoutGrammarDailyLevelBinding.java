/*
 * Binds the daily-level layout, a LinearLayout holding five level text views, to final fields.
 * Both inflate overloads end in bind, which looks up each view in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class LayoutGrammarDailyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLevelN1;

  @NonNull
  public final TextView textLevelN2;

  @NonNull
  public final TextView textLevelN3;

  @NonNull
  public final TextView textLevelN4;

  @NonNull
  public final TextView textLevelN5;

  private LayoutGrammarDailyLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLevelN1, @NonNull TextView textLevelN2, @NonNull TextView textLevelN3,
      @NonNull TextView textLevelN4, @NonNull TextView textLevelN5) {
    this.rootView = rootView;
    this.textLevelN1 = textLevelN1;
    this.textLevelN2 = textLevelN2;
    this.textLevelN3 = textLevelN3;
    this.textLevelN4 = textLevelN4;
    this.textLevelN5 = textLevelN5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, so callers can use the root's layout methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are generated, and the root comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root rather than the parent;
    // passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.layout_grammar_daily_level, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it holding the failing view's id; e.g.
    // with n1 and n2 present and n3 absent, the third step breaks, the message names
    // text_level_n3, and n4 and n5 are never checked.
    missingId: {
      id = R.id.text_level_n1;
      TextView textLevelN1 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN1 == null) {
        break missingId;
      }

      id = R.id.text_level_n2;
      TextView textLevelN2 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN2 == null) {
        break missingId;
      }

      id = R.id.text_level_n3;
      TextView textLevelN3 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN3 == null) {
        break missingId;
      }

      id = R.id.text_level_n4;
      TextView textLevelN4 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN4 == null) {
        break missingId;
      }

      id = R.id.text_level_n5;
      TextView textLevelN5 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN5 == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutGrammarDailyLevelBinding((LinearLayout) rootView, textLevelN1, textLevelN2,
          textLevelN3, textLevelN4, textLevelN5);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
