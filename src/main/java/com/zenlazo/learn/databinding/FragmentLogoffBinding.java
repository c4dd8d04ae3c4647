/*
 * Gives typed access to the toolbar, privacy checkbox and log-off button of the fragment_logoff
 * layout. Both inflate methods inflate the layout and pass its root to bind. bind finds each view
 * in a fixed order and builds the binding only when all three exist; otherwise it throws, naming
 * the first ID it could not find. The fields are final, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

/** Binds fragment_logoff; every view below is required. */
public final class FragmentLogoffBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view given to bind, so the layout's top element
   * has to be a LinearLayout or bind throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final Toolbar myToolbar;
  public final AppCompatCheckBox checkboxPrivacy;
  public final ColorButton colorButtonLogoff;

  private FragmentLogoffBinding(LinearLayout rootView, Toolbar myToolbar, AppCompatCheckBox checkboxPrivacy, ColorButton colorButtonLogoff) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.checkboxPrivacy = checkboxPrivacy;
    this.colorButtonLogoff = colorButtonLogoff;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLogoffBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLogoffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching happens
    // below; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLogoffBinding bind(View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.color_button_logoff;
      ColorButton colorButtonLogoff = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonLogoff == null) {
        break missingId;
      }

      return new FragmentLogoffBinding((LinearLayout) rootView, myToolbar, checkboxPrivacy, colorButtonLogoff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
