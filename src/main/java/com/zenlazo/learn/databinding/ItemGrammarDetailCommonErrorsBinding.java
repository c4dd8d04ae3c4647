/*
 * Typed access to the item_grammar_detail_common_errors layout: a LinearLayout root with a divider
 * view and four TextViews. The inflate overloads inflate the layout and hand the root to bind,
 * which finds the five children in a fixed order and only then constructs the binding. The first
 * child it cannot find ends the search and produces a NullPointerException whose message names
 * that id.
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

public final class ItemGrammarDetailCommonErrorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the divider_error id and does no
   * cast for it.
   */
  @NonNull
  public final View dividerError;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textTitle;

  private ItemGrammarDetailCommonErrorsBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerError, @NonNull TextView textError, @NonNull TextView textRight,
      @NonNull TextView textRightTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.dividerError = dividerError;
    this.textError = textError;
    this.textRight = textRight;
    this.textRightTitle = textRightTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarDetailCommonErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarDetailCommonErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. With false the inflater returns the LinearLayout root
    // rather than the parent, and attachment happens below.
    View root = inflater.inflate(R.layout.item_grammar_detail_common_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarDetailCommonErrorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is divider_error while the field is dividerError. Both the lookup and the
      // id kept for the error message use the underscore name.
      id = R.id.divider_error;
      View dividerError = ViewBindings.findChildViewById(rootView, R.id.divider_error);
      if (dividerError == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, R.id.textError);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.textRight);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.textRightTitle;
      TextView textRightTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textRightTitle);
      if (textRightTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemGrammarDetailCommonErrorsBinding((LinearLayout) rootView, dividerError,
          textError, textRight, textRightTitle, textTitle);
    }
    // Example: if only textTitle is absent, the four earlier lookups succeed, id is
    // R.id.textTitle, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
