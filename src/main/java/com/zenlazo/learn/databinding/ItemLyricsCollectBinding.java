/*
 * Binds the item_lyrics_collect layout, whose root is a CardView, to its four required children:
 * imageCollect and the TextViews textArtist, textLyricistComposer and textName. inflate builds the
 * tree and passes it to bind. bind finds each child by id in that order and either returns a
 * binding with all four set or throws a NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemLyricsCollectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textLyricistComposer;

  @NonNull
  public final TextView textName;

  private ItemLyricsCollectBinding(@NonNull CardView rootView, @NonNull ImageView imageCollect,
      @NonNull TextView textArtist, @NonNull TextView textLyricistComposer,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textArtist = textArtist;
    this.textLyricistComposer = textLyricistComposer;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLyricsCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLyricsCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if requested, is the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lyrics_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLyricsCollectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if textArtist is missing, imageCollect is found and the second lookup breaks with
    // id at R.id.textArtist. textLyricistComposer and textName are never searched.
    missingId: {
      id = R.id.imageCollect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.textArtist;
      TextView textArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.textLyricistComposer;
      TextView textLyricistComposer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLyricistComposer == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast requires a CardView.
      return new ItemLyricsCollectBinding((CardView) rootView, imageCollect, textArtist,
          textLyricistComposer, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
