/*
 * View binding for the error screen layout. inflate loads the layout and hands it to bind, which
 * looks up the restart text, a second text view and the toolbar under the root. If any of them is
 * absent, bind throws with that view's resource name. The root ConstraintLayout serves as both the
 * root and llError.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBindings;

// 定义ActivityErrorBinding类，实现ViewBinding接口

public final class ActivityErrorBinding implements ViewBinding {
   /**
    * The same object as the root view, because bind passes the root for both.
    */
   public final ConstraintLayout llError;
   
   public final TextView textRestart;
   
   public final TextView textView7;
   
   public final MyToolbar toolbar;
   
   private final ConstraintLayout rootView;

   // 初始化变量
   private ActivityErrorBinding(ConstraintLayout rootView, ConstraintLayout llError, TextView textRestart, TextView textView7, MyToolbar toolbar) {
      this.rootView = rootView; // 根布局
      this.llError = llError; // 错误布局
      this.textRestart = textRestart; // 重启文本
      this.textView7 = textView7; // 文本7
      this.toolbar = toolbar; // 工具栏
   }

   // 获取根布局
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView; // 返回根布局
   }

   // 绑定布局
   @NonNull
   public static ActivityErrorBinding bind(@NonNull View rootView) {
      // The root is cast directly, so bind needs a ConstraintLayout root; any other view type
      // throws ClassCastException here.
      ConstraintLayout llError = (ConstraintLayout)rootView; // 错误布局
      // id always holds the ID being looked up, so after a failed lookup it names the missing view
      // for the exception below.
      int id = R.id.textRestart; // 重启文本
      TextView textRestart = ((TextView)ViewBindings.findChildViewById(rootView, R.id.textRestart)); // 重启文本
      if (textRestart != null) {
         id = R.id.textView7; // 文本7
         TextView textView7 = ((TextView)ViewBindings.findChildViewById(rootView, R.id.textView7)); // 文本7
         if (textView7 != null) {
            id = R.id.toolbar; // 工具栏
            MyToolbar toolbar = ((MyToolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar)); // 工具栏
            if (toolbar != null) {
               return new ActivityErrorBinding(llError, llError, textRestart, textView7, toolbar);
            }
         }
      }

      // Reached only when a lookup returned null. The message carries the full resource name, of
      // the form package:id/textView7.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // 创建布局
   @NonNull
   public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   // 创建布局
   @NonNull
   public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // The view is inflated unattached and then added manually, so a true attachToRoot requires a
      // non-null root.
      View view = inflater.inflate(R.layout.activity_error, root, false);
      if (attachToRoot) {
         root.addView(view);
      }

      return bind(view);
   }
}
