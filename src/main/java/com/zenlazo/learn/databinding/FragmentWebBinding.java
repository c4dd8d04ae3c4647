/*
 * Gives typed access to the web page layout: a close image, a progress bar, a MyToolbar and a
 * WebView under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.fragment_web and pass its root to bind. bind returns a binding only when all four views
 * are found, and otherwise throws a NullPointerException naming the first one absent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/** The web screen: toolbar with a close button, page progress and the page. */
public final class FragmentWebBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ImageView webImgClose;

   public final ProgressBar webProgress;

   public final MyToolbar webToolbar;

   public final WebView webView;

   private FragmentWebBinding(LinearLayout rootView, ImageView webImgClose, ProgressBar webProgress, MyToolbar webToolbar, WebView webView) {
      this.rootView = rootView;
      this.webImgClose = webImgClose;
      this.webProgress = webProgress;
      this.webToolbar = webToolbar;
      this.webView = webView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Checks the views in this order: webImgClose, webProgress, webToolbar, webView.
    */
   @NonNull
   public static FragmentWebBinding bind(@NonNull View rootView) {
      // Nested ifs stand in for a labelled block: id is updated before each lookup, so when a test
      // fails and control falls out to the throw, id is the view that was missing; without
      // webProgress the message names webProgress even if webView is absent too.
      int id = R.id.webImgClose;
      ImageView webImgClose = ViewBindings.findChildViewById(rootView, id);
      if (webImgClose != null) {
         id = R.id.webProgress;
         ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
         if (webProgress != null) {
            id = R.id.webToolbar;
            MyToolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
            if (webToolbar != null) {
               id = R.id.webView;
               WebView webView = ViewBindings.findChildViewById(rootView, id);
               if (webView != null) {
                  // Reached only when all four lookups succeed; the cast throws ClassCastException
                  // if the layout root is not a LinearLayout.
                  return new FragmentWebBinding((LinearLayout) rootView, webImgClose, webProgress, webToolbar, webView);
               }
            }
         }
      }
      // getResourceName gives the full name, of the form package:id/webView, for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Attach false keeps bind working on the inflated view itself; root is marked nullable, but
      // when attachToRoot is true it must not be null, or addView throws.
      View view = inflater.inflate(R.layout.fragment_web, root, false);
      if (attachToRoot) {
         root.addView(view);
      }
      return bind(view);
   }
}
