/*
 * Reduces a bitmap to one colour by averaging the red, green and blue of a grid of sampled pixels,
 * about sixteen per side; alpha is ignored.
 */
package graphics

import android.graphics.Bitmap
import android.graphics.Color

/** A picture's average colour, from a grid of sampled pixels. */
object ColorExtractor {

    class BitmapSource(val bitmap: Bitmap)

    fun averageColor(bitmap: Bitmap): Int {
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        /**
         * Integer division sets the stride: a 100x50 bitmap gives steps 6 and 3, sampling 17
         * columns by 17 rows; below 16 pixels the step becomes 1 and every pixel is read.
         */
        val stepX = (bitmap.width / 16).coerceAtLeast(1)
        val stepY = (bitmap.height / 16).coerceAtLeast(1)
        for (x in 0 until bitmap.width step stepX) for (y in 0 until bitmap.height step stepY) {
            val c = bitmap.getPixel(x, y)
            r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++
        }
        /**
         * n is 0 only for a zero width or height; the sums are Long and each average rounds down.
         */
        return if (n == 0L) Color.GRAY else Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }
}
