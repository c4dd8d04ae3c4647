/*
 * Holds one operation state: loading with a message, success with data, or an AppException error.
 */
package app.result

import com.zenlazo.learn.common.network.AppException

sealed class Result2<out T> {

    data class Loading(val loadingMessage: String) : Result2<Nothing>()

    data class Success<out T>(val data: T) : Result2<T>()

    data class Error(val error: AppException) : Result2<Nothing>()
}
