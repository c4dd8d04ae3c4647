/*
 * View binding for the main activity layout, whose root ConstraintLayout is also exposed as
 * container. inflate loads the layout, optionally adds it to a parent, and passes the view to
 * bind. There are no child lookups, so binding fails only on a null or wrongly typed root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

// 定义 ActivityMainBinding 类，实现 ViewBinding 接口
public final class ActivityMainBinding implements ViewBinding {

   /**
    * Refers to the same view as rootView.
    */
   public final ConstraintLayout container; // 容器布局

   private final ConstraintLayout rootView; // 根布局

   // 初始化方法，接受 rootView 和 container 参数
   private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout container) {
      this.rootView = rootView; // 根布局
      this.container = container; // 容器布局
   }

   // 获取根布局
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView; // 返回根布局
   }

   // 绑定根布局
   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // The explicit check throws a named NullPointerException instead of silently storing a null
      // root.
      if (rootView == null) {
         throw new NullPointerException("rootView"); // 抛出空指针异常
      } else {
         // A root that is not a ConstraintLayout fails here with ClassCastException.
         ConstraintLayout container = (ConstraintLayout)rootView; // 获取容器布局
         return new ActivityMainBinding(container, container); // 返回绑定后的布局
      }
   }

   // 创建布局
   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false); // 调用重载方法
   }

   // 创建布局
   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // The parent only supplies layout parameters. Attaching is done by addView below, which
      // requires a non-null root when attachToRoot is true.
      View view = inflater.inflate(R.layout.activity_main, root, false); // 获取布局
      if (attachToRoot) { // 是否需要添加到根布局
         root.addView(view); // 添加到根布局
      }

      return bind(view); // 返回绑定后的布局
   }
}
