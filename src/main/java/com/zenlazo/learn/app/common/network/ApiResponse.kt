package com.zenlazo.learn.app.common.network

/**
 * The server's reply to every ApiService call: [code] is 200 when the call succeeded, else the
 * server's error code (e.g. 8010 for a lost login, see AccountError), [msg] the message to show,
 * [data] the payload, and [lastPage] the last page of a paged list.
 */
class ApiResponse<out T>(val code: Int = 0, val msg: String = "", val data: T? = null, val lastPage: Int = 0) {

    val isSuccess: Boolean get() = code == SUCCESS

    @JvmName("succeeded")
    fun isSuccess(): Boolean = isSuccess

    companion object {
        const val SUCCESS = 200
    }
}
