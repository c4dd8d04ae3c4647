/*
 * Wraps the fragment_logout layout's message text and its login and exit buttons in one object.
 * inflate creates the views and bind looks them up beneath the root in the order text, login,
 * exit. The first one absent stops the search and turns into an exception carrying its resource
 * name. getRoot gives back the LinearLayout that serves as the fragment's view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

/** Binds fragment_logout; every view below is required. */
public final class FragmentLogoutBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so bind throws ClassCastException when the
   * layout's root is not a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView textMessage;
  public final ColorButton colorButtonLogin;
  public final ColorButton colorButtonExit;

  private FragmentLogoutBinding(LinearLayout rootView, TextView textMessage, ColorButton colorButtonLogin, ColorButton colorButtonExit) {
    this.rootView = rootView;
    this.textMessage = textMessage;
    this.colorButtonLogin = colorButtonLogin;
    this.colorButtonExit = colorButtonExit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLogoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLogoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.color_button_login;
      ColorButton colorButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonLogin == null) {
        break missingId;
      }

      id = R.id.color_button_exit;
      ColorButton colorButtonExit = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonExit == null) {
        break missingId;
      }

      return new FragmentLogoutBinding((LinearLayout) rootView, textMessage, colorButtonLogin, colorButtonExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form; for example, a missing exit
    // button reports com.zenlazo.learn:id/color_button_exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
