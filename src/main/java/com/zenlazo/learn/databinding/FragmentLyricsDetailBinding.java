/*
 * Binds the lyrics detail screen: five views of its own plus the player bar brought in through an
 * include. bind finds the five views and the include's root in turn, then has
 * LayoutAudioPlayBinding bind the include. Its ten views are copied into flat fields on this
 * class, so callers write binding.imagePlay rather than going through a nested binding. The nested
 * binding object itself is not stored. A missing view, whether one of its own or the include's
 * root, ends in an exception naming its ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zenlazo.learn.R;

/**
 * Binding for R.layout.fragment_lyrics_detail: the title bar, the lines
 * and the player bar, whose views (R.layout.layout_audio_play, included as layout_audio) are
 * reached here directly.
 */
public final class FragmentLyricsDetailBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView buttonBack;
  public final TextView textName;
  public final ImageView imageCollect;
  public final ImageView imageSetting;
  public final SwipeRecyclerView recycler;
  public final LinearLayout layoutAudio;
  public final ImageView imagePlay;
  public final LinearLayout layoutSpeed;
  public final SeekBar seekbarProgress;
  public final SeekBar seekbarSpeed;
  public final TextView textProgress;
  public final AppCompatTextView textRepeat;
  public final TextView textSpeed;
  public final AppCompatTextView textSpeedChange;
  public final TextView textTime;

  /**
   * Takes the bound player bar and reads its views out once; the copies are final, so rebinding
   * the include means building a new FragmentLyricsDetailBinding.
   */
  private FragmentLyricsDetailBinding(LinearLayout rootView, TextView buttonBack, TextView textName,
      ImageView imageCollect, ImageView imageSetting, SwipeRecyclerView recycler, LayoutAudioPlayBinding audio) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.textName = textName;
    this.imageCollect = imageCollect;
    this.imageSetting = imageSetting;
    this.recycler = recycler;
    this.layoutAudio = audio.layoutAudio;
    this.imagePlay = audio.imagePlay;
    this.layoutSpeed = audio.layoutSpeed;
    this.seekbarProgress = audio.seekbarProgress;
    this.seekbarSpeed = audio.seekbarSpeed;
    this.textProgress = audio.textProgress;
    this.textRepeat = audio.textRepeat;
    this.textSpeed = audio.textSpeed;
    this.textSpeedChange = audio.textSpeedChange;
    this.textTime = audio.textTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLyricsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards when asked; attachToParent true needs
   * a non-null parent.
   */
  public static FragmentLyricsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lyrics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLyricsDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) break missingId;
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) break missingId;
      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) break missingId;
      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) break missingId;
      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) break missingId;
      // The include is found by its own ID as a plain View, since only its root is needed here;
      // the views inside it are left to LayoutAudioPlayBinding.bind.
      id = R.id.layout_audio;
      View audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) break missingId;
      return new FragmentLyricsDetailBinding((LinearLayout) rootView, buttonBack, textName, imageCollect,
          imageSetting, recycler, LayoutAudioPlayBinding.bind(audio));
    }
    // Reached only by a break, with id still set to the lookup that came back null, for example
    // R.id.recycler when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
