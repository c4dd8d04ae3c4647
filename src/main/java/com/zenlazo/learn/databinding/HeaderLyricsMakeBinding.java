/*
 * Binds the header_lyrics_make layout, exposing its LinearLayout root and five AppCompatEditText
 * inputs as final fields. inflate builds the view tree and hands it to bind. bind looks up the
 * inputs in the order artist, composer, lyricist, name, song, and constructs the binding only when
 * all five are present. A missing input ends the lookup at that point and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderLyricsMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editArtist;

  @NonNull
  public final AppCompatEditText editComposer;

  @NonNull
  public final AppCompatEditText editLyricist;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editSong;

  private HeaderLyricsMakeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editArtist, @NonNull AppCompatEditText editComposer,
      @NonNull AppCompatEditText editLyricist, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editSong) {
    this.rootView = rootView;
    this.editArtist = editArtist;
    this.editComposer = editComposer;
    this.editLyricist = editLyricist;
    this.editName = editName;
    this.editSong = editSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root get no container to apply to, so
    // the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's LinearLayout, which bind
    // casts to and returns through getRoot.
    View root = inflater.inflate(R.layout.header_lyrics_make, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLyricsMakeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can report which of the five
    // inputs was not found.
    int id;
    missingId: {
      id = R.id.edit_artist;
      AppCompatEditText editArtist = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editArtist == null) {
        break missingId;
      }

      id = R.id.edit_composer;
      AppCompatEditText editComposer = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editComposer == null) {
        break missingId;
      }

      id = R.id.edit_lyricist;
      AppCompatEditText editLyricist = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editLyricist == null) {
        break missingId;
      }

      // Lookups stop at the first null. If edit_name is missing, edit_song is never checked and
      // the exception names edit_name.
      id = R.id.edit_name;
      AppCompatEditText editName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_song;
      AppCompatEditText editSong = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editSong == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed. A root of another
      // type fails here with ClassCastException rather than the missing-id error.
      return new HeaderLyricsMakeBinding((LinearLayout) rootView, editArtist, editComposer,
          editLyricist, editName, editSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
