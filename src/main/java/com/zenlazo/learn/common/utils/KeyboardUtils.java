/*
 * Static helpers that hide, show and query the soft keyboard through the InputMethodManager taken
 * from AppKtx.application. Hiding needs a view's window token, so hideSoftInputForActivity
 * supplies a focused view when the window has none.
 */
package com.zenlazo.learn.common.utils;

import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zenlazo.learn.common.base.AppKtx;

/*
 * 说明：软键盘显示与隐藏工具类
 */
 public final class KeyboardUtils {
     public static int inputState;
     /**
      * Does nothing if the input method service is unavailable; the view only supplies its window
      * token.
      */
     public static void hideSoftInput(View view) {
         InputMethodManager inputMethodManager = (InputMethodManager)AppKtx.application.getSystemService("input_method");
         if (inputMethodManager != null) {
             inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
         }
     }

     public static void hideSoftInputForActivity(FragmentActivity activity) {
         Window window = activity.getWindow();
         View focusView = window.getCurrentFocus();
         // With no focused view, the method reuses a tagged view in the decor view. On the first
         // call it adds a zero-sized EditText to the decor instead, and the tag keeps later calls
         // from adding another one.
         if (focusView == null) {
             View decorView = window.getDecorView();
             focusView = decorView.findViewWithTag("keyboardTagView");
             if (focusView == null) {
                 focusView = new EditText(window.getContext());
                 focusView.setTag("keyboardTagView");
                 ((ViewGroup)decorView).addView(focusView, 0, 0);
             }

             // The view takes focus before the hide call, so the token passed on belongs to the
             // focused window content.
             focusView.requestFocus();
         }

         hideSoftInput(focusView);
     }

     public static boolean isKeyboardActive() {
         Object service = AppKtx.application.getSystemService("input_method");
         return ((InputMethodManager)service).isActive();
     }

     public static void showSoftInput(View view) {
         InputMethodManager inputMethodManager = (InputMethodManager)AppKtx.application.getSystemService("input_method");
         if (inputMethodManager != null) {
             // The view is made focusable first because requestFocus does not succeed on views
             // that cannot take focus.
             view.setFocusable(true);
             view.setFocusableInTouchMode(true);
             view.requestFocus();
             ResultReceiver resultReceiver = new ResultReceiver(new Handler());
             inputMethodManager.showSoftInput(view, 0, resultReceiver);
             inputMethodManager.toggleSoftInput(2, 1);
         }
     }
 }
