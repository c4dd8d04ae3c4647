/*
 * View binding for the lyrics-edit dialog layout, with three edit fields and confirm and cancel
 * buttons. inflate loads the layout and passes its root to bind. bind finds each of the five
 * children by ID in order and throws, naming the first missing one, if any lookup fails. The root
 * must be a LinearLayout, because bind casts it when building the instance.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

/**
 * 歌词编辑对话框视图绑定类
 */
public final class DialogLyricsEditBinding implements ViewBinding {
  /**
   * 取消按钮
   */
  @NonNull
  public final Button buttonCancel;

  /**
   * 确认按钮
   */
  @NonNull
  public final Button buttonConfirm;

  /**
   * 释义编辑框
   */
  @NonNull
  public final AppCompatEditText editDict;

  /**
   * 假名编辑框
   */
  @NonNull
  public final AppCompatEditText editKana;

  /**
   * 单词编辑框
   */
  @NonNull
  public final AppCompatEditText editWord;

  /**
   * Returned by getRoot; it is the layout's top-level view, not one of the five children.
   */
  private final LinearLayout rootView;

  /**
   * Only bind calls this, and only after all five lookups have succeeded.
   */
  private DialogLyricsEditBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull AppCompatEditText editDict,
      @NonNull AppCompatEditText editKana, @NonNull AppCompatEditText editWord) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editDict = editDict;
    this.editKana = editKana;
    this.editWord = editWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLyricsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLyricsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the result is the layout root itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_lyrics_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLyricsEditBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this block to the exception. Reaching the end of the block
    // means success, via the return.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editDict;
      AppCompatEditText editDict = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editDict == null) {
        break missingId;
      }

      id = R.id.editKana;
      AppCompatEditText editKana = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editKana == null) {
        break missingId;
      }

      id = R.id.editWord;
      AppCompatEditText editWord = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editWord == null) {
        break missingId;
      }

      // Every child is non-null here; a root of another type than LinearLayout fails at this cast.
      return new DialogLyricsEditBinding((LinearLayout) rootView, buttonCancel, buttonConfirm,
          editDict, editKana, editWord);
    }
    // Reached only through a break. For example, if editKana is missing, buttonCancel,
    // buttonConfirm and editDict were found and the message names editKana.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
