package app.media

import app.format.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer

/** A stream of media samples that a player reads into buffers. */
interface SampleStream {
    fun isReady(): Boolean

    /** Reads the next sample (or format) and returns what was read (C.RESULT_*). */
    fun readData(formatHolder: FormatHolder?, buffer: DecoderInputBuffer, readFlags: Int): Int

    /** Skips samples up to [positionUs]; returns how many. */
    fun skipData(positionUs: Long): Int

    fun maybeThrowError()
}
