package app.format

/** Holds the format a sample stream reads into it (app.media.SampleStream.readData). */
class FormatHolder {
    @JvmField
    var format: Any? = null
}
