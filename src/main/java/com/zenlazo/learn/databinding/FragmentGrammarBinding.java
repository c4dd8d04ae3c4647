/*
 * Wraps the root of the fragment_grammar layout and holds typed references to twenty-four of its
 * child views, so callers reach them as fields instead of looking them up by id. Either inflate
 * overload builds the view tree and hands it to bind, which looks up every id in a fixed order,
 * casts each result to its declared type and passes them all to the private constructor. The
 * object holds no other state, its fields are fixed once bind returns, and a layout lacking any
 * listed id makes bind throw before any instance exists.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.HomeActionTileView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentGrammarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout, so a layout
   * whose top-level view is another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ColorButton buttonBookList;

  public final ColorButton buttonStudy;

  /**
   * Group and Guideline are ConstraintLayout helpers, yet bind looks them up by id like any other
   * child, so the layout must give them these ids as well or binding fails.
   */
  public final Group groupAdd;

  public final Group groupPlanDetail;

  public final Guideline guideline12;

  public final ImageView imageCover;

  public final HomeActionTileView layoutBook;

  public final HomeActionTileView layoutCollect;

  public final RelativeLayout layoutDaily;

  public final HomeActionTileView layoutNote;

  public final RelativeLayout layoutSearch;

  public final ProgressBar progressBar;

  public final TextView textAddPlan;

  public final TextView textAddTitle;

  public final TextView textConnection;

  public final TextView textGrammar;

  public final TextView textGrammarTitle;

  public final TextView textInter;

  public final TextView textLevel;

  public final TextView textName;

  public final TextView textNum;

  public final TextView textNumTitle;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast;
   * viewDivider is handled the same way.
   */
  public final View viewAddPlan;

  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself does no checks and only stores the references.
   */
  private FragmentGrammarBinding(LinearLayout rootView,
      ColorButton buttonBookList, ColorButton buttonStudy,
      Group groupAdd, Group groupPlanDetail, Guideline guideline12,
      ImageView imageCover, HomeActionTileView layoutBook,
      HomeActionTileView layoutCollect, RelativeLayout layoutDaily,
      HomeActionTileView layoutNote, RelativeLayout layoutSearch,
      ProgressBar progressBar, TextView textAddPlan,
      TextView textAddTitle, TextView textConnection,
      TextView textGrammar, TextView textGrammarTitle,
      TextView textInter, TextView textLevel, TextView textName,
      TextView textNum, TextView textNumTitle, View viewAddPlan,
      View viewDivider) {
    this.rootView = rootView;
    this.buttonBookList = buttonBookList;
    this.buttonStudy = buttonStudy;
    this.groupAdd = groupAdd;
    this.groupPlanDetail = groupPlanDetail;
    this.guideline12 = guideline12;
    this.imageCover = imageCover;
    this.layoutBook = layoutBook;
    this.layoutCollect = layoutCollect;
    this.layoutDaily = layoutDaily;
    this.layoutNote = layoutNote;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.textAddPlan = textAddPlan;
    this.textAddTitle = textAddTitle;
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textGrammarTitle = textGrammarTitle;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.viewAddPlan = viewAddPlan;
    this.viewDivider = viewDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a container itself.
   */
  public static FragmentGrammarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGrammarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the call
    // returns the layout's own root rather than the parent; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_grammar, parent, false);
    // Attachment is done by hand after inflation, so a true flag needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  public static FragmentGrammarBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonBookList;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup, so such a root fails here on the first id;
      // the cast throws ClassCastException if the view with this id has another type.
      ColorButton buttonBookList = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBookList == null) {
        break missingId;
      }

      id = R.id.buttonStudy;
      ColorButton buttonStudy = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonStudy == null) {
        break missingId;
      }

      id = R.id.groupAdd;
      Group groupAdd = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.groupPlanDetail;
      Group groupPlanDetail = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPlanDetail == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.layoutBook;
      HomeActionTileView layoutBook = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.layoutCollect;
      HomeActionTileView layoutCollect = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layoutDaily;
      // For example, if the layout lacks layoutDaily, the eight lookups above succeed, id is left
      // holding R.id.layoutDaily, the break skips every later lookup, and the error names
      // layoutDaily even if later views are missing too.
      RelativeLayout layoutDaily = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDaily == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      HomeActionTileView layoutNote = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAddPlan;
      TextView textAddPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddPlan == null) {
        break missingId;
      }

      id = R.id.textAddTitle;
      TextView textAddTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddTitle == null) {
        break missingId;
      }

      id = R.id.textConnection;
      TextView textConnection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.textGrammar;
      TextView textGrammar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGrammar == null) {
        break missingId;
      }

      id = R.id.textGrammarTitle;
      TextView textGrammarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGrammarTitle == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textLevel;
      TextView textLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textNumTitle;
      TextView textNumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNumTitle == null) {
        break missingId;
      }

      id = R.id.viewAddPlan;
      // No cast here, since the field is a plain View and any view type with this id is accepted.
      View viewAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPlan == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All twenty-four lookups have passed by this point; only here is rootView cast to
      // LinearLayout, so a root of another type passes every lookup and then fails with
      // ClassCastException.
      return new FragmentGrammarBinding((LinearLayout) rootView, buttonBookList, buttonStudy,
          groupAdd, groupPlanDetail, guideline12, imageCover, layoutBook, layoutCollect, layoutDaily,
          layoutNote, layoutSearch, progressBar, textAddPlan, textAddTitle, textConnection,
          textGrammar, textGrammarTitle, textInter, textLevel, textName, textNum, textNumTitle,
          viewAddPlan, viewDivider);
    }
    // Reached only through a break, because the block ends in a return; this local may share the
    // label's name because Java keeps labels in a separate namespace. getResourceName gives the
    // full package:type/entry form, so the message ends with id/ followed by the missing view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that callers of bind and inflate never receive a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
