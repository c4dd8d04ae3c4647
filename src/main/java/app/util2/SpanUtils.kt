/*
 * Groups unrelated helpers: building a checksummed record from a context, loading a theme font for
 * a dialog, creating the bug-tracking holder, applying saved audio effect settings, and building
 * styled text spans. buildRecord fills a ChecksumRecord and hands it to computeChecksum, which
 * must run last because the checksum covers every field set before it. The span helpers take an
 * IntRange whose first and last become the span's start and end, so 0..text.length covers the
 * whole text. The appending helpers add spans to a TextView's existing text instead of replacing
 * it.
 */
package app.util2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.functions.NoArgFunction
import app.util3.DeviceUtils
import bugtrack.BugTrackHolder
import bugtrackcore.BugTrackManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.sdk.m.o0.d_2
import com.zenlazo.learn.app.common.ext.ClickSpan
import textcheck.StringChecks
import java.util.Collections
import java.util.zip.Adler32

object SpanUtils {
    @JvmField
    var record: ChecksumRecord? = null

    @JvmField
    var initialized: Boolean = false

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val lock = Any()

    /**
     * Returns null for a null context or when StringChecks.isBlank accepts the raw string; one
     * trailing newline is trimmed before the raw string becomes content. id is set to the device
     * UUID, and the read and build both run under lock.
     */
    fun buildRecord(context: Context?): ChecksumRecord? {
        if (context != null) {
            synchronized(lock) {
                var raw = d_2.a(context).g()
                if (!StringChecks.isBlank(raw)) {
                    if (raw.endsWith("\n")) {
                        raw = raw.substring(0, raw.length - 1)
                    }
                    val checksumRecord = ChecksumRecord()
                    checksumRecord.id = ""
                    checksumRecord.uuid = ""
                    checksumRecord.content = ""
                    checksumRecord.extra = ""
                    checksumRecord.timestamp = 0L
                    val currentTimeMillis = System.currentTimeMillis()
                    checksumRecord.uuid = DeviceUtils.getDeviceUuid()
                    checksumRecord.id = checksumRecord.uuid
                    checksumRecord.timestamp = currentTimeMillis
                    checksumRecord.extra = ""
                    checksumRecord.content = raw
                    computeChecksum(checksumRecord)
                    return checksumRecord
                }
            }
        }
        return null
    }

    /**
     * Concatenates content, uuid, timestamp, extra and id in that order and stores the Adler-32 of
     * its bytes, so changing the order or any field changes the checksum. A text that
     * StringChecks.isBlank accepts leaves checksum untouched.
     */
    fun computeChecksum(record: ChecksumRecord) {
        val sb = StringBuilder()
        sb.append(record.content)
        sb.append(record.uuid)
        sb.append(record.timestamp)
        sb.append(record.extra)
        sb.append(record.id)
        val text = sb.toString()
        if (!StringChecks.isBlank(text)) {
            val checksum = Adler32()
            checksum.reset()
            checksum.update(text.toByteArray())
            record.checksum = checksum.value
        }
    }

    fun loadThemeFont(dialog: MaterialDialog, attr: Int?): Typeface? {
        var result: Typeface? = null
        val typedArray = dialog.windowContext.theme
            .obtainStyledAttributes(intArrayOf(attr!!))
        try {
            // getResourceId yields 0 when the theme doesn't resolve attr to a resource, and the
            // method then returns null without loading a font; the finally block still recycles
            // the array.
            val int =
                typedArray.getResourceId(0, 0)
            if (int == 0) {
                return null
            }
            try {
                result =
                    ResourcesCompat.getFont(dialog.windowContext, int)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } finally {
            typedArray.recycle()
        }
        return result
    }

    fun obtainInstance(
        appContext: Context?,
        nonFatalApiKey: String?
    ): BugTrackHolder? {
        if (appContext == null) {
            return null
        }
        // The manager is created only inside the class lock and only if none exists yet, so
        // nonFatalApiKey is used by the first call that creates it; later calls get the existing
        // holder.
        if (BugTrackHolder.instance == null) {
            val manager = synchronized(BugTrackManager::class.java) {
                if (BugTrackManager.instance == null) {
                    BugTrackManager.instance =
                        BugTrackManager(appContext, nonFatalApiKey)
                }
                BugTrackManager.instance
            }
            BugTrackHolder.manager = manager
            BugTrackHolder.instance = BugTrackHolder()
        }
        return BugTrackHolder.instance
    }

    fun BassBoost.applyBassBoostSettings(params: String?) {
        if (params == null) {
            return
        }
        val length = params!!.length
        if (length == 0) {
            return
        }
        // params is expected in the form produced by BassBoost.Settings.toString; a malformed
        // string or a rejected setting is printed and ignored. The equalizer and virtualizer
        // helpers below follow the same pattern.
        try {
            setProperties(
                BassBoost.Settings(params)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun Equalizer.applyEqualizerSettings(params: String?) {
        if (params == null) {
            return
        }
        val length = params!!.length
        if (length == 0) {
            return
        }
        try {
            setProperties(
                Equalizer.Settings(params)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun Virtualizer.applyVirtualizerSettings(params: String?) {
        if (params == null) {
            return
        }
        val length = params!!.length
        if (length == 0) {
            return
        }
        try {
            setProperties(
                Virtualizer.Settings(params)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies into a new list before shuffling, so the receiver's order is left unchanged.
     */
    fun <T> Iterable<T>.shuffledCopy(): List<T> = toMutableList().apply { shuffle() }

    fun String.createColoredSpan(range: IntRange, color: Int): SpannableString {
        return SpannableString(this).apply {
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at
            // its end.
            setSpan(
                ForegroundColorSpan(color),
                range.first,
                range.last,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun CharSequence.createSizedSpan(range: IntRange, proportion: Float): SpannableString {
        return SpannableString(this).apply {
            setSpan(
                RelativeSizeSpan(proportion),
                range.first,
                range.last,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun singletonListOf(item: Any?): List<Any?> {
        // The returned list is immutable and holds exactly item, even if it is null.
        return Collections.singletonList<Any?>(item)
    }

    /**
     * 直接上色
     */
    fun TextView.appendColoredText(text: String, color: Int) {
        append(text.createColoredSpan(0..text.length, color))
    }

    /**
     * 可点击
     */
    fun TextView.appendClickableText(str: String, color: Int, noArgFunction: NoArgFunction<Unit>) {
        // LinkMovementMethod lets taps reach clickable spans in the text, and the transparent
        // highlight stops the tapped span from being tinted.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        val range = 0..str.length
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ClickSpan(noArgFunction, color),
            range.first,
            range.last,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        append(spannableString)
    }

    /**
     * 上色并指定字号
     */
    fun appendStyledText(
        textView: TextView,
        text: String,
        color: Int,
        proportion: Float
    ) {
        val range = 0..text.length
        // SpannableString copies the spans of a Spanned source, so the color span survives when
        // the sized span is added over the same range.
        val spannable = text.createColoredSpan(range, color).createSizedSpan(range, proportion)
        textView.append(spannable)
    }

}
