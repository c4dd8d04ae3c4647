/*
 * Launches UCrop from a Fragment with options taken from the constructor: a fixed aspect ratio,
 * circular dimming, and colours read from app resources. The picker calls onStartCrop with the
 * source and destination Uris and the list of items to crop. UCrop then returns its result to the
 * fragment under the given requestCode.
 */
package app.image

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.appContext
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * If either aspect value is 0f, no ratio is forced; circleCrop only switches UCrop's circular
 * dimmed overlay.
 */
class UCropFileEngine(
    @JvmField val cropAspectX: Float,
    @JvmField val cropAspectY: Float,
    @JvmField val circleCrop: Boolean
) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int,
    ) {
        val options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.setCircleDimmedLayer(circleCrop)
        // For example, 1f and 1f locks the frame to a square, while 0f on either side leaves
        // UCrop's default ratio.
        if (cropAspectX != 0f && cropAspectY != 0f) {
            options.withAspectRatio(cropAspectX, cropAspectY)
        }
        options.isCropDragSmoothToCenter(false)
        // GIF and WebP items are excluded from cropping here and also forbidden by the next call.
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidCropGifWebp(true)
        // Multiple-crop mode does not allow the user to skip an item.
        options.isForbidSkipMultipleCrop(true)
        options.setMaxScaleMultiplier(100f)
        // Colours are resolved through appContext() rather than the fragment, so they come from
        // application-level resources.
        options.setStatusBarColor(ContextCompat.getColor(appContext(), R.color.default_level_1_bg))
        options.setToolbarColor(ContextCompat.getColor(appContext(), R.color.default_level_1_bg))
        options.setToolbarWidgetColor(ContextCompat.getColor(appContext(), R.color.default_level_text))
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        UCrop.of(srcUri, destinationUri, dataSource)
            .withOptions(options)
            .start(fragment.requireActivity(), fragment, requestCode)
    }
}
