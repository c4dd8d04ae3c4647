/*
 * Base for a pending image load aimed at an ImageView, holding the request, its cache key and
 * cancel and replay flags. The view is held weakly and tied to Picasso's reference queue, so a
 * collected view can be traced back to its action; subclasses define how a finished bitmap or a
 * failure is applied.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class ImageAction<T> {
  public final Picasso picasso;
  public final Request request;
  public final ViewReference<ImageView> viewReference;
  public final String key;
  public final ImageAction<?> target;
  public boolean cancelled;
  public boolean willReplay;

  public ImageAction(Picasso picasso, ImageView target, Request request, String key) {
    this.picasso = picasso;
    this.request = request;
    // Registering with picasso.referenceQueue makes the collector enqueue this reference once the
    // ImageView is gone, and the action field on it identifies the abandoned load.
    this.viewReference = new ViewReference<>(this, target, picasso.referenceQueue);
    this.key = key;
    // target always points back to this action itself.
    this.target = this;
  }

  public void cancel() {
    cancelled = true;
  }

  public final T getTarget() {
    // Returns null once the ImageView has been collected; the cast to T is unchecked.
    return viewReference == null ? null : (T) viewReference.get();
  }

  public abstract void complete(Bitmap result, Picasso.LoadedFrom from);

  public abstract void error();

  public static final class ViewReference<M> extends WeakReference<M> {
    public final ImageAction action;

    public ViewReference(ImageAction action, M referent, ReferenceQueue<? super M> q) {
      super(referent, q);
      this.action = action;
    }
  }
}
