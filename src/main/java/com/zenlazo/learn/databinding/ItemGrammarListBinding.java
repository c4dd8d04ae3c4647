/*
 * Typed access to the item_grammar_list layout: a ConstraintLayout root with an ImageView and six
 * TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the seven children in a fixed order and constructs the binding only when all are found. A
 * missing child stops the search and throws a NullPointerException naming its id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGrammarListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout. bind casts the given root to that type, failing
   * for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textConnection;

  @NonNull
  public final TextView textGrammar;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textTime;

  /**
   * Six parameters share the TextView type, so their positional order is the only thing tying each
   * view to its field. bind passes them in declaration order.
   */
  private ItemGrammarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textConnection,
      @NonNull TextView textGrammar, @NonNull TextView textInter, @NonNull TextView textLevel,
      @NonNull TextView textNo, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textNo = textNo;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root itself for bind. A non-null parent
    // only lends layout parameters, and attachment is done below by addView.
    View root = inflater.inflate(R.layout.item_grammar_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Any break out of this label jumps to the error path with
    // that id.
    missingId: {
      id = R.id.imageCollect;
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageCollect);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.textConnection;
      TextView textConnection = (TextView) ViewBindings.findChildViewById(rootView, R.id.textConnection);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.textGrammar;
      TextView textGrammar = (TextView) ViewBindings.findChildViewById(rootView, R.id.textGrammar);
      if (textGrammar == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, R.id.textInter);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textLevel;
      TextView textLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textLevel);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.textNo;
      TextView textNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNo);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTime);
      if (textTime == null) {
        break missingId;
      }

      return new ItemGrammarListBinding((ConstraintLayout) rootView, imageCollect, textConnection,
          textGrammar, textInter, textLevel, textNo, textTime);
    }
    // Example: if imageCollect and textConnection are found but textGrammar is not, id is
    // R.id.textGrammar and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
