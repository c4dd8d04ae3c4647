/*
 * Gives typed references to the plan editing form: toolbar, name text, daily number field and save
 * button. inflate builds the layout and passes its root to bind. bind looks the four views up
 * beneath the root in order and builds the binding only if each is found; a gap throws, naming the
 * first ID missing. The fields are final and set once, in the private constructor.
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

/** Binding for R.layout.fragment_plan_edit: the learning plan's name and daily number. */
public final class FragmentPlanEditBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout for this field, so the layout root has to be
   * one.
   */
  private final LinearLayout rootView;

  public final MyToolbar toolbar;

  public final TextView textName;

  public final EditText editDailyNum;

  public final ColorButton buttonSave;

  private FragmentPlanEditBinding(LinearLayout rootView, MyToolbar toolbar, TextView textName, EditText editDailyNum, ColorButton buttonSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textName = textName;
    this.editDailyNum = editDailyNum;
    this.buttonSave = buttonSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPlanEditBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentPlanEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first view missing from the layout is named in the exception. */
  public static FragmentPlanEditBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw; id is set before each lookup so
    // the message names the right view.
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.button_save;
      ColorButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      return new FragmentPlanEditBinding((LinearLayout) rootView, toolbar, textName, editDailyNum, buttonSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
