package com.zenlazo.learn.common.network

/**
 * A failed request as the screens see it: the server's code (or -1 for a local failure) and a
 * message to show.
 */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)
