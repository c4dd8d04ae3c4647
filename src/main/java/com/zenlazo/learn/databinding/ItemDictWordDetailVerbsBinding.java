/*
 * Holds typed references into one row rooted in a LinearLayout: a nested LinearLayout and a
 * TextView. inflate loads R.layout.item_dict_word_detail_verbs and passes the root to bind. bind
 * resolves layout_verbs, then text_verbs_title, and builds the binding only when both exist.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDictWordDetailVerbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVerbs;

  @NonNull
  public final TextView textVerbsTitle;

  private ItemDictWordDetailVerbsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVerbs, @NonNull TextView textVerbsTitle) {
    this.rootView = rootView;
    this.layoutVerbs = layoutVerbs;
    this.textVerbsTitle = textVerbsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the row itself. When
    // attachToParent is true, the row is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_dict_word_detail_verbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // If layout_verbs is absent, the block ends here and text_verbs_title is never searched, so
      // only one absent id is ever reported.
      id = R.id.layout_verbs;
      LinearLayout layoutVerbs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerbs == null) {
        break missingId;
      }

      id = R.id.text_verbs_title;
      TextView textVerbsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVerbsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is of any class other than LinearLayout.
      return new ItemDictWordDetailVerbsBinding((LinearLayout) rootView, layoutVerbs,
          textVerbsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
