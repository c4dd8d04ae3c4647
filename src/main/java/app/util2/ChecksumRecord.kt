package app.util2

/** A text stamped with the device uuid and time, as SpanUtils.buildRecord fills it. */
class ChecksumRecord {
    var id: String? = null
    var uuid: String? = null
    var content: String? = null
    var extra: String? = null
    var timestamp: Long = 0L
    var checksum: Long = 0L
}
