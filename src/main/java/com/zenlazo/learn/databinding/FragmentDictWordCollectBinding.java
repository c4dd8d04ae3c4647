/*
 * Binds nine child views of the fragment_dict_word_collect layout, under a LinearLayout root, to
 * typed fields. The inflate overloads inflate the layout, optionally attach it by hand, and pass
 * the root to bind. bind resolves each view by id in a fixed order and builds the object only when
 * all nine are present. The first missing one is reported through its resource name in a
 * NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentDictWordCollectBinding implements ViewBinding {
  /**
   * Root view; bind casts whatever it receives to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * All nine public view fields are set once in the private constructor, from lookups that bind
   * has already checked for null.
   */
  public final ColorButton btnSave;

  public final AppCompatCheckBox checkboxDefault;

  public final RelativeLayout layoutDefault;

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  public final NestedScrollView scrollContent;

  public final TextView textAdd;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be an
   * AppCompatTextView or a subclass, or the cast in bind fails.
   */
  public final AppCompatTextView textDefault;

  /**
   * This field is the androidx Toolbar itself, so any Toolbar or subclass under this id passes the
   * cast in bind.
   */
  public final Toolbar toolbar;

  /**
   * The constructor is private and called only from bind, so an instance never holds a null view.
   */
  private FragmentDictWordCollectBinding(LinearLayout rootView,
      ColorButton btnSave, AppCompatCheckBox checkboxDefault,
      RelativeLayout layoutDefault, ProgressBar progressBar,
      RecyclerView recycler, NestedScrollView scrollContent,
      TextView textAdd, AppCompatTextView textDefault, Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkboxDefault = checkboxDefault;
    this.layoutDefault = layoutDefault;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.scrollContent = scrollContent;
    this.textAdd = textAdd;
    this.textDefault = textDefault;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the root then gets no layout params from a
   * container.
   */
  public static FragmentDictWordCollectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDictWordCollectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the layout's own root is returned for bind; a parent
    // given here only supplies layout params, and addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dict_word_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictWordCollectBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // Before each lookup, id is set to the id about to be tried, so a break leaves it naming the
      // view that was not found. The order of lookups fixes which id is reported when several are
      // missing.
      id = R.id.btnSave;
      ColorButton btnSave = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkboxDefault;
      AppCompatCheckBox checkboxDefault = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      RelativeLayout layoutDefault = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.textDefault;
      AppCompatTextView textDefault = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      // Looked up last, so a missing toolbar is reported only if the eight views before it were
      // all found.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new FragmentDictWordCollectBinding((LinearLayout) rootView, btnSave, checkboxDefault,
          layoutDefault, progressBar, recycler, scrollContent, textAdd, textDefault, toolbar);
    }
    // Example: if btnSave is present but checkboxDefault is missing, id is R.id.checkboxDefault
    // and the message ends with package:id/checkboxDefault. getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
