package kotlin.reflect

import android.view.View
import android.widget.Button
import javax.crypto.Cipher

/** Helpers the app calls under this name. */
object p_2 {
    /** Whether the view shows: a button only with a text that is not blank. */
    @JvmStatic
    fun F(view: View): Boolean =
        view.visibility == View.VISIBLE && (view !is Button || view.text.trim().isNotBlank())

    /** The initialisation vector [iv] for [cipher]: its bytes cut or padded with zeros to the cipher's block size. */
    @JvmStatic
    fun c(cipher: Cipher, iv: String): ByteArray = iv.toByteArray().copyOf(cipher.blockSize)

    /** Shows [balloon] above [anchor]. */
    @JvmStatic
    fun N(anchor: View, balloon: com.skydoves.balloon.Balloon) = balloon.showAlignTop(anchor)

    /** The MD5 digest of [text] in hex (32 characters). */
    @JvmStatic
    fun Q(text: String): String = app.util.AppUtils.md5Hex(text)
}
