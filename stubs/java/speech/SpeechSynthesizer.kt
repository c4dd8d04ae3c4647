/*
 * Plain stand-in for the speech synthesis service that the translate and segment screens' play
 * buttons speak through with the server's TTS token (appKey and accessToken): no voice is
 * rendered. A text is answered with a placeholder clip, a WAV file of silence as long as the text
 * (a tenth of a second a character), which the app's voice player plays like any voice file.
 */
package speech

import java.io.File

object SpeechSynthesizer {

    private const val RATE = 8000

    /** Writes the clip of [text] to [out] and gives it; without a key and a token nothing is spoken. */
    fun synthesize(appKey: String, accessToken: String, text: String, out: File): File {
        require(appKey.isNotEmpty() && accessToken.isNotEmpty()) { "no speech token" }
        val samples = RATE / 10 * text.length.coerceAtLeast(1)
        val head = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + samples); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(RATE); putInt(RATE); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(samples)
        }
        out.parentFile?.mkdirs()
        out.writeBytes(head.array() + ByteArray(samples) { 0x80.toByte() })
        return out
    }
}
