/*
 * Bundles unrelated helpers in one open class. The instance methods answer the OaidProvider and
 * SampleStream contracts: an OAID lookup through a content provider, and a sample stream that
 * reports end of stream on every read. The companion members are static on the JVM and share no
 * state with instances or with each other. They cover argument checks, type classification,
 * encrypted identifier caching, drawable-to-bitmap rendering and date format building.
 * drawableToBitmap returns the drawable's own bitmap when it already fits, and otherwise draws the
 * drawable into a new bitmap sized with coil's size multiplier.
 */
package app.device

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.format.FormatHolder
import app.media.SampleStream
import deviceid.OaidProvider
import app.util.AppUtils
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

open class DeviceInfoHelper : OaidProvider, SampleStream {

    /**
     * Returns the first row's value of that column, or null when context is null, the query gives
     * no cursor, or the cursor has no rows.
     */
    override fun getOaid(context: Context?): String? {
        context ?: return null

        var oaid: String? = null
        val cursor =
            context.contentResolver.query(
                Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid"),
                null,
                null,
                null,
                null
            )
        cursor?.let {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }

        return oaid
    }

    /**
     * Always ready, since readData never waits for data.
     */
    override fun isReady(): Boolean = true

    override fun readData(
        formatHolder: FormatHolder?,
        buffer: DecoderInputBuffer,
        readFlags: Int
    ): Int {
        // Every call marks the buffer as end of stream without writing any sample data, so a
        // reader sees this stream end at once; formatHolder and readFlags are ignored.
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        return C.RESULT_BUFFER_READ
    }

    /**
     * Nothing is ever skipped, so the skipped count is always 0.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun maybeThrowError() {}

    companion object {

        /**
         * Checks if the type is a primitive, a boxed primitive, String or Void.
         */
        @JvmStatic
        fun isSimpleType(type: Class<*>): Boolean {
            return (type.isPrimitive
                    || type == String::class.java
                    || type == Int::class.javaObjectType
                    || type == Long::class.javaObjectType
                    || type == Double::class.javaObjectType
                    || type == Float::class.javaObjectType
                    || type == Boolean::class.javaObjectType
                    || type == Short::class.javaObjectType
                    || type == Char::class.javaObjectType
                    || type == Byte::class.javaObjectType
                    || type == Void::class.java)
        }

        /**
         * Encrypts value with the device-id key and writes it under umidtk via CacheWriter. The
         * companion's lock serializes concurrent calls, and a null context writes nothing. Any
         * Throwable from encryption or writing is swallowed, so callers get no failure signal.
         */
        @JvmStatic
        @Synchronized
        fun cacheUmid(context: Context?, value: String) {
            if (!AppUtils.isBlank("xxxwww_v2")) {
                if (!AppUtils.isBlank("umidtk")) {
                    context ?: return
                    try {
                        // This local shadows the parameter, so the map holds the ciphertext rather
                        // than the raw value.
                        val value =
                            com.afollestad.materialdialogs.utils.AppHelpers.aesEncrypt(
                                com.afollestad.materialdialogs.utils.AppHelpers.deviceIdKey(),
                                value
                            )

                        val map = HashMap<String, String>()
                        map["umidtk"] = value

                        CacheWriter.write(
                            context,
                            "xxxwww_v2",
                            map
                        )
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }

        /**
         * A null message becomes the text "null" through the string template, while checkNotNull
         * passes its message through unchanged.
         */
        @JvmStatic
        fun checkArgument(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException("$message")
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            requiredConfig: Bitmap.Config?,
            dstSize: Size,
            scale: Scale,
            allowInexactSize: Boolean
        ): Bitmap {
            // Fast path: reuse the drawable's own bitmap when config and size already fit
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null config, or HARDWARE on API 26 and above, is replaced by ARGB_8888, the
                // same rule outConfig uses below, so the reused and the newly drawn bitmap follow
                // one config choice.
                val sourceConfig = requiredConfig
                    .takeIf {
                        requiredConfig != null &&
                                (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                                        requiredConfig != Bitmap.Config.HARDWARE)
                    }
                    ?: Bitmap.Config.ARGB_8888
                if (bitmap.config == sourceConfig) {
                    // With inexact sizes allowed, a matching config alone is enough to reuse the
                    // bitmap, whatever dstSize asks for.
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    // Size.ORIGINAL uses the bitmap's own dimensions, which gives a multiplier of
                    // 1.0 and so reuse.
                    val dstWidth = if (dstSize == Size.ORIGINAL) bitmap.width else dstSize.width.toPx(scale)
                    val dstHeight = if (dstSize == Size.ORIGINAL) bitmap.height else dstSize.height.toPx(scale)

                    val multiplier = DecodeUtils.computeSizeMultiplier(
                        srcWidth = bitmapWidth,
                        srcHeight = bitmapHeight,
                        dstWidth = dstWidth,
                        dstHeight = dstHeight,
                        scale = scale
                    )
                    // Example: a 200x100 bitmap and a 100x100 target give width ratio 0.5 and
                    // height ratio 1.0; FIT takes the minimum, 0.5, so a new bitmap is drawn,
                    // while FILL takes the maximum, 1.0, so the bitmap is returned as is.
                    if (multiplier == 1.0) {
                        return bitmap
                    }
                }
            }

            val safeDrawable = drawable.mutate()
            // Drawables that report an intrinsic size of 0 or less are drawn at a 512 pixel
            // fallback in that dimension.
            val intrinsicWidth = ((safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth)
                .takeIf { it > 0 } ?: 512
            val intrinsicHeight = ((safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight)
                .takeIf { it > 0 } ?: 512

            val multiplier = DecodeUtils.computeSizeMultiplier(
                srcWidth = intrinsicWidth,
                srcHeight = intrinsicHeight,
                dstWidth = if (dstSize == Size.ORIGINAL) intrinsicWidth else dstSize.width.toPx(scale),
                dstHeight = if (dstSize == Size.ORIGINAL) intrinsicHeight else dstSize.height.toPx(scale),
                scale = scale
            )
            // Example: intrinsic 512x512 with a 256x128 target and FIT gives min(0.5, 0.25) =
            // 0.25, so the output is 128x128.
            val outWidth = (multiplier * intrinsicWidth).roundToInt()
            val outHeight = (multiplier * intrinsicHeight).roundToInt()

            val outConfig = requiredConfig
                .takeUnless {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            requiredConfig == Bitmap.Config.HARDWARE
                }
                ?: Bitmap.Config.ARGB_8888

            val bitmap = Bitmap.createBitmap(outWidth, outHeight, outConfig)
            // The bounds are saved here and restored after drawing, so the caller's drawable keeps
            // its layout while being stretched over the whole new bitmap.
            val bounds = safeDrawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom

            safeDrawable.setBounds(0, 0, outWidth, outHeight)
            safeDrawable.draw(Canvas(bitmap))

            safeDrawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        /**
         * Styles 0 to 3 follow the java.text.DateFormat FULL, LONG, MEDIUM and SHORT values. The
         * date and time patterns are joined by a space, and time styles FULL and LONG both add the
         * zone. Example: (2, 3) gives "MMM d, yyyy h:mm a". Any other style throws
         * IllegalArgumentException, and Locale.US fixes month and day names whatever the device
         * locale.
         */
        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder: StringBuilder = StringBuilder()
            var pattern: String
            when (dateStyle) {
                0 -> {
                    pattern = "EEEE, MMMM d, yyyy"
                }

                1 -> {
                    pattern = "MMMM d, yyyy"
                }

                2 -> {
                    pattern = "MMM d, yyyy"
                }

                3 -> {
                    pattern = "M/d/yy"
                }

                else -> {
                    throw IllegalArgumentException("Unknown DateFormat style: ${dateStyle}")
                }
            }
            builder.append(pattern)
            builder.append(" ")

            when (timeStyle) {
                0,
                1 -> {
                    pattern = "h:mm:ss a z"
                }

                2 -> {
                    pattern = "h:mm:ss a"
                }

                3 -> {
                    pattern = "h:mm a"
                }

                else -> {
                    throw IllegalArgumentException("Unknown DateFormat style: ${timeStyle}")
                }
            }

            builder.append(pattern)
            return SimpleDateFormat(builder.toString(), Locale.US)
        }
    }

}
