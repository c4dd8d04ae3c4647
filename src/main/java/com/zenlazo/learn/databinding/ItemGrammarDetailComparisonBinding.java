/*
 * Typed access to the item_grammar_detail_comparison layout: a LinearLayout root with a divider
 * view and five TextViews. Either inflate overload inflates the layout and binds its root, and
 * bind can also wrap a root inflated elsewhere. bind resolves the six children one after another
 * and constructs the binding only after all are found. Otherwise it throws a NullPointerException
 * naming the id that failed.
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

public final class ItemGrammarDetailComparisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View: bind looks up divider_comparison without a cast, so any view type works
   * there.
   */
  @NonNull
  public final View dividerComparison;

  @NonNull
  public final TextView textDiffTitle;

  @NonNull
  public final TextView textDifference;

  @NonNull
  public final TextView textGrammar;

  @NonNull
  public final TextView textUse;

  @NonNull
  public final TextView textUseTitle;

  private ItemGrammarDetailComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerComparison, @NonNull TextView textDiffTitle,
      @NonNull TextView textDifference, @NonNull TextView textGrammar, @NonNull TextView textUse,
      @NonNull TextView textUseTitle) {
    this.rootView = rootView;
    this.dividerComparison = dividerComparison;
    this.textDiffTitle = textDiffTitle;
    this.textDifference = textDifference;
    this.textGrammar = textGrammar;
    this.textUse = textUse;
    this.textUseTitle = textUseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarDetailComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarDetailComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root LinearLayout itself. A non-null parent still
    // shapes its layout parameters, and attachment happens below by addView.
    View root = inflater.inflate(R.layout.item_grammar_detail_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarDetailComparisonBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup leave through one break to the shared error path, with id
    // already set to the view that failed.
    missingId: {
      id = R.id.divider_comparison;
      View dividerComparison = ViewBindings.findChildViewById(rootView, R.id.divider_comparison);
      if (dividerComparison == null) {
        break missingId;
      }

      id = R.id.textDiffTitle;
      TextView textDiffTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDiffTitle);
      if (textDiffTitle == null) {
        break missingId;
      }

      id = R.id.textDifference;
      TextView textDifference = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDifference);
      if (textDifference == null) {
        break missingId;
      }

      id = R.id.textGrammar;
      TextView textGrammar = (TextView) ViewBindings.findChildViewById(rootView, R.id.textGrammar);
      if (textGrammar == null) {
        break missingId;
      }

      id = R.id.textUse;
      TextView textUse = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUse);
      if (textUse == null) {
        break missingId;
      }

      id = R.id.textUseTitle;
      TextView textUseTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUseTitle);
      if (textUseTitle == null) {
        break missingId;
      }

      // Arguments are positional. The five TextView arguments share one type, so swapping two of
      // them would still compile and put views in the wrong fields.
      return new ItemGrammarDetailComparisonBinding((LinearLayout) rootView, dividerComparison,
          textDiffTitle, textDifference, textGrammar, textUse, textUseTitle);
    }
    // Example: with textDiffTitle missing, only divider_comparison was found, id holds
    // R.id.textDiffTitle, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
