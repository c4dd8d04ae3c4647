// Stand-in for RxHttp's request builder (rxhttp.wrapper.param.RxHttp, a class the library's
// annotation processor generates; the library is not served): a GET of one address, for downloads.
package rxhttp.wrapper.param

class RxHttp private constructor(val url: String) {
    companion object {
        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(url)
    }
}
