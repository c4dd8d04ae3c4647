/*
 * Gives typed access to a FrameLayout-rooted layout that holds a SegmentedButtonGroup and three
 * SegmentedButton children. inflate creates the view tree and passes its root to bind; bind can
 * also take a root inflated elsewhere. bind fills all four fields at once through the private
 * constructor, so no instance ever has an unset view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentedButtonGroup segmentedGroundRound;

  @NonNull
  public final SegmentedButton switchLeft;

  @NonNull
  public final SegmentedButton switchMiddle;

  @NonNull
  public final SegmentedButton switchRight;

  private LayoutSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedButtonGroup segmentedGroundRound, @NonNull SegmentedButton switchLeft,
      @NonNull SegmentedButton switchMiddle, @NonNull SegmentedButton switchRight) {
    this.rootView = rootView;
    this.segmentedGroundRound = segmentedGroundRound;
    this.switchLeft = switchLeft;
    this.switchMiddle = switchMiddle;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand rather than by the inflater, so the result is still the
    // FrameLayout itself and not the parent. Passing true for attachToParent requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, carrying id to the
    // error path. The block itself always ends in a return, so only a failed lookup can reach the
    // code after it.
    missingId: {
      // The group is looked up first. If both the group and a button are missing, the group's id
      // is the one reported.
      id = R.id.segmented_ground_round;
      SegmentedButtonGroup segmentedGroundRound =
          (SegmentedButtonGroup) ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroundRound == null) {
        break missingId;
      }

      id = R.id.switch_left;
      SegmentedButton switchLeft = (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_middle;
      SegmentedButton switchMiddle =
          (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
      if (switchMiddle == null) {
        break missingId;
      }

      id = R.id.switch_right;
      SegmentedButton switchRight =
          (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      // This cast expects a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new LayoutSwitchBinding((FrameLayout) rootView, segmentedGroundRound, switchLeft,
          switchMiddle, switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
