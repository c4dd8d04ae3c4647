/*
 * Holds typed references to the twelve named children of the item_word_list layout under a
 * ConstraintLayout root, so callers reach them as fields instead of looking them up again. Both
 * inflate overloads end in bind, which resolves every child before the constructor runs. An
 * instance therefore either has all fields set or is never created, and a missing child surfaces
 * as an exception naming it. The object keeps no state beyond these final references; getRoot
 * hands back the root passed to bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.KanaView;

import androidx.viewbinding.ViewBindings;

public final class ItemWordListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type matches the cast applied to the root
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageWordDetail;

  @NonNull
  public final KanaView kanaWord;

  @NonNull
  public final FrameLayout layoutWord;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textTone;

  @NonNull
  public final KanaTextView textWord;

  @NonNull
  public final View viewPlaceHolder;

  @NonNull
  public final View viewWordPlaceHolder;

  /**
   * Only bind calls this, and only after checking every argument against null, so the NonNull
   * markers hold for every instance.
   */
  private ItemWordListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imageEasy, @NonNull ImageView imageWordDetail,
      @NonNull KanaView kanaWord, @NonNull FrameLayout layoutWord, @NonNull TextView textErrorNum,
      @NonNull TextView textInter, @NonNull KanaTextView textKanji, @NonNull TextView textTone,
      @NonNull KanaTextView textWord, @NonNull View viewPlaceHolder,
      @NonNull View viewWordPlaceHolder) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageEasy = imageEasy;
    this.imageWordDetail = imageWordDetail;
    this.kanaWord = kanaWord;
    this.layoutWord = layoutWord;
    this.textErrorNum = textErrorNum;
    this.textInter = textInter;
    this.textKanji = textKanji;
    this.textTone = textTone;
    this.textWord = textWord;
    this.viewPlaceHolder = viewPlaceHolder;
    this.viewWordPlaceHolder = viewWordPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have no container to build params from, and
   * the view is left detached.
   */
  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the view is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.item_word_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all twelve ids, but the root itself must be a
   * ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemWordListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below it.
    missingId: {
      // id is updated before each lookup so that, when a break leaves the block, it still names
      // the view that failed.
      id = R.id.imageCollect;
      // A view found under this id but of another type makes the cast throw ClassCastException
      // instead of reaching the missing-id path.
      ImageView imageCollect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageCollect);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.imageEasy;
      ImageView imageEasy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageEasy);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.imageWordDetail;
      ImageView imageWordDetail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageWordDetail);
      if (imageWordDetail == null) {
        break missingId;
      }

      id = R.id.kanaWord;
      KanaView kanaWord = (KanaView) ViewBindings.findChildViewById(rootView, R.id.kanaWord);
      if (kanaWord == null) {
        break missingId;
      }

      id = R.id.layoutWord;
      FrameLayout layoutWord = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutWord);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.textErrorNum;
      TextView textErrorNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.textErrorNum);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = (TextView) ViewBindings.findChildViewById(rootView, R.id.textInter);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textKanji;
      KanaTextView textKanji = (KanaTextView) ViewBindings.findChildViewById(rootView, R.id.textKanji);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.textTone;
      TextView textTone = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTone);
      if (textTone == null) {
        break missingId;
      }

      id = R.id.textWord;
      KanaTextView textWord = (KanaTextView) ViewBindings.findChildViewById(rootView, R.id.textWord);
      if (textWord == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.viewPlaceHolder);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.viewWordPlaceHolder;
      View viewWordPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.viewWordPlaceHolder);
      if (viewWordPlaceHolder == null) {
        break missingId;
      }

      return new ItemWordListBinding((ConstraintLayout) rootView, imageCollect, imageEasy,
          imageWordDetail, kanaWord, layoutWord, textErrorNum, textInter, textKanji, textTone,
          textWord, viewPlaceHolder, viewWordPlaceHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // imageCollect is found but imageEasy is not, id still holds imageEasy's id and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
