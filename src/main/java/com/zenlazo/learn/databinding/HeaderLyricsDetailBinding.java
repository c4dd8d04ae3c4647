/*
 * Binds the header_lyrics_detail layout to typed fields: a LinearLayout root holding three
 * TextViews. Both inflate overloads pass the inflated root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only if all three are found. If one is missing, it
 * throws and names the first id that was absent. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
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

public final class HeaderLyricsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textComposer;

  @NonNull
  public final TextView textLyricist;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private HeaderLyricsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textArtist,
      @NonNull TextView textComposer, @NonNull TextView textLyricist) {
    this.rootView = rootView;
    this.textArtist = textArtist;
    this.textComposer = textComposer;
    this.textLyricist = textLyricist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLyricsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLyricsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching happens
    // below, which means bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.header_lyrics_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLyricsDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id whose view was absent. For example, if textComposer is missing, textLyricist is never
    // searched and the message names textComposer.
    int id;
    missingId: {
      id = R.id.textArtist;
      TextView textArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.textComposer;
      TextView textComposer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textComposer == null) {
        break missingId;
      }

      id = R.id.textLyricist;
      TextView textLyricist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLyricist == null) {
        break missingId;
      }

      return new HeaderLyricsDetailBinding((LinearLayout) rootView, textArtist, textComposer,
          textLyricist);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
