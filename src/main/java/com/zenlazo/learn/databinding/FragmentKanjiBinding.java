/*
 * Gives typed access to the views of the fragment_kanji layout, whose root is a LinearLayout. Both
 * inflate methods inflate that layout and pass its root to bind, which can also be called directly
 * on a view inflated elsewhere. bind looks up twenty-nine child views by id in a fixed order,
 * stops at the first one that is missing, and otherwise hands them all to the private constructor,
 * which only stores the references. The views include two ConstraintLayout Groups and two
 * Guidelines, several project widgets, and two entries typed only as plain View.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.HomeActionTileView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKanjiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as LinearLayout; bind casts the passed view to
   * that type only after every child lookup has succeeded.
   */
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once the constructor returns, because bind checks
   * each lookup before constructing.
   */
  public final ColorButton buttonBookList;

  public final ColorButton buttonStudy;

  /**
   * groupAdd and groupPlanDetail are ConstraintLayout Group helpers; they are required by id like
   * any visible view, so a layout without them makes bind throw just as a missing button would.
   */
  public final Group groupAdd;

  public final Group groupPlanDetail;

  public final Guideline guideline12;

  public final Guideline guideline13;

  public final ImageView imageCover;

  public final HomeActionTileView layoutBook;

  public final HomeActionTileView layoutCollect;

  public final ConstraintLayout layoutDaily;

  public final HomeActionTileView layoutNote;

  public final RelativeLayout layoutSearch;

  public final ProgressBar progressBar;

  public final TextView textAddPlan;

  public final TextView textAddTitle;

  public final TextView textHans;

  public final TextView textHansTitle;

  public final TextView textHant;

  public final TextView textHantTitle;

  public final TextView textKanji;

  public final TextView textKanjiTitle;

  public final TextView textLevel;

  public final TextView textName;

  public final TextView textNum;

  public final TextView textNumTitle;

  public final TextView textTodayKanjiTitle;

  public final MyToolbar toolbar;

  /**
   * viewAddPlan and viewDivider are kept as plain View, so bind assigns them without a cast and no
   * type mismatch can fail for them.
   */
  public final View viewAddPlan;

  public final View viewDivider;

  /**
   * Private so instances come only from bind. Twenty-nine parameters arrive in one fixed order
   * with long runs of TextView, so a reordering here or in the call in bind would compile and
   * silently bind the wrong views.
   */
  private FragmentKanjiBinding(LinearLayout rootView,
      ColorButton buttonBookList, ColorButton buttonStudy,
      Group groupAdd, Group groupPlanDetail, Guideline guideline12,
      Guideline guideline13, ImageView imageCover,
      HomeActionTileView layoutBook, HomeActionTileView layoutCollect,
      ConstraintLayout layoutDaily, HomeActionTileView layoutNote,
      RelativeLayout layoutSearch, ProgressBar progressBar,
      TextView textAddPlan, TextView textAddTitle, TextView textHans,
      TextView textHansTitle, TextView textHant, TextView textHantTitle,
      TextView textKanji, TextView textKanjiTitle, TextView textLevel,
      TextView textName, TextView textNum, TextView textNumTitle,
      TextView textTodayKanjiTitle, MyToolbar toolbar,
      View viewAddPlan, View viewDivider) {
    this.rootView = rootView;
    this.buttonBookList = buttonBookList;
    this.buttonStudy = buttonStudy;
    this.groupAdd = groupAdd;
    this.groupPlanDetail = groupPlanDetail;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.imageCover = imageCover;
    this.layoutBook = layoutBook;
    this.layoutCollect = layoutCollect;
    this.layoutDaily = layoutDaily;
    this.layoutNote = layoutNote;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.textAddPlan = textAddPlan;
    this.textAddTitle = textAddTitle;
    this.textHans = textHans;
    this.textHansTitle = textHansTitle;
    this.textHant = textHant;
    this.textHantTitle = textHantTitle;
    this.textKanji = textKanji;
    this.textKanjiTitle = textKanjiTitle;
    this.textLevel = textLevel;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.textTodayKanjiTitle = textTodayKanjiTitle;
    this.toolbar = toolbar;
    this.viewAddPlan = viewAddPlan;
    this.viewDivider = viewDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  public static FragmentKanjiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanjiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent only lets it build layout params for
    // the root, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_kanji, parent, false);
    // Attachment is done by hand, so with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views one at a time in declaration order and stops at the first missing one. For
   * example, if text_level is absent, the twenty-one lookups before it succeed, id becomes
   * R.id.text_level, that lookup returns null, the block is left, and the exception names
   * text_level; toolbar and the two plain views are never looked up.
   */
  public static FragmentKanjiBinding bind(View rootView) {
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so there is no clash.
    missingId: {
      id = R.id.button_book_list;
      // Each cast requires the view with that id to be of this class or a subclass; any other
      // class fails with a ClassCastException before the null check runs.
      ColorButton buttonBookList = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBookList == null) {
        break missingId;
      }

      id = R.id.button_study;
      ColorButton buttonStudy = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonStudy == null) {
        break missingId;
      }

      id = R.id.group_add;
      Group groupAdd = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.group_plan_detail;
      Group groupPlanDetail = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPlanDetail == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.layout_book;
      HomeActionTileView layoutBook = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      HomeActionTileView layoutCollect = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_daily;
      ConstraintLayout layoutDaily = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDaily == null) {
        break missingId;
      }

      id = R.id.layout_note;
      HomeActionTileView layoutNote = (HomeActionTileView) ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_add_plan;
      TextView textAddPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddPlan == null) {
        break missingId;
      }

      id = R.id.text_add_title;
      TextView textAddTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddTitle == null) {
        break missingId;
      }

      id = R.id.text_hans;
      TextView textHans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHans == null) {
        break missingId;
      }

      id = R.id.text_hans_title;
      TextView textHansTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHansTitle == null) {
        break missingId;
      }

      id = R.id.text_hant;
      TextView textHant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHant == null) {
        break missingId;
      }

      id = R.id.text_hant_title;
      TextView textHantTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHantTitle == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      TextView textKanji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_kanji_title;
      TextView textKanjiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textKanjiTitle == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_num_title;
      TextView textNumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNumTitle == null) {
        break missingId;
      }

      id = R.id.text_today_kanji_title;
      TextView textTodayKanjiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTodayKanjiTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_add_plan;
      // No cast is needed here, so any view class with this id is accepted; only its absence
      // fails.
      View viewAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPlan == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; a root that is not a LinearLayout
      // fails this cast with a ClassCastException.
      return new FragmentKanjiBinding((LinearLayout) rootView, buttonBookList, buttonStudy,
          groupAdd, groupPlanDetail, guideline12, guideline13, imageCover, layoutBook,
          layoutCollect, layoutDaily, layoutNote, layoutSearch, progressBar, textAddPlan,
          textAddTitle, textHans, textHansTitle, textHant, textHantTitle, textKanji, textKanjiTitle,
          textLevel, textName, textNum, textNumTitle, textTodayKanjiTitle, toolbar, viewAddPlan,
          viewDivider);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing a NullPointerException, never by returning null, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
