/*
 * Binds the views of the layout_exam_daily_level layout into one object whose public final fields
 * hold thirteen TextViews under a LinearLayout root. Both inflate overloads end in bind, which
 * looks each view up by id and either builds the object through the private constructor or throws
 * if any id is absent. Only bind calls the constructor, so every field of a returned instance is
 * non-null and set once. Callers then reach the tree through the fields and getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutExamDailyLevelBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view passed to it to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView textLevelAc;

  public final TextView textLevelCjt4;

  public final TextView textLevelCjt6;

  public final TextView textLevelDe;

  public final TextView textLevelFg;

  public final TextView textLevelGk;

  public final TextView textLevelN1;

  public final TextView textLevelN2;

  public final TextView textLevelN3;

  public final TextView textLevelN4;

  public final TextView textLevelN5;

  public final TextView textLevelNss4;

  public final TextView textLevelNss8;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself does no checks.
   */
  private LayoutExamDailyLevelBinding(LinearLayout rootView, TextView textLevelAc,
      TextView textLevelCjt4, TextView textLevelCjt6,
      TextView textLevelDe, TextView textLevelFg, TextView textLevelGk,
      TextView textLevelN1, TextView textLevelN2, TextView textLevelN3,
      TextView textLevelN4, TextView textLevelN5, TextView textLevelNss4,
      TextView textLevelNss8) {
    this.rootView = rootView;
    this.textLevelAc = textLevelAc;
    this.textLevelCjt4 = textLevelCjt4;
    this.textLevelCjt6 = textLevelCjt6;
    this.textLevelDe = textLevelDe;
    this.textLevelFg = textLevelFg;
    this.textLevelGk = textLevelGk;
    this.textLevelN1 = textLevelN1;
    this.textLevelN2 = textLevelN2;
    this.textLevelN3 = textLevelN3;
    this.textLevelN4 = textLevelN4;
    this.textLevelN5 = textLevelN5;
    this.textLevelNss4 = textLevelNss4;
    this.textLevelNss8 = textLevelNss8;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  public static LayoutExamDailyLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutExamDailyLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params, but attaching is left to the addView below. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_exam_daily_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  public static LayoutExamDailyLevelBinding bind(View rootView) {
    // Holds the id most recently looked up. When a lookup returns null the labeled block is left
    // by break, so id still names the absent view. Lookups stop at the first miss: if
    // text_level_ac and text_level_cjt4 are found but text_level_cjt6 is not, only text_level_cjt6
    // is reported and the remaining ten are never searched.
    int id;
    missingId: {
      id = R.id.text_level_ac;
      // Each result is cast to TextView, so a view with this id but another type throws
      // ClassCastException instead of the missing-view error.
      TextView textLevelAc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelAc == null) {
        break missingId;
      }

      id = R.id.text_level_cjt4;
      TextView textLevelCjt4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelCjt4 == null) {
        break missingId;
      }

      id = R.id.text_level_cjt6;
      TextView textLevelCjt6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelCjt6 == null) {
        break missingId;
      }

      id = R.id.text_level_de;
      TextView textLevelDe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelDe == null) {
        break missingId;
      }

      id = R.id.text_level_fg;
      TextView textLevelFg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelFg == null) {
        break missingId;
      }

      id = R.id.text_level_gk;
      TextView textLevelGk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelGk == null) {
        break missingId;
      }

      id = R.id.text_level_n1;
      TextView textLevelN1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelN1 == null) {
        break missingId;
      }

      id = R.id.text_level_n2;
      TextView textLevelN2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelN2 == null) {
        break missingId;
      }

      id = R.id.text_level_n3;
      TextView textLevelN3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelN3 == null) {
        break missingId;
      }

      id = R.id.text_level_n4;
      TextView textLevelN4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelN4 == null) {
        break missingId;
      }

      id = R.id.text_level_n5;
      TextView textLevelN5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelN5 == null) {
        break missingId;
      }

      id = R.id.text_level_nss4;
      TextView textLevelNss4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelNss4 == null) {
        break missingId;
      }

      id = R.id.text_level_nss8;
      TextView textLevelNss8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevelNss8 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast here is where a
      // non-LinearLayout root fails.
      return new LayoutExamDailyLevelBinding((LinearLayout) rootView, textLevelAc, textLevelCjt4,
          textLevelCjt6, textLevelDe, textLevelFg, textLevelGk, textLevelN1, textLevelN2,
          textLevelN3, textLevelN4, textLevelN5, textLevelNss4, textLevelNss8);
    }
    // This gives "package:type/entry", e.g. "com.zenlazo.learn:id/text_level_ac". If the id is
    // not in the root's resources, Resources.NotFoundException is thrown here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
