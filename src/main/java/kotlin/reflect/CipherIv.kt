package kotlin.reflect

import javax.crypto.Cipher

/** The initialisation vector of the app's ciphers. */
object CipherIv {
    /** The initialisation vector [iv] for [cipher]: its bytes cut or padded with zeros to the cipher's block size. */
    @JvmStatic
    fun ivBytes(cipher: Cipher, iv: String): ByteArray = iv.toByteArray().copyOf(cipher.blockSize)
}
