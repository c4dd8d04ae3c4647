/*
 * Binds a layout with three ColorButtons under a LinearLayout root. inflate creates the tree,
 * optionally attaches it, and delegates to bind. bind looks up the first, second and third buttons
 * in that order and gives up at the first one it cannot find, so the binding is constructed only
 * when all three are present.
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

public final class LayoutReciteMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton textReciteMoreFirst;

  @NonNull
  public final ColorButton textReciteMoreSecond;

  @NonNull
  public final ColorButton textReciteMoreThird;

  /**
   * The three parameters share one type, so a swapped argument in bind would compile and bind the
   * wrong button; the order here mirrors the lookups.
   */
  private LayoutReciteMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton textReciteMoreFirst, @NonNull ColorButton textReciteMoreSecond,
      @NonNull ColorButton textReciteMoreThird) {
    this.rootView = rootView;
    this.textReciteMoreFirst = textReciteMoreFirst;
    this.textReciteMoreSecond = textReciteMoreSecond;
    this.textReciteMoreThird = textReciteMoreThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReciteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReciteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_recite_more, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutReciteMoreBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.text_recite_more_first;
      ColorButton textReciteMoreFirst = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textReciteMoreFirst == null) {
        break missingId;
      }

      // If the first and second buttons are both absent, the break above has already fired, so the
      // message names only the first.
      id = R.id.text_recite_more_second;
      ColorButton textReciteMoreSecond = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textReciteMoreSecond == null) {
        break missingId;
      }

      id = R.id.text_recite_more_third;
      ColorButton textReciteMoreThird = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (textReciteMoreThird == null) {
        break missingId;
      }

      // rootView is cast only after all three buttons are found; a root of another type then fails
      // with ClassCastException.
      return new LayoutReciteMoreBinding((LinearLayout) rootView, textReciteMoreFirst,
          textReciteMoreSecond, textReciteMoreThird);
    }
    // getResourceName gives "package:id/entry", e.g.
    // "com.zenlazo.learn:id/text_recite_more_second".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
