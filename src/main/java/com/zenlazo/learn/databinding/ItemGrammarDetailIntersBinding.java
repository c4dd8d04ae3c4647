/*
 * Typed access to the item_grammar_detail_inters layout: a RelativeLayout root with one ImageView,
 * four LinearLayout containers and nine TextViews. The inflate overloads inflate the layout and
 * call bind, which looks up all fourteen children in a fixed order. It builds the binding only if
 * every one is present. The first missing child ends the search and raises a NullPointerException
 * whose message carries that id's resource name, so a returned instance has no null fields.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGrammarDetailIntersBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind casts the supplied root to that class, so
   * another root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageInter;

  /**
   * layoutConnection, layoutExamples, layoutNotation and layoutUsage are read as LinearLayout. The
   * views with those ids must be LinearLayout or a subclass, or their casts in bind throw.
   */
  @NonNull
  public final LinearLayout layoutConnection;

  @NonNull
  public final LinearLayout layoutExamples;

  @NonNull
  public final LinearLayout layoutNotation;

  @NonNull
  public final LinearLayout layoutUsage;

  @NonNull
  public final TextView textConnExplanation;

  @NonNull
  public final TextView textConnection;

  @NonNull
  public final TextView textConnectionTag;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textInterNo;

  @NonNull
  public final TextView textNotation;

  @NonNull
  public final TextView textNotationTag;

  @NonNull
  public final TextView textUsage;

  @NonNull
  public final TextView textUsageTag;

  /**
   * Takes fifteen views in a fixed positional order. Nine of them share the TextView type and four
   * share LinearLayout, so a reordered call from bind would still compile but put views in the
   * wrong fields.
   */
  private ItemGrammarDetailIntersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageInter, @NonNull LinearLayout layoutConnection,
      @NonNull LinearLayout layoutExamples, @NonNull LinearLayout layoutNotation,
      @NonNull LinearLayout layoutUsage, @NonNull TextView textConnExplanation,
      @NonNull TextView textConnection, @NonNull TextView textConnectionTag,
      @NonNull TextView textInter, @NonNull TextView textInterNo, @NonNull TextView textNotation,
      @NonNull TextView textNotationTag, @NonNull TextView textUsage,
      @NonNull TextView textUsageTag) {
    this.rootView = rootView;
    this.imageInter = imageInter;
    this.layoutConnection = layoutConnection;
    this.layoutExamples = layoutExamples;
    this.layoutNotation = layoutNotation;
    this.layoutUsage = layoutUsage;
    this.textConnExplanation = textConnExplanation;
    this.textConnection = textConnection;
    this.textConnectionTag = textConnectionTag;
    this.textInter = textInter;
    this.textInterNo = textInterNo;
    this.textNotation = textNotation;
    this.textNotationTag = textNotationTag;
    this.textUsage = textUsage;
    this.textUsageTag = textUsageTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarDetailIntersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarDetailIntersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value on the RelativeLayout root rather than the parent,
    // which bind needs. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_grammar_detail_inters, parent, false);
    // Attachment is done by hand. With attachToParent true, a null parent makes this addView call
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarDetailIntersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so any null result that breaks out of this labeled block
    // leaves the failing id for the error message. Lookups after the failing one are not
    // attempted.
    missingId: {
      id = R.id.imageInter;
      // findChildViewById searches the views below rootView for the id. The cast then fails if
      // that view is not an ImageView.
      ImageView imageInter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageInter);
      if (imageInter == null) {
        break missingId;
      }

      id = R.id.layoutConnection;
      LinearLayout layoutConnection = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutConnection);
      if (layoutConnection == null) {
        break missingId;
      }

      id = R.id.layoutExamples;
      LinearLayout layoutExamples = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutExamples);
      if (layoutExamples == null) {
        break missingId;
      }

      id = R.id.layoutNotation;
      LinearLayout layoutNotation = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNotation);
      if (layoutNotation == null) {
        break missingId;
      }

      id = R.id.layoutUsage;
      LinearLayout layoutUsage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutUsage);
      if (layoutUsage == null) {
        break missingId;
      }

      id = R.id.textConnExplanation;
      TextView textConnExplanation = (TextView) ViewBindings.findChildViewById(rootView, R.id.textConnExplanation);
      if (textConnExplanation == null) {
        break missingId;
      }

      id = R.id.textConnection;
      TextView textConnection = (TextView) ViewBindings.findChildViewById(rootView, R.id.textConnection);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.textConnectionTag;
      TextView textConnectionTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.textConnectionTag);
      if (textConnectionTag == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, R.id.textInter);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textInterNo;
      TextView textInterNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textInterNo);
      if (textInterNo == null) {
        break missingId;
      }

      id = R.id.textNotation;
      TextView textNotation = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNotation);
      if (textNotation == null) {
        break missingId;
      }

      id = R.id.textNotationTag;
      TextView textNotationTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNotationTag);
      if (textNotationTag == null) {
        break missingId;
      }

      id = R.id.textUsage;
      TextView textUsage = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUsage);
      if (textUsage == null) {
        break missingId;
      }

      id = R.id.textUsageTag;
      TextView textUsageTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUsageTag);
      if (textUsageTag == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views, so every field of the new
      // binding is set.
      return new ItemGrammarDetailIntersBinding((RelativeLayout) rootView, imageInter,
          layoutConnection, layoutExamples, layoutNotation, layoutUsage, textConnExplanation,
          textConnection, textConnectionTag, textInter, textInterNo, textNotation, textNotationTag,
          textUsage, textUsageTag);
    }
    // Example: if the first eleven lookups succeed and textNotationTag is absent, the break leaves
    // id at R.id.textNotationTag, so the message ends with that id's full resource name. textUsage
    // and textUsageTag are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
