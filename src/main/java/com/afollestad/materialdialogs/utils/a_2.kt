package com.afollestad.materialdialogs.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The app's own helpers that stand in this package (not the library's): the screen's
 * NavController, navigation that ignores a second jump within 500 ms, the shared loading dialog,
 * the device-id key, AES encryption, the kana detail bridge and failure reports.
 */
object AppHelpers {
    /** ActivityThread.currentApplication, looked up once (app.util.AppUtils.getOaid). */
    @JvmField
    var currentApplicationMethod: java.lang.reflect.Method? = null


    /** The shared loading dialog (BaseLoadingFragment builds it, hideLoading dismisses it). */
    var loadingDialog: MaterialDialog? = null

    /** Time of the last accepted navigation; 0 means none since the screen resumed. */
    var lastNavigateTime: Long = 0L

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Navigates to [resId]; the callers' last argument marks their defaulted arguments. */
    fun navigate(controller: NavController, resId: Int, bundle: Bundle? = null, defaults: Int = 0) {
        val now = System.currentTimeMillis()
        if (lastNavigateTime != 0L && now - lastNavigateTime < 500L) return
        lastNavigateTime = now
        controller.navigate(resId, bundle)
    }

    /** The key device ids are cached under: the package's name. */
    fun deviceIdKey(): String = com.zenlazo.learn.common.base.appContext().packageName

    /** [text] encrypted with AES under the MD5 of [key], in Base64. */
    fun aesEncrypt(key: String, text: String): String {
        val secret = javax.crypto.spec.SecretKeySpec(java.security.MessageDigest.getInstance("MD5").digest(key.toByteArray()), "AES")
        val cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(javax.crypto.Cipher.ENCRYPT_MODE, secret) }
        return android.util.Base64.encodeToString(cipher.doFinal(text.toByteArray()), android.util.Base64.NO_WRAP)
    }

    /** The kana detail screen's bridge over its pad, view model, view and player. */
    fun kanaDetailBridge(fragment: app.base.BaseLoadingFragment<*, *>, hwrView: com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2,
                         viewModel: com.zenlazo.learn.app.kana.KanaViewModel, view: com.zenlazo.learn.app.kana.detail.KanaDetailView,
                         player: com.zenlazo.learn.app.kana.utils.KanaVoicePlayer) = com.zenlazo.learn.app.kana.detail.KanaDetailBridge(fragment, hwrView, viewModel, view, player)

    /** Reports an internal failure on standard error, with its stack trace. */
    fun report(msg: String, t: Throwable) {
        System.err.println(msg)
        t.printStackTrace()
    }
}

fun NavController.w(resId: Int) = AppHelpers.navigate(this, resId)

fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) = AppHelpers.navigate(this, resId, bundle)

fun Fragment.findNavControllerSafety(): NavController = findNavController()
