/*
 * Binds the fragment_exam_question_translation layout, whose root is a LinearLayout, to three
 * child views of stock AndroidX types. inflate creates the tree and passes it to bind. bind
 * resolves recycler, switchTranslate and toolbar in turn and then calls the private constructor. A
 * missing id stops bind with NullPointerException, so a returned binding always has all three
 * fields set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentExamQuestionTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwitchCompat switchTranslate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callable only from bind, once every child lookup has succeeded.
   */
  private FragmentExamQuestionTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwitchCompat switchTranslate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.switchTranslate = switchTranslate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. If attachToParent is true, the root is added to parent,
    // which then must not be null.
    View root = inflater.inflate(R.layout.fragment_exam_question_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block with id still set to that lookup's id, and
    // the lines after the block report it.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switchTranslate;
      SwitchCompat switchTranslate = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens after the child checks and throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentExamQuestionTranslationBinding((LinearLayout) rootView, recycler,
          switchTranslate, toolbar);
    }
    // getResourceName turns the leftover id into a name such as package:id/toolbar, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
