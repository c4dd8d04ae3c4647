/*
 * Binds the views of the fragment_lyrics_search layout to typed final fields, so callers reach its
 * twelve required children without repeated id lookups. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and hand the new root to bind, or they call bind
 * directly on a root they already hold. bind resolves each child id below the root, casts the view
 * to the field's type and passes all of them to the private constructor. If any id resolves to
 * nothing, it throws instead of returning a partial binding. After construction the instance only
 * holds references.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLyricsSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind requires the root it is given to be a RelativeLayout, or its
   * final cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public child field is final and set once by the constructor from a view that bind found,
   * so it is never null or reassigned.
   */
  @NonNull
  public final AppCompatImageButton buttonHwr;

  @NonNull
  public final KanaEditText editSearch;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final FrameLayout layoutAction;

  /**
   * The four MaterialRadioButton fields are bound separately from groupType, and bind looks up and
   * checks each one by its own id.
   */
  @NonNull
  public final MaterialRadioButton radioArtist;

  @NonNull
  public final MaterialRadioButton radioComposer;

  @NonNull
  public final MaterialRadioButton radioLyricist;

  @NonNull
  public final MaterialRadioButton radioName;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so every instance comes through bind, which has already rejected any null view before
   * calling here.
   */
  private FragmentLyricsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonHwr, @NonNull KanaEditText editSearch,
      @NonNull RadioGroup groupType, @NonNull HandwritingView2 hwrView,
      @NonNull ImageView imageClear, @NonNull FrameLayout layoutAction,
      @NonNull MaterialRadioButton radioArtist, @NonNull MaterialRadioButton radioComposer,
      @NonNull MaterialRadioButton radioLyricist, @NonNull MaterialRadioButton radioName,
      @NonNull SwipeRecyclerView recycler, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonHwr = buttonHwr;
    this.editSearch = editSearch;
    this.groupType = groupType;
    this.hwrView = hwrView;
    this.imageClear = imageClear;
    this.layoutAction = layoutAction;
    this.radioArtist = radioArtist;
    this.radioComposer = radioComposer;
    this.radioLyricist = radioLyricist;
    this.radioName = radioName;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than ViewBinding's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Because
    // attachToRoot is false, the call returns the layout's own root rather than parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_lyrics_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing and bind throws, the root stays added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed check breaks out of this labeled block with id still holding the id just tried,
    // which skips the constructor call. Lookups run in alphabetical order of id name, so a layout
    // lacking both edit_search and toolbar reports edit_search, and no id after it is looked up.
    missingId: {
      id = R.id.button_hwr;
      // If a view with this id exists but is not an AppCompatImageButton, the cast throws
      // ClassCastException; only an absent view takes the break path.
      AppCompatImageButton buttonHwr = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonHwr == null) {
        break missingId;
      }

      id = R.id.edit_search;
      KanaEditText editSearch = (KanaEditText) ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.hwr_view;
      HandwritingView2 hwrView = (HandwritingView2) ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.radio_artist;
      MaterialRadioButton radioArtist = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioArtist == null) {
        break missingId;
      }

      id = R.id.radio_composer;
      MaterialRadioButton radioComposer = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioComposer == null) {
        break missingId;
      }

      id = R.id.radio_lyricist;
      MaterialRadioButton radioLyricist = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioLyricist == null) {
        break missingId;
      }

      id = R.id.radio_name;
      MaterialRadioButton radioName = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last lookup, so getting past its check means the other eleven views were all
      // found.
      MyToolbar toolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so the constructor gets no null
      // argument.
      return new FragmentLyricsSearchBinding((RelativeLayout) rootView, buttonHwr, editSearch,
          groupType, hwrView, imageClear, layoutAction, radioArtist, radioComposer, radioLyricist,
          radioName, recycler, toolbar);
    }
    // getResourceName turns the int id back into its full resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing image_clear, for example, the message ends in "id/image_clear".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
