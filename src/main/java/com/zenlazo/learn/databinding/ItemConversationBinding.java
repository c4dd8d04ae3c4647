/*
 * Binds the item_conversation layout: a RelativeLayout root holding a divider View, three
 * AppCompatImageButtons, a KanaView2 and a TextView. inflate hands the root to bind. bind looks up
 * divider, imageCopy, imagePlay, imageShare, kanaSent and textInter in that order, and constructs
 * the binding only when all six are found. The first missing one stops the lookup and is named in
 * a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView2;

import androidx.viewbinding.ViewBindings;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton imageCopy;

  @NonNull
  public final AppCompatImageButton imagePlay;

  @NonNull
  public final AppCompatImageButton imageShare;

  @NonNull
  public final KanaView2 kanaSent;

  @NonNull
  public final TextView textInter;

  private ItemConversationBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageButton imageCopy, @NonNull AppCompatImageButton imagePlay,
      @NonNull AppCompatImageButton imageShare, @NonNull KanaView2 kanaSent,
      @NonNull TextView textInter) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageCopy = imageCopy;
    this.imagePlay = imagePlay;
    this.imageShare = imageShare;
    this.kanaSent = kanaSent;
    this.textInter = textInter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. Attaching happens below so bind still gets the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error path names exactly the child that was absent.
    int id;
    missingId: {
      id = R.id.divider;
      // No cast is applied here, unlike the other lookups, so only absence can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCopy;
      AppCompatImageButton imageCopy = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      AppCompatImageButton imagePlay = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.imageShare;
      AppCompatImageButton imageShare = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      // The KanaView2 cast throws ClassCastException if the view under kanaSent is of another
      // class.
      id = R.id.kanaSent;
      KanaView2 kanaSent = (KanaView2) ViewBindings.findChildViewById(rootView, id);
      if (kanaSent == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. For example, a missing imagePlay breaks out
      // before imageShare is searched and never gets here.
      return new ItemConversationBinding((RelativeLayout) rootView, divider, imageCopy, imagePlay,
          imageShare, kanaSent, textInter);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
