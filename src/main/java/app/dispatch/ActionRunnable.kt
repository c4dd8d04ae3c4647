package app.dispatch

import A.t_2

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Trace
import android.view.Surface
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.k_2
import androidx.emoji2.text.m_2

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zhpan.bannerview.BannerViewPager

import java.nio.MappedByteBuffer

/**
 * Runs one of several unrelated tasks; action picks the task and the type target is cast to, so
 * each action needs a matching target.
 */
class ActionRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (target as ContentLoadingProgressBar).visibility = View.GONE
            }
            1 -> (target as com.google.android.exoplayer2.source.i_2).u()
            2 -> {
                target as k_2.b_2
                // When h is null nothing is waiting for the result, so the fetch is skipped
                // entirely.
                synchronized(target.d) {
                    if (target.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = target.d()
                    val resultCode: Int = fontInfo.e
                    if (resultCode == 2) {
                        synchronized(target.d) {}
                    }
                    // Any result other than 0 is thrown and so reaches the callback's failure path
                    // below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Builds the emoji metadata from the fetched font file
                    val metadataRepo: m_2 = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? = A.m_2.a.b(target.a, arrayOf(fontInfo), 0)
                        val buffer: MappedByteBuffer? = t_2.e(target.a, fontInfo.a)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        // Each beginSection has its own finally, so both trace sections stay
                        // balanced even when a step throws.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            m_2(typeface, androidx.emoji2.text.l_2.a(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is read again under the lock rather than reused from the first check.
                    synchronized(target.d) {
                        val callback = target.h
                        if (callback != null) {
                            callback.b(metadataRepo)
                        }
                    }
                    target.b()
                } catch (error: Throwable) {
                    // Any Throwable, including the RuntimeExceptions above, is handed to the
                    // callback's a().
                    synchronized(target.d) {
                        val callback = target.h
                        if (callback != null) {
                            callback.a(error)
                        }
                    }
                    // b() runs after either outcome.
                    target.b()
                }
            }
            3 -> (target as PayFragment).accountViewModel.refreshAccount()
            4 -> {
                target as SphericalGLSurfaceView
                val surface: Surface? = target.h
                if (surface != null) {
                    // Listeners get g() only while a surface exists, and before it is released.
                    val iterator = target.a.iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next()
                        listener.g()
                    }
                }
                val surfaceTexture: SurfaceTexture? = target.g
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Nulling both fields makes a later run find nothing to notify or release.
                target.g = null
                target.h = null
            }
            // The banner's loop: on to its next page.
            else -> (target as BannerViewPager<*>).run { currentItem = currentItem + 1 }
        }
    }
}
