package app.network.retrofit

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import coil.memory.MemoryCache
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.util3.b_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import r0.d_2
import r0.e_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Shared callback whose role depends on the wrapped [continuation]: a coroutine continuation
 * for Retrofit calls, a weak memory cache for the memory cache calls, or a snackbar for insets.
 */
class ContinuationCallback(
    @JvmField val continuation: Any?
) : OnApplyWindowInsetsListener, d_2, Callback<Any?> {

    // Retrofit callback start
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // The continuation is resumed exactly once on every path below: with the body, or with an
        // exception.
        val success = response.isSuccessful
        val cont = continuation as CancellableContinuation<Any?>
        if (success) {
            val body = response.body()
            if (body == null) {
                // The Invocation tag names the interface method in the error message. If the tag
                // is absent, the !! throws inside this callback and the continuation is never
                // resumed.
                val invocation = Invocation::class.java.cast(call.request().tag(Invocation::class.java))!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            '.'.toString() +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                cont.resumeWithException(e)
            } else {
                cont.resume(body)
            }
        } else {
            // A response that is not a success always resumes with HttpException, whatever its
            // body.
            cont.resumeWithException(HttpException(response))
        }
    }

    /**
     * Transport or conversion failures pass through unchanged as the coroutine's exception.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (continuation as CancellableContinuation<Any?>).resumeWithException(t)
    }
    // Retrofit callback end


    // Memory cache start: keeps nothing itself and hands bitmaps on to the wrapped cache
    override fun c(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any?>
    ) {
        // The size is computed here, and the entry is stored only in the wrapped cache.
        val size = b_2.e(bitmap)
        (continuation as e_2).c(key, bitmap, extras, size)
    }

    /**
     * Lookups here always miss, and trimming at any level does nothing, because nothing is held
     * locally.
     */
    override fun a(key: MemoryCache.Key): MemoryCache.Value? = null
    override fun b(level: Int) {}
    // Memory cache end


    // Window insets start
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Three inset values are copied onto the bar before f() runs, so f() sees the new values.
        val bar = continuation as BaseTransientBottomBar<*>
        bar.h = insets.a()
        bar.i = insets.b()
        bar.j = insets.c()
        bar.f()
        // The same insets object is returned, so dispatch continues with it.
        return insets
    }
    // Window insets end
}
