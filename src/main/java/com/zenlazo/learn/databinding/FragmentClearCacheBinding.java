/*
 * Binds the views of the fragment_clear_cache layout to typed fields so callers need no lookups of
 * their own. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up fourteen child
 * views by id in a fixed order and stops at the first one that is missing. If all are found, it
 * builds the object through the private constructor, and the instance then only hands out those
 * views and the root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentClearCacheBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each public view field is set once from its lookup in bind, and bind refuses to build the
   * object when any lookup returns null, so none of these fields is null.
   */
  public final ColorButton buttonConfirm;

  public final AppCompatCheckBox cacheCheckboxListening;

  public final AppCompatCheckBox cacheCheckboxOthers;

  public final AppCompatCheckBox cacheCheckboxWordInfo;

  public final AppCompatCheckBox cacheCheckboxWordSound;

  public final RelativeLayout cacheLayoutListening;

  public final RelativeLayout cacheLayoutOthers;

  public final RelativeLayout cacheLayoutWordInfo;

  public final RelativeLayout cacheLayoutWordSound;

  public final MyToolbar cacheToolbar;

  public final TextView cacheTxtListening;

  public final TextView cacheTxtOthers;

  public final TextView cacheTxtWordInfo;

  public final TextView cacheTxtWordSound;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check there. Each argument goes to the field of the same name.
   */
  private FragmentClearCacheBinding(LinearLayout rootView,
      ColorButton buttonConfirm, AppCompatCheckBox cacheCheckboxListening,
      AppCompatCheckBox cacheCheckboxOthers,
      AppCompatCheckBox cacheCheckboxWordInfo,
      AppCompatCheckBox cacheCheckboxWordSound,
      RelativeLayout cacheLayoutListening, RelativeLayout cacheLayoutOthers,
      RelativeLayout cacheLayoutWordInfo, RelativeLayout cacheLayoutWordSound,
      MyToolbar cacheToolbar, TextView cacheTxtListening,
      TextView cacheTxtOthers, TextView cacheTxtWordInfo,
      TextView cacheTxtWordSound) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.cacheCheckboxListening = cacheCheckboxListening;
    this.cacheCheckboxOthers = cacheCheckboxOthers;
    this.cacheCheckboxWordInfo = cacheCheckboxWordInfo;
    this.cacheCheckboxWordSound = cacheCheckboxWordSound;
    this.cacheLayoutListening = cacheLayoutListening;
    this.cacheLayoutOthers = cacheLayoutOthers;
    this.cacheLayoutWordInfo = cacheLayoutWordInfo;
    this.cacheLayoutWordSound = cacheLayoutWordSound;
    this.cacheToolbar = cacheToolbar;
    this.cacheTxtListening = cacheTxtListening;
    this.cacheTxtOthers = cacheTxtOthers;
    this.cacheTxtWordInfo = cacheTxtWordInfo;
    this.cacheTxtWordSound = cacheTxtWordSound;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout rather than plain View, so callers can
   * use layout methods without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from, and the root's
   * layout attributes have nothing to apply to until some container adds it.
   */
  public static FragmentClearCacheBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentClearCacheBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; passing parent still lets it build matching layout params. Adding the
    // view by hand afterwards keeps root pointing at the layout, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_clear_cache, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  public static FragmentClearCacheBinding bind(View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. Because of this, the order of the lookups decides which id is reported when
      // several are missing.
      id = R.id.buttonConfirm;
      // A view of another type under this id fails the cast with ClassCastException before the
      // null check. A null result from findChildViewById counts as missing.
      ColorButton buttonConfirm = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.cacheCheckboxListening;
      AppCompatCheckBox cacheCheckboxListening = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxListening == null) {
        break missingId;
      }

      id = R.id.cacheCheckboxOthers;
      AppCompatCheckBox cacheCheckboxOthers = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxOthers == null) {
        break missingId;
      }

      id = R.id.cacheCheckboxWordInfo;
      AppCompatCheckBox cacheCheckboxWordInfo = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxWordInfo == null) {
        break missingId;
      }

      id = R.id.cacheCheckboxWordSound;
      AppCompatCheckBox cacheCheckboxWordSound = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxWordSound == null) {
        break missingId;
      }

      id = R.id.cacheLayoutListening;
      RelativeLayout cacheLayoutListening = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutListening == null) {
        break missingId;
      }

      id = R.id.cacheLayoutOthers;
      RelativeLayout cacheLayoutOthers = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutOthers == null) {
        break missingId;
      }

      id = R.id.cacheLayoutWordInfo;
      RelativeLayout cacheLayoutWordInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutWordInfo == null) {
        break missingId;
      }

      id = R.id.cacheLayoutWordSound;
      RelativeLayout cacheLayoutWordSound = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutWordSound == null) {
        break missingId;
      }

      id = R.id.cacheToolbar;
      MyToolbar cacheToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (cacheToolbar == null) {
        break missingId;
      }

      id = R.id.cacheTxtListening;
      TextView cacheTxtListening = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtListening == null) {
        break missingId;
      }

      id = R.id.cacheTxtOthers;
      TextView cacheTxtOthers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtOthers == null) {
        break missingId;
      }

      id = R.id.cacheTxtWordInfo;
      TextView cacheTxtWordInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtWordInfo == null) {
        break missingId;
      }

      id = R.id.cacheTxtWordSound;
      TextView cacheTxtWordSound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtWordSound == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new FragmentClearCacheBinding((LinearLayout) rootView, buttonConfirm,
          cacheCheckboxListening, cacheCheckboxOthers, cacheCheckboxWordInfo,
          cacheCheckboxWordSound, cacheLayoutListening, cacheLayoutOthers, cacheLayoutWordInfo,
          cacheLayoutWordSound, cacheToolbar, cacheTxtListening, cacheTxtOthers, cacheTxtWordInfo,
          cacheTxtWordSound);
    }
    // Example: if buttonConfirm is found but cacheCheckboxListening is not, id still holds
    // R.id.cacheCheckboxListening, getResourceName yields a name in the form
    // package:id/cacheCheckboxListening, and that name ends the message. getResourceName itself
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
