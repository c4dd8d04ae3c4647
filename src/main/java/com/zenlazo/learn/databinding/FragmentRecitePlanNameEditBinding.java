/*
 * Gives typed access to the plan name editing layout: a MyToolbar, an EditText and a ColorButton
 * under a LinearLayout root. inflate builds the tree and hands its root to bind, which looks up
 * the three views in order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException, so callers never get a binding with a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** Binding for R.layout.fragment_recite_plan_name_edit: a plan's name. */
public final class FragmentRecitePlanNameEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final EditText editName;

  public final ColorButton buttonSave;

  /**
   * Private, so each instance comes from bind with all three views already checked non-null.
   */
  private FragmentRecitePlanNameEditBinding(LinearLayout rootView, MyToolbar toolbar, EditText editName, ColorButton buttonSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editName = editName;
    this.buttonSave = buttonSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecitePlanNameEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecitePlanNameEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false keeps bind working on the layout's own root; a non-null parent only lends
    // layout parameters, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_recite_plan_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentRecitePlanNameEditBinding bind(View rootView) {
    // Holds the id being tried, so a break leaves it on the missing view; without edit_name the
    // message names edit_name, and button_save is never looked up.
    int id;
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.button_save;
      ColorButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      return new FragmentRecitePlanNameEditBinding((LinearLayout) rootView, toolbar, editName, buttonSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
