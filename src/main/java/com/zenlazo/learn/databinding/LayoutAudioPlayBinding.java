/*
 * Wraps the layout_audio_play layout, whose LinearLayout root holds a play image, progress and
 * speed seek bars, and several text views. inflate produces the root, and bind resolves nine
 * children by id in a fixed order, stopping at the first absent one with a NullPointerException
 * that names it. The root is exposed twice, through getRoot and through layoutAudio, and both
 * refer to one object.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAudioPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching the children.
   */
  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView textProgress;

  /**
   * Declared as AppCompatTextView, so bind's cast throws ClassCastException if the view with this
   * id is a plain TextView; textSpeedChange has the same rule.
   */
  @NonNull
  public final AppCompatTextView textRepeat;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final AppCompatTextView textSpeedChange;

  @NonNull
  public final TextView textTime;

  private LayoutAudioPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePlay,
      @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutSpeed,
      @NonNull SeekBar seekbarProgress, @NonNull SeekBar seekbarSpeed,
      @NonNull TextView textProgress, @NonNull AppCompatTextView textRepeat,
      @NonNull TextView textSpeed, @NonNull AppCompatTextView textSpeedChange,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.layoutAudio = layoutAudio;
    this.layoutSpeed = layoutSpeed;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching, so the root gets no LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching is left to addView so the returned
    // view is the inflated root, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_play;
      ImageView imagePlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      // The root is taken directly, so no lookup is made and id is not updated. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutAudio = (LinearLayout) rootView;

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.seekbar_speed;
      SeekBar seekbarSpeed = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_repeat;
      AppCompatTextView textRepeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_speed_change;
      AppCompatTextView textSpeedChange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpeedChange == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // LinearLayouts, two SeekBars, several TextViews), so a swap would still compile and bind
      // the wrong views.
      return new LayoutAudioPlayBinding((LinearLayout) rootView, imagePlay, layoutAudio,
          layoutSpeed, seekbarProgress, seekbarSpeed, textProgress, textRepeat, textSpeed,
          textSpeedChange, textTime);
    }
    // For a layout lacking seekbar_speed, id holds R.id.seekbar_speed here and the message ends in
    // :id/seekbar_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
