/*
 * Binds the header_pay layout: a LinearLayout root and one TextView, textVipIntro. inflate passes
 * the new root to bind, which either wraps the found TextView or throws a NullPointerException
 * naming the id it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVipIntro;

  private HeaderPayBinding(@NonNull LinearLayout rootView, @NonNull TextView textVipIntro) {
    this.rootView = rootView;
    this.textVipIntro = textVipIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout parameters while keeping root as the
    // layout's own LinearLayout for bind.
    View root = inflater.inflate(R.layout.header_pay, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only ever report textVipIntro.
      id = R.id.textVipIntro;
      TextView textVipIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVipIntro == null) {
        break missingId;
      }

      return new HeaderPayBinding((LinearLayout) rootView, textVipIntro);
    }
    // getResourceName supplies the readable name of the absent id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
