package com.afollestad.materialdialogs.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The app's own navigation and dialog helpers that stand under this name (not the library's):
 * the screen's NavController, navigation that ignores a second jump within 500 ms and the shared
 * loading dialog.
 */
object a_2 {
    /** ActivityThread.currentApplication, looked up once (app.util.AppUtils.getOaid). */
    @JvmField
    var a: java.lang.reflect.Method? = null


    /** The shared loading dialog (BaseLoadingFragment builds it, hideLoading dismisses it). */
    var b: MaterialDialog? = null

    /** Time of the last accepted navigation; 0 means none since the screen resumed. */
    var c: Long = 0L

    fun v(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Navigates to [resId]; the callers' last argument marks their defaulted arguments. */
    fun w(controller: NavController, resId: Int, bundle: Bundle? = null, defaults: Int = 0) {
        val now = System.currentTimeMillis()
        if (c != 0L && now - c < 500L) return
        c = now
        controller.navigate(resId, bundle)
    }

    /** The key device ids are cached under: the package's name. */
    fun g(): String = com.zenlazo.learn.common.base.appContext().packageName

    /** [text] encrypted with AES under the MD5 of [key], in Base64. */
    fun i(key: String, text: String): String {
        val secret = javax.crypto.spec.SecretKeySpec(java.security.MessageDigest.getInstance("MD5").digest(key.toByteArray()), "AES")
        val cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(javax.crypto.Cipher.ENCRYPT_MODE, secret) }
        return android.util.Base64.encodeToString(cipher.doFinal(text.toByteArray()), android.util.Base64.NO_WRAP)
    }

    /** The kana detail screen's bridge over its pad, view model, view and player. */
    fun r(fragment: app.base.BaseLoadingFragment<*, *>, hwrView: com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2,
          viewModel: com.zenlazo.learn.app.kana.KanaViewModel, view: com.zenlazo.learn.app.kana.detail.KanaDetailView,
          player: com.zenlazo.learn.app.kana.utils.KanaVoicePlayer) = com.zenlazo.learn.app.kana.detail.KanaDetailBridge(fragment, hwrView, viewModel, view, player)

    /** Reports an internal failure on standard error, with its stack trace. */
    fun z(msg: String, t: Throwable) {
        System.err.println(msg)
        t.printStackTrace()
    }
}

fun NavController.w(resId: Int) = a_2.w(this, resId)

fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) = a_2.w(this, resId, bundle)

fun Fragment.findNavControllerSafety(): NavController = findNavController()
