/*
 * Binds the item_kanji_segment_list layout, a RelativeLayout root with ten required children: a
 * check box, a FlowLayout, three LinearLayouts, a ColorButton and four KanaTextViews. inflate
 * creates the tree, adds it to the parent when asked, and hands it to bind. bind resolves the ten
 * ids in a fixed order before calling the private constructor. A returned binding therefore holds
 * non-null references to all ten views, and a layout that lacks any of them yields a
 * NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemKanjiSegmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkSelected;

  @NonNull
  public final FlowLayout flowPos;

  @NonNull
  public final LinearLayout layoutJisho;

  @NonNull
  public final LinearLayout layoutReading;

  @NonNull
  public final LinearLayout layoutRomaji;

  @NonNull
  public final KanaTextView txtJisho;

  @NonNull
  public final ColorButton txtJishoTips;

  @NonNull
  public final KanaTextView txtReading;

  @NonNull
  public final KanaTextView txtRomaji;

  @NonNull
  public final KanaTextView txtSurface;

  private ItemKanjiSegmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull FlowLayout flowPos,
      @NonNull LinearLayout layoutJisho, @NonNull LinearLayout layoutReading,
      @NonNull LinearLayout layoutRomaji, @NonNull KanaTextView txtJisho,
      @NonNull ColorButton txtJishoTips, @NonNull KanaTextView txtReading,
      @NonNull KanaTextView txtRomaji, @NonNull KanaTextView txtSurface) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.flowPos = flowPos;
    this.layoutJisho = layoutJisho;
    this.layoutReading = layoutReading;
    this.layoutRomaji = layoutRomaji;
    this.txtJisho = txtJisho;
    this.txtJishoTips = txtJishoTips;
    this.txtReading = txtReading;
    this.txtRomaji = txtRomaji;
    this.txtSurface = txtSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiSegmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiSegmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent is used only for layout
    // params. Attaching is a separate addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_kanji_segment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiSegmentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order: chkSelected, flowPos, layoutJisho, layoutReading, layoutRomaji,
    // txtJisho, txtJishoTips, txtReading, txtRomaji, txtSurface. Example: if layoutRomaji and
    // txtSurface are both absent, four lookups succeed and the fifth returns null. The block then
    // ends with id at R.id.layoutRomaji, and txtSurface is never searched.
    missingId: {
      id = R.id.chkSelected;
      // Each cast assumes the view with that id has the declared type; a mismatch throws
      // ClassCastException rather than the missing-view error.
      AppCompatCheckBox chkSelected = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.flowPos;
      FlowLayout flowPos = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowPos == null) {
        break missingId;
      }

      id = R.id.layoutJisho;
      LinearLayout layoutJisho = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutJisho == null) {
        break missingId;
      }

      id = R.id.layoutReading;
      LinearLayout layoutReading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReading == null) {
        break missingId;
      }

      id = R.id.layoutRomaji;
      LinearLayout layoutRomaji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRomaji == null) {
        break missingId;
      }

      id = R.id.txtJisho;
      KanaTextView txtJisho = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtJisho == null) {
        break missingId;
      }

      id = R.id.txtJishoTips;
      ColorButton txtJishoTips = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (txtJishoTips == null) {
        break missingId;
      }

      id = R.id.txtReading;
      KanaTextView txtReading = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtReading == null) {
        break missingId;
      }

      id = R.id.txtRomaji;
      KanaTextView txtRomaji = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRomaji == null) {
        break missingId;
      }

      id = R.id.txtSurface;
      KanaTextView txtSurface = (KanaTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSurface == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root itself is cast to RelativeLayout, the type getRoot
      // reports.
      return new ItemKanjiSegmentListBinding((RelativeLayout) rootView, chkSelected, flowPos,
          layoutJisho, layoutReading, layoutRomaji, txtJisho, txtJishoTips, txtReading, txtRomaji,
          txtSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
