package kotlinx.coroutines.internal

/** A named marker value that fills arrays (app.util.AppUtils.fillAll); it prints as its name. */
class w_2(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
