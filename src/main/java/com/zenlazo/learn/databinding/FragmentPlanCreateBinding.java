/*
 * Exposes the views of the plan creation form: the toolbar, the book and name texts, the daily
 * number field and the create button. Callers inflate the layout through one of the inflate
 * methods or bind an existing view. Either way, bind runs the lookups in field order and returns
 * an instance only if all five views are present beneath the root, so its fields are never null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binding for R.layout.fragment_plan_create: a new plan's book, name and daily number. */
public final class FragmentPlanCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout, so another root type
   * throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final TextView textBook;

  public final TextView textName;

  public final EditText editDailyNum;

  public final ColorButton buttonCreate;

  private FragmentPlanCreateBinding(LinearLayout rootView, MyToolbar toolbar, TextView textBook, TextView textName, EditText editDailyNum, ColorButton buttonCreate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textBook = textBook;
    this.textName = textName;
    this.editDailyNum = editDailyNum;
    this.buttonCreate = buttonCreate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPlanCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlanCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout's root; when
    // attachToParent is true the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_plan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentPlanCreateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_book;
      TextView textBook = ViewBindings.findChildViewById(rootView, id);
      if (textBook == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.edit_daily_num;
      EditText editDailyNum = ViewBindings.findChildViewById(rootView, id);
      if (editDailyNum == null) {
        break missingId;
      }

      id = R.id.button_create;
      ColorButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      return new FragmentPlanCreateBinding((LinearLayout) rootView, toolbar, textBook, textName, editDailyNum, buttonCreate);
    }
    // id still holds the last lookup, so a layout without edit_daily_num reports its full resource
    // name, ending in id/edit_daily_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
