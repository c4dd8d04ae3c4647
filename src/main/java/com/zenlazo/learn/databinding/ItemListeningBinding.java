/*
 * Binds the item_listening layout, a RelativeLayout root with five required TextViews whose ids
 * share the itemArticleTxt prefix: Duration, Tag, Time, Title and WordNum. inflate creates the
 * tree, adds it to the parent if asked, then calls bind. bind looks the five up by id in that
 * order and returns a binding whose fields are all non-null, or throws naming the first view it
 * could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemListeningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemArticleTxtDuration;

  @NonNull
  public final TextView itemArticleTxtTag;

  @NonNull
  public final TextView itemArticleTxtTime;

  @NonNull
  public final TextView itemArticleTxtTitle;

  @NonNull
  public final TextView itemArticleTxtWordNum;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private ItemListeningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemArticleTxtDuration, @NonNull TextView itemArticleTxtTag,
      @NonNull TextView itemArticleTxtTime, @NonNull TextView itemArticleTxtTitle,
      @NonNull TextView itemArticleTxtWordNum) {
    this.rootView = rootView;
    this.itemArticleTxtDuration = itemArticleTxtDuration;
    this.itemArticleTxtTag = itemArticleTxtTag;
    this.itemArticleTxtTime = itemArticleTxtTime;
    this.itemArticleTxtTitle = itemArticleTxtTitle;
    this.itemArticleTxtWordNum = itemArticleTxtWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listening, parent, false);
    // With attachToParent true the root is added to parent before bind checks its children, so
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: a layout that lacks itemArticleTxtTime but has the others passes the Duration and
    // Tag lookups and breaks on the third with id at R.id.itemArticleTxtTime. Title and WordNum
    // are never looked up.
    missingId: {
      id = R.id.itemArticleTxtDuration;
      TextView itemArticleTxtDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtDuration == null) {
        break missingId;
      }

      id = R.id.itemArticleTxtTag;
      TextView itemArticleTxtTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTag == null) {
        break missingId;
      }

      id = R.id.itemArticleTxtTime;
      TextView itemArticleTxtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTime == null) {
        break missingId;
      }

      id = R.id.itemArticleTxtTitle;
      TextView itemArticleTxtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTitle == null) {
        break missingId;
      }

      id = R.id.itemArticleTxtWordNum;
      TextView itemArticleTxtWordNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtWordNum == null) {
        break missingId;
      }

      return new ItemListeningBinding((RelativeLayout) rootView, itemArticleTxtDuration,
          itemArticleTxtTag, itemArticleTxtTime, itemArticleTxtTitle, itemArticleTxtWordNum);
    }
    // Resolves the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
