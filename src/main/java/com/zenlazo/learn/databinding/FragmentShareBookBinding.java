/*
 * Gives typed, final references to nine child views of the fragment_share_book layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * fetches every required id from the tree and calls the private constructor only when all are
 * present, and it also accepts a tree inflated elsewhere. Views are looked up once, so the fields
 * keep referring to the same objects even if views are later removed from the tree.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentShareBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnConfirm;

  @NonNull
  public final AppCompatEditText editSharebookId;

  /**
   * The three Guideline fields are required like the visible views: deleting a guideline from the
   * layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textShareCenter;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Arguments are positional in field order, so swapping two of the same type, such as the
   * Guidelines or the two TextViews, still compiles but wires fields to the wrong views.
   */
  private FragmentShareBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnConfirm, @NonNull AppCompatEditText editSharebookId,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline6,
      @NonNull ImageView imageClear, @NonNull TextView textShareCenter, @NonNull TextView textTips,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editSharebookId = editSharebookId;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.imageClear = imageClear;
    this.textShareCenter = textShareCenter;
    this.textTips = textTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout params
    // for root. Attaching happens separately through addView, which is why attachToParent true
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_share_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Ids are checked in alphabetical order, so if textTips and toolbar are both absent, the
    // exception names textTips. A view that exists under an id but has another class fails at its
    // cast with ClassCastException instead.
    missingId: {
      id = R.id.btnConfirm;
      ColorButton btnConfirm = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.editSharebookId;
      AppCompatEditText editSharebookId = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editSharebookId == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.textShareCenter;
      TextView textShareCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShareCenter == null) {
        break missingId;
      }

      id = R.id.textTips;
      TextView textTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This root cast runs only after all nine lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentShareBookBinding((ConstraintLayout) rootView, btnConfirm,
          editSharebookId, guideline2, guideline3, guideline6, imageClear, textShareCenter,
          textTips, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing edit field gives a
    // message ending in id/editSharebookId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
