/*
 * Shared helpers: a factory that maps integer capacity codes to kotlinx coroutine Channels, a file
 * reader, a small file logger, audio header bytes, ARGB blending and view extensions. The logger
 * keeps its directory, file name and tag in mutable fields that setLogConfig must fill before
 * anything is written. writeLog and logException wrap their text in a list and pass it to
 * appendLog. All four logging methods lock on this object, so appends from different threads don't
 * interleave.
 */
package app.media

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.appContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object AppUtils {

    @JvmField
    var logDir = ""
    @JvmField
    var logFileName = ""
    @JvmField
    var logTag = ""

    /**
     * Negative codes select special modes. -2 gives the default buffered size under SUSPEND but
     * capacity 1 with any other policy. -1 is conflated and rejects a non-SUSPEND policy.
     * Int.MAX_VALUE is unlimited and ignores the policy. 0 is rendezvous only under SUSPEND. 1
     * with DROP_OLDEST becomes conflated. Other values pass straight through; for example,
     * createChannel(0, DROP_LATEST) yields a one-slot channel.
     */
    fun <E> createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<E> =
        when (capacity) {
            // buffered
            -2 -> Channel(if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.BUFFERED else 1, onBufferOverflow)
            // conflated
            -1 -> {
                if (onBufferOverflow != BufferOverflow.SUSPEND) throw IllegalArgumentException(
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                )
                Channel(Channel.CONFLATED)
            }
            // unlimited
            Int.MAX_VALUE -> Channel(Channel.UNLIMITED)
            // rendezvous
            0 -> {
                when (onBufferOverflow) {
                    BufferOverflow.SUSPEND -> Channel(Channel.RENDEZVOUS)
                    else -> Channel(1, onBufferOverflow)
                }
            }
            1 -> {
                if (onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                    Channel(Channel.CONFLATED)
                } else {
                    Channel(
                        1,
                        onBufferOverflow
                    )
                }
            }
            else -> {
                Channel(
                    capacity,
                    onBufferOverflow
                )
            }
        }




    /**
     * Returns null only when the file is missing. Lines are concatenated with no separator, so
     * line breaks are lost, and a read error returns whatever was read before it, possibly an
     * empty string.
     */
    fun readFileText(dir: String, fileName: String): String? {
        val sb = StringBuilder()
        var reader: BufferedReader? = null
        try {
            //判断文件是否存在
            val file = File(dir, fileName)
            if (!file.exists()) return null
            //按行读取，并添加至sb
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream(file), "UTF-8"
                )
            )

            while (true) {
                val line: String = reader.readLine() ?: break
                sb.append(line)
            }


        } catch (ignore: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (ignore: Throwable) {
            }
        }
        return sb.toString()
    }

    @Synchronized
    fun writeLog(log1: String) {
        val logs = ArrayList<String>()
        logs.add(log1)
        appendLog(logs)
    }

    @Synchronized
    fun setLogConfig(logDir: String, logFileName: String, logTag: String) {
        this.logDir = logDir
        this.logFileName = logFileName
        this.logTag = logTag
    }

    /**
     * java异常
     *
     * @param throwable 异常
     */
    @Synchronized
    fun logException(throwable: Throwable?) {
        val logs = ArrayList<String>()
        logs.add(
            if (throwable != null) {
                val stringWriter = StringWriter()
                throwable.printStackTrace(PrintWriter(stringWriter))
                stringWriter.toString()
            } else ""
        )
        appendLog(logs)
    }

    /**
     * 日志内容
     *
     * @param logs 日志内容
     */
    @Synchronized
    fun appendLog(logs: ArrayList<String>) {
        // Nothing is logged until both a file name and a tag are set. Each entry is one line
        // holding the tag, with ", " before every log string.
        if (app.util.AppUtils.isBlank(logFileName)) return
        //标记
        if (app.util.AppUtils.isBlank(logTag)) return
        //日志内容
        val sb = StringBuffer()
        //标签
        sb.append(logTag)
        //附加内容
        for (log in logs) {
            sb.append(", $log")
        }
        //换行符
        sb.append("\n")
        //写入文件
        try {
            var file = File(logDir)
            if (!file.exists()) file.mkdirs()
            file = File(logDir, logFileName)
            if (!file.exists()) file.createNewFile()
            val wr: Writer
            // If the new entry would take the file past 50 * 1024, the file is opened without
            // append and overwritten, so it starts over with just this entry.
            if (file.length() + sb.length <= 50 * 1024L) {
                wr = FileWriter(file, true)
            } else {
                wr = FileWriter(file)
            }

            wr.use {
                it.write(sb.toString())
                it.flush()
            }
        } catch (ignore: Exception) {
        }

    }


    fun BottomSheetDialog.setPeekHeight(f1: Float) {
        val behavior = behavior
        // f1 is scaled by screen density and rounded by adding 0.5; for example, 10 at density 3
        // gives 30.5, truncated to 30 px. That value is then added to the size1 dimension.
        val peek = ((f1 * appContext().resources.displayMetrics.density) + 0.5f).toInt()
        behavior.peekHeight = context.resources.getDimensionPixelSize(R.dimen.size1) + peek
    }


    /**
     * 头部构建
     */
    fun buildAudioHeaders(bs: ByteArray): ArrayList<Any> {
        // Bytes 10 and 11 are read as a little-endian unsigned 16-bit value, so the array needs at
        // least 12 bytes. For example, 0x80 and 0xBB give 48000, which encoderDelay scales to
        // 1_000_000_000.
        val sampleRate = (bs[11].toInt() and 0xFF shl 8) or (
                bs[10].toInt() and 0xFF)

        val preroll = 80000000L
        val encoderDelay = sampleRate * 1_000_000_000L / 48000L
        // The list holds the input array, then encoderDelay and preroll, each as an 8-byte array
        // in native byte order.
        val result = ArrayList<Any>(3)
        result.add(bs)
        result.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(encoderDelay).array())
        result.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preroll).array())
        return result
    }


    //颜色混合，前一个颜色，渐变系数，后一个颜色
    fun blendColor(c1: Int, r: Float, c2: Int) =
        (c1 shr 24 and 0xFF).let { a1 ->
            (c1 shr 16 and 0xFF).let { r1 ->
                (c1 shr 8 and 0xFF).let { g1 ->
                    (c1 and 0xFF).let { b1 ->
                        (a1 + ((c2 shr 24 and 0xFF) - a1).times(r).toInt()).shl(24) or
                                (r1 + ((c2 shr 16 and 0xFF) - r1).times(r).toInt()).shl(16) or
                                (g1 + ((c2 shr 8 and 0xFF) - g1).times(r).toInt()).shl(8) or
                                // Each ARGB channel moves from c1 toward c2 by the fraction r and
                                // is truncated toward zero; for example, alpha 0x00 to 0xFF at r =
                                // 0.5 gives 127. Channels stay within 0..255 only when r is in
                                // 0..1.
                                b1 + ((c2 and 0xFF) - b1).times(r).toInt()
                    }
                }
            }
        }


    fun DialogActionButtonLayout?.hasVisibleActions(): Boolean {
        if (this == null) return false
        // A null layout counts as having no actions. The checkbox prompt counts only when it is
        // visible and has non-blank text, since && binds before ||.
        return visibleButtons.isNotEmpty() || checkBoxPrompt.visibility == android.view.View.VISIBLE && checkBoxPrompt.text.isNotBlank()
    }

    fun AppCompatImageButton.startAnimation() {
        if (drawable is AnimationDrawable) {
            (drawable as AnimationDrawable).start()
        }
    }


    fun ImageView.stopAnimation() {
        if (drawable is AnimationDrawable) {
            (drawable as AnimationDrawable).apply {
                stop()
                // Rewinds to the first frame after stopping, so the view shows its initial image.
                selectDrawable(0)
            }
        }
    }
    /**
     * Same steps as stopAnimation, limited to AppCompatImageButton receivers.
     */
    fun AppCompatImageButton.resetAnimation() {
        if (drawable is AnimationDrawable) {
            (drawable as AnimationDrawable).apply {
                stop()
                selectDrawable(0)
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

}
