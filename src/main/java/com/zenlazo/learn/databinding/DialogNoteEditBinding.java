/*
 * View binding for the note-edit dialog layout: a note text field, a default checkbox inside its
 * own layout, a title, and cancel and submit texts. Either inflate overload loads the layout
 * without attaching it during inflation, optionally adds it to the parent, and delegates to bind.
 * bind finds the six children by ID in a fixed order and builds the instance only when all of them
 * exist. Otherwise it throws with the first missing view's resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBindings;

// 定义DialogNoteEditBinding类
public final class DialogNoteEditBinding implements ViewBinding {
  // 复选框，用于设置默认笔记
  @NonNull
  public final AppCompatCheckBox checkboxDefault;

  // 文本框，用于编辑笔记
  @NonNull
  public final EditText editNote;

  // 布局，包含默认笔记复选框
  @NonNull
  public final LinearLayout layoutDefault;

  // 文本，用于取消编辑笔记
  @NonNull
  public final TextView textCancel;

  // 文本，用于提交笔记
  @NonNull
  public final TextView textSubmit;

  // 文本，用于显示标题
  @NonNull
  public final TextView textTitle;

  // 根布局
  private final LinearLayout rootView;

  // 构造函数，初始化变量
  private DialogNoteEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxDefault, @NonNull EditText editNote,
      @NonNull LinearLayout layoutDefault, @NonNull TextView textCancel,
      @NonNull TextView textSubmit, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkboxDefault = checkboxDefault;
    this.editNote = editNote;
    this.layoutDefault = layoutDefault;
    this.textCancel = textCancel;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
  }

  // 获取根布局
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // 加载布局
  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 加载布局
  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定根布局
  @NonNull
  public static DialogNoteEditBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; its last value before a break is the one reported.
    int id;
    // Single exit for failures: each null check breaks to here, skipping the return.
    missingId: {
      id = R.id.checkboxDefault;
      AppCompatCheckBox checkboxDefault = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.editNote;
      EditText editNote = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      // layoutDefault and checkboxDefault are each looked up from rootView, so both IDs must exist
      // somewhere under the root, however they are nested.
      id = R.id.layoutDefault;
      LinearLayout layoutDefault = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      TextView textSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all six lookups pass, so a missing child is
      // reported before a wrong root type.
      return new DialogNoteEditBinding((LinearLayout) rootView, checkboxDefault, editNote,
          layoutDefault, textCancel, textSubmit, textTitle);
    }
    // If checkboxDefault is absent, for example, id still holds R.id.checkboxDefault and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
