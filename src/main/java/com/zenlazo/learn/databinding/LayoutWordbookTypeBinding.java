/*
 * Exposes the three ColorButton children of a LinearLayout-rooted layout (sharebook, userbook and
 * wordbook buttons) as final fields. inflate creates the layout and hands its root to bind; bind
 * resolves the buttons in a fixed order and builds the instance only once all three are found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutWordbookTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonSharebook;

  @NonNull
  public final ColorButton buttonUserbook;

  @NonNull
  public final ColorButton buttonWordbook;

  private LayoutWordbookTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonSharebook, @NonNull ColorButton buttonUserbook,
      @NonNull ColorButton buttonWordbook) {
    this.rootView = rootView;
    this.buttonSharebook = buttonSharebook;
    this.buttonUserbook = buttonUserbook;
    this.buttonWordbook = buttonWordbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordbookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordbookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wordbook_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes finish here, so a view that was just inflated gets the same lookup and
    // missing-view check as a root passed in by a caller.
    return bind(root);
  }

  @NonNull
  public static LayoutWordbookTypeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_sharebook;
      ColorButton buttonSharebook = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSharebook == null) {
        break missingId;
      }

      id = R.id.button_userbook;
      ColorButton buttonUserbook = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUserbook == null) {
        break missingId;
      }

      id = R.id.button_wordbook;
      ColorButton buttonWordbook = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonWordbook == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new LayoutWordbookTypeBinding((LinearLayout) rootView, buttonSharebook, buttonUserbook,
          buttonWordbook);
    }
    // The lookups stop at the first null. With both button_userbook and button_wordbook absent, id
    // holds button_userbook, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
