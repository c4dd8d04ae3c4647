package com.zenlazo.learn.common.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.result.Result2
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.network.AppException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a server call in the view model's scope. A reply with the success code is passed on; a
 * reply with another code becomes AppException(code, msg), a call that fails AppException(-1, …).
 * With a [loadingMessage] the screen shows its loading dialog until the call ends.
 */
private fun <T> BaseViewModel.call(
    block: suspend () -> ApiResponse<T>,
    loadingMessage: String?,
    success: suspend (ApiResponse<T>) -> Unit,
    error: (AppException) -> Unit,
): Job = viewModelScope.launch {
    if (loadingMessage != null) uiState().message.value = loadingMessage
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null.also { error(e as? AppException ?: AppException(-1, e.message ?: e.toString(), e)) }
    }
    if (loadingMessage != null) uiState().loading.value = false
    if (response == null) return@launch
    if (response.isSuccess) success(response) else error(AppException(response.code, response.msg))
}

/** The reply itself goes to [success] (paged lists read its lastPage). */
fun <T> BaseViewModel.launchRequest(
    request: suspend () -> ApiResponse<T>,
    success: (ApiResponse<T>) -> Unit,
    error: (AppException) -> Unit = {},
): Job = call(request, null, { success(it) }, error)

/** The outcome goes into [response] as Result2.Success(data) or Result2.Error. */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> ApiResponse<T>,
    response: MutableLiveData<Result2<T>>,
    loadingMessage: String? = null,
): Job = request(block, response, loadingMessage = loadingMessage)

/**
 * As [launchRequest] into a state; [localBlock] first gets the data (to keep it locally) and the
 * success is posted only when it returns true.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    state: MutableLiveData<Result2<T>>,
    localBlock: suspend (T?) -> Boolean = { true },
    loadingMessage: String? = null,
): Job = call(block, loadingMessage, {
    if (localBlock(it.data)) state.value = Result2.Success(it.data as T)
}, { state.value = Result2.Error(it) })

/** The data goes to [success], a failure to [error]. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    loadingMessage: String? = null,
): Job = call(block, loadingMessage, { success(it.data as T) }, error)

/** A collect call: [localBlock] updates the local copy before [success] runs. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.requestCollect(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    localBlock: suspend (T?) -> Boolean = { true },
): Job = call(block, null, { if (localBlock(it.data)) success(it.data as T) }, error)

fun <T> BaseViewModel.launch(
    block: suspend () -> ApiResponse<T>,
    state: MutableLiveData<Result2<T>>,
    localBlock: suspend (T?) -> Boolean = { true },
): Job = request(block, state, localBlock)

fun <T> BaseViewModel.requestToLiveData(
    request: suspend () -> ApiResponse<T>,
    result: MutableLiveData<Result2<T>>,
): Job = request(request, result)

fun <T> BaseViewModel.launchRequestWithCallbacks(
    request: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job = request(request, success, error)

fun <T> BaseViewModel.requestWithCallbacks(
    request: suspend () -> ApiResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
): Job = request(request, onSuccess, onError)

/** Screen side: a success gives its data to [onSuccess], an error to [onError]; loading is shown by the view model. */
fun <T> Fragment.handleResult(
    result: Result2<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
) {
    when (result) {
        is Result2.Success -> onSuccess(result.data)
        is Result2.Error -> onError(result.error)
        is Result2.Loading -> {}
    }
}

fun <T> Fragment.parseState(result: Result2<T>, onSuccess: (T) -> Unit, onError: (AppException) -> Unit = {}) =
    handleResult(result, onSuccess, onError)

fun <T> Fragment.parseResult(result: Result2<T>, onSuccess: (T) -> Unit, onError: (AppException) -> Unit = {}) =
    handleResult(result, onSuccess, onError)

fun <T> Fragment.observeResult(result: Result2<T>, onSuccess: (T) -> Unit, onError: (AppException) -> Unit = {}) =
    handleResult(result, onSuccess, onError)

fun Fragment.nav(): NavController = findNavController()
