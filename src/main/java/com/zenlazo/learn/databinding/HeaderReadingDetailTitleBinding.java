/*
 * Binds the header_reading_detail_title layout: a RelativeLayout root holding an ImageView, a
 * KanaView2 and a TextView. Both inflate overloads hand the root to bind. bind resolves the three
 * children by id in the order imageReading, kanaTitle, textTitleTranslate, and builds the binding
 * only if each is found. The first absent id is reported in a NullPointerException, and later ids
 * are not searched.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView2;

import androidx.viewbinding.ViewBindings;

public final class HeaderReadingDetailTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageReading;

  /**
   * Typed as the project's KanaView2, so the view with id kanaTitle in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final KanaView2 kanaTitle;

  @NonNull
  public final TextView textTitleTranslate;

  private HeaderReadingDetailTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageReading, @NonNull KanaView2 kanaTitle,
      @NonNull TextView textTitleTranslate) {
    this.rootView = rootView;
    this.imageReading = imageReading;
    this.kanaTitle = kanaTitle;
    this.textTitleTranslate = textTitleTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Adding it to the parent is done separately
    // so bind still receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.header_reading_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.imageReading;
      ImageView imageReading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageReading == null) {
        break missingId;
      }

      id = R.id.kanaTitle;
      // The cast is unchecked against the layout. A view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      KanaView2 kanaTitle = (KanaView2) ViewBindings.findChildViewById(rootView, id);
      if (kanaTitle == null) {
        break missingId;
      }

      id = R.id.textTitleTranslate;
      TextView textTitleTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleTranslate == null) {
        break missingId;
      }

      // Only after every child lookup passes is the root cast to RelativeLayout and all references
      // stored.
      return new HeaderReadingDetailTitleBinding((RelativeLayout) rootView, imageReading, kanaTitle,
          textTitleTranslate);
    }
    // Resolves the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
