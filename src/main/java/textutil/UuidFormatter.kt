package textutil

import java.nio.ByteBuffer
import java.util.UUID

object UuidFormatter {
    /** The 16 bytes as a UUID string (8-4-4-4-12 hex digits). */
    fun format(bytes: ByteArray): String {
        val buf = ByteBuffer.wrap(bytes)
        return UUID(buf.long, buf.long).toString()
    }
}
