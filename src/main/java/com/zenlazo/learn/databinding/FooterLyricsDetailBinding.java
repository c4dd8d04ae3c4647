/*
 * Binds the lyrics detail footer layout and exposes its two required ColorButton children as typed
 * fields. Both inflate overloads end in bind, which checks the add button first and then the
 * translate button, and throws naming the first one it cannot find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FooterLyricsDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ColorButton buttonAdd;

  public final ColorButton buttonTranslate;

  private FooterLyricsDetailBinding(LinearLayout rootView,
      ColorButton buttonAdd, ColorButton buttonTranslate) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonTranslate = buttonTranslate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterLyricsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and added to the parent afterwards, so the returned
   * binding wraps the footer itself; attachToParent set to true needs a non-null parent.
   */
  public static FooterLyricsDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_lyrics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable records the lookup in progress, so if the add button is missing the message
   * names it even when the translate button is also absent.
   */
  public static FooterLyricsDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_add;
      ColorButton buttonAdd = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_translate;
      ColorButton buttonTranslate = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTranslate == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast.
      return new FooterLyricsDetailBinding((LinearLayout) rootView, buttonAdd, buttonTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
