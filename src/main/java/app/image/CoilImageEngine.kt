/*
 * Adapts the picture selector's image-loading hooks to Coil: each load method builds an
 * ImageRequest for the given ImageView and enqueues it on the shared loader from
 * Coil.imageLoader(context). Every load first asks ActivityCompatHelper.assertValidRequest to
 * accept the context and does nothing otherwise. Album covers and grid cells set CENTER_CROP on
 * the view and request fixed decode sizes with a placeholder. Pausing and resuming are no-ops, so
 * requests that are already enqueued keep running.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * Describe: Coil的实现方案
 */
class CoilImageEngine : ImageEngine {

    /**
     * Left empty, so the selector's pause and resume hooks have no effect on requests already
     * enqueued.
     */
    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }

    /**
     * Unlike the other loads, every argument here may be null.
     */
    override fun loadImage(
        context: Context?,
        view: ImageView?,
        url: String?,
        w: Int,
        h: Int
    ) {
        // The null check is also needed because ImageRequest.Builder needs a non-null Context, and
        // it smart-casts context for the lines below.
        if (ActivityCompatHelper.assertValidRequest(context) && context != null) {
            val request = ImageRequest.Builder(context)
                .apply {
                    // A size is set only when both sides are positive, so 0 or -1 leaves sizing to
                    // Coil's default; for example, 300 by 200 decodes toward 300x200.
                    if (w > 0 && h > 0) {
                        size(w, h)
                    }
                    // The url is attached only together with the target view.
                    if (view != null) {
                        data(url)
                        target(view)
                    }
                }
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadAlbumCover(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // The scale type is set on the view before the request is enqueued, so the placeholder
            // and the loaded image both use center crop.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // The radius of 8 is applied to all four corners, and the bitmap is decoded toward
            // 180x180 instead of the view's size.
            val request = ImageRequest.Builder(context)
                .data(url)
                .transformations(RoundedCornersTransformation(8f, 8f, 8f, 8f))
                .size(180, 180)
                .placeholder(R.drawable.image_place_holder)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadGridImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Grid cells use a larger 270x270 decode size and no corner transformation.
            val request = ImageRequest.Builder(context)
                .data(url)
                .size(270, 270)
                .placeholder(R.drawable.image_place_holder)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }
}
