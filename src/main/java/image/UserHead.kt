package image

import android.widget.ImageView
import coil.load
import coil.transform.Transformation
import com.zenlazo.learn.R

/** Loads the user's head picture from [url] at [width]x[height] dp, the loading picture meanwhile. */
fun ImageView.setGlideUserHead(url: String, width: Int, height: Int, transformation: Transformation) {
    val density = resources.displayMetrics.density
    load(url) {
        size((width * density).toInt(), (height * density).toInt())
        placeholder(R.drawable.icon_head_image_loading)
        error(R.drawable.icon_head_image_loading)
        transformations(transformation)
    }
}
