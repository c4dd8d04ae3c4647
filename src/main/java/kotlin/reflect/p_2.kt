package kotlin.reflect

import javax.crypto.Cipher

/** Helpers the app calls under this name. */
object p_2 {
    /** The initialisation vector [iv] for [cipher]: its bytes cut or padded with zeros to the cipher's block size. */
    @JvmStatic
    fun c(cipher: Cipher, iv: String): ByteArray = iv.toByteArray().copyOf(cipher.blockSize)

    /** The MD5 digest of [text] in hex (32 characters). */
    @JvmStatic
    fun Q(text: String): String = app.util.AppUtils.md5Hex(text)
}
