package byteutil

object ByteConverter {
    /** The int as 4 bytes, high byte first. */
    fun intToBytes(value: Int): ByteArray =
        byteArrayOf((value ushr 24).toByte(), (value ushr 16).toByte(), (value ushr 8).toByte(), value.toByte())
}
