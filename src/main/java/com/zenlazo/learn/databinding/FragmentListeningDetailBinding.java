/*
 * Holds typed references to the fifteen child views of the fragment_listening_detail layout, whose
 * root is a RelativeLayout. Callers either use inflate, which inflates the root and optionally
 * attaches it before passing it to bind, or call bind on an existing view. bind looks up each id
 * beneath the root in declaration order. It stops at the first id it cannot find and throws a
 * NullPointerException carrying that id's resource name. The private constructor runs only when
 * all lookups succeed.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentListeningDetailBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with its RelativeLayout type, so callers can use
   * RelativeLayout methods without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageWordList;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView textProgress;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be that class
   * or a subclass; the same holds for textRepeatOne and textSpeedChange.
   */
  @NonNull
  public final AppCompatTextView textRepeat;

  @NonNull
  public final AppCompatTextView textRepeatOne;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final AppCompatTextView textSpeedChange;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Every argument is a view that bind has already confirmed non-null; the constructor only
   * assigns them.
   */
  private FragmentListeningDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePlay, @NonNull ImageView imageSetting,
      @NonNull ImageView imageWordList, @NonNull LinearLayout layoutAudio,
      @NonNull LinearLayout layoutSpeed, @NonNull RecyclerView recycler,
      @NonNull SeekBar seekbarProgress, @NonNull SeekBar seekbarSpeed,
      @NonNull TextView textProgress, @NonNull AppCompatTextView textRepeat,
      @NonNull AppCompatTextView textRepeatOne, @NonNull TextView textSpeed,
      @NonNull AppCompatTextView textSpeedChange, @NonNull TextView textTime,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.imageSetting = imageSetting;
    this.imageWordList = imageWordList;
    this.layoutAudio = layoutAudio;
    this.layoutSpeed = layoutSpeed;
    this.recycler = recycler;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textRepeatOne = textRepeatOne;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListeningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): because no parent is known at inflation time, the
    // root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListeningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listening_detail, parent, false);
    // When attachToParent is true, parent must not be null; the root is added as parent's last
    // child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningDetailBinding bind(@NonNull View rootView) {
    int id;
    // Single failure exit: any break skips the return below and reaches the throw, with id holding
    // the value of the failed lookup.
    missingId: {
      id = R.id.imagePlay;
      ImageView imagePlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.imageWordList;
      ImageView imageWordList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageWordList == null) {
        break missingId;
      }

      id = R.id.layoutAudio;
      LinearLayout layoutAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layoutSpeed;
      LinearLayout layoutSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Each SeekBar is cast straight from the looked-up view, so a different widget under this id
      // throws ClassCastException instead of reaching the missing-id message.
      id = R.id.seekbarProgress;
      SeekBar seekbarProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.seekbarSpeed;
      SeekBar seekbarSpeed = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.textRepeat;
      AppCompatTextView textRepeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.textRepeatOne;
      AppCompatTextView textRepeatOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRepeatOne == null) {
        break missingId;
      }

      id = R.id.textSpeed;
      TextView textSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.textSpeedChange;
      AppCompatTextView textSpeedChange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpeedChange == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // toolbar is the last lookup, so the error names it only when all fourteen views before it
      // were found.
      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the RelativeLayout cast applies to the
      // root itself and is not covered by the missing-id check.
      return new FragmentListeningDetailBinding((RelativeLayout) rootView, imagePlay, imageSetting,
          imageWordList, layoutAudio, layoutSpeed, recycler, seekbarProgress, seekbarSpeed,
          textProgress, textRepeat, textRepeatOne, textSpeed, textSpeedChange, textTime, toolbar);
    }
    // Example: if imagePlay and imageSetting are found but imageWordList is not, the break leaves
    // id at R.id.imageWordList, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
