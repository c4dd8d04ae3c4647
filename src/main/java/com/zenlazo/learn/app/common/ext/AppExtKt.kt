/*
 * Gates a NavController action on login and membership state from AccountHelper, shows
 * MaterialDialog prompts from a Fragment, and shows toasts through ToastFactory. Dialog button
 * actions are wrapped by PositiveActionListener or NegativeActionListener, with do-nothing objects
 * as defaults. The four toast helpers share one rule for choosing a custom or system toast, based
 * on ToastFactory.useCustomToast, API level and night mode, and each builds the toast from the
 * appInstance() context.
 */
@file:JvmName("AppExtKt")

package com.zenlazo.learn.app.common.ext

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.utils.w
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.common.base.appInstance
import app.functions.NoArgFunction
import app.functions.OneArgFunction
import v4.ToastFactory

/**
 * 检查会员权限执行操作
 * @param controller NavController实例
 * @param action 需要执行的操作
 */
fun runIfMember(controller: NavController, action: OneArgFunction<NavController, Unit>) {
    // Login is checked first, so isMember is only consulted for a logged-in user. Each outcome
    // either runs the action or passes one fixed id to w.
    if(AccountHelper.isLoggedIn()) {
        if(AccountHelper.isMember()) {
            action(controller)
        } else {
            // 非会员时跳转
            controller.w(2131296418)
        }
    } else {
        // 未登录时跳转
        controller.w(2131296379)
    }
}

/** [runIfMember] on this controller, as the listening detail calls it. */
fun NavController.runIfMember(onMemberPassed: (NavController) -> Unit) = runIfMember(this, OneArgFunction(onMemberPassed))

/**
 * 检查登录状态执行操作
 * @param controller NavController实例
 * @param action 需要执行的操作
 */
fun runIfLoggedIn(controller: NavController, action: OneArgFunction<NavController, Unit>) {
    // Membership is not checked here. A logged-in user runs the action; otherwise
    // R.id.action_global_login goes to w.
    if(AccountHelper.isLoggedIn()) {
        action(controller)
    } else {
        // 未登录时跳转
        controller.w(R.id.action_global_login)
    }
}

/**
 * Fragment 扩展：显示确认对话框
 * @param message 确认内容
 * @param title 确认对话框标题，默认"温馨提示"
 * @param positiveButtonText 确定按钮文字，默认"确定"
 * @param positiveAction 确定操作，默认空操作
 * @param negativeButtonText 取消按钮文字，默认为空（不显示取消按钮）
 * @param negativeAction 取消操作，默认空操作
 */
fun Fragment.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: NoArgFunction<Unit> = DefaultPositiveAction,
    negativeButtonText: String = "",
    negativeAction: NoArgFunction<Unit> = DefaultNegativeAction
) {
    // Shows nothing when the fragment has no activity. A call such as showMessage("x") resolves
    // here and gets the default title, one 确定 button and no negative button.
    val context = this@showMessage.activity ?: return
    MaterialDialog(context)
        .cancelable(true)
        .apply {
            // Ties the dialog to the fragment's view lifecycle so it is dismissed with the view.
            // viewLifecycleOwner throws when no view exists.
            lifecycleOwner(viewLifecycleOwner)
            title(text = title)
            message(text = message)
            positiveButton(text = positiveButtonText, click = PositiveActionListener(positiveAction))
            if (negativeButtonText.isNotEmpty()) {
                negativeButton(text = negativeButtonText, click = NegativeActionListener(negativeAction))
            }
        }.show()
}

/**
 * Fragment 扩展：显示不可取消的提示框
 * @param message 提示内容
 * @param title 提示对话框标题，默认"温馨提示"
 * @param positiveButtonText 确定按钮文字
 * @param positiveAction 确定操作
 * @param negativeButtonText 取消按钮文字，默认为空（不显示取消按钮）
 */
fun Fragment.showMessage(
    message: String,
    positiveButtonText: String,
    positiveAction: NoArgFunction<Unit>,
    title: String = "温馨提示",
    negativeButtonText: String = "",
) {
    // Chosen when a button text and an action follow the message, e.g. showMessage("msg", "OK",
    // action). The dialog cannot be cancelled, and it is not tied to viewLifecycleOwner.
    val context = this@showMessage.activity ?: return
    MaterialDialog(context)
        .cancelable(false)
        .apply {
            title(text = title)
            message(text = message)
            positiveButton(text = positiveButtonText, click = PositiveActionListener(positiveAction))
            if (negativeButtonText.isNotEmpty()) {
                // The negative button always runs FixedNegativeAction; this overload takes no
                // negative action.
                negativeButton(text = negativeButtonText, click = NegativeActionListener(FixedNegativeAction))
            }
        }.show()
}

/**
 * Activity 扩展：显示 Toast 提示
 * @param s 要显示的消息内容
 */
fun Activity.showToast(s:String) {
    // The toast uses the appInstance() context rather than this Activity. Trace: flag on, API 29+
    // and light mode gives customToast. Flag on, API 29+ and night or undefined night mode gives
    // systemToast. Flag off on API 29+ falls through to customToast. Below API 27 gives
    // systemToast.
    val context: Application = appInstance()
    when {
        // Android 10+（Q+）且自定义开关开启：按日夜模式选择
        ToastFactory.useCustomToast && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            // Only UI_MODE_NIGHT_NO counts as light.
            val isLight = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> true
                else -> false
            }
            if (isLight) ToastFactory.customToast(context, s) else ToastFactory.systemToast(context, s)
        }
        // Android 8.1+（O_MR1）
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> ToastFactory.customToast(context, s)
        else -> ToastFactory.systemToast(context, s)
    }.show()
}

/**
 * View 扩展：显示 Toast 提示
 * @param s 要显示的消息内容
 */
fun View.showViewToast(s:String) {
    // Same choice as Activity.showToast. The View receiver does not supply the context.
    val context: Application = appInstance()
    when {
        // Android 10+（Q+）且自定义开关开启：按日夜模式选择
        ToastFactory.useCustomToast && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            val isLight = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> true
                else -> false
            }
            if (isLight) ToastFactory.customToast(context, s) else ToastFactory.systemToast(context, s)
        }
        // Android 8.1+（O_MR1）
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> ToastFactory.customToast(context, s)
        else -> ToastFactory.systemToast(context, s)
    }.show()
}

/**
 * Fragment 扩展：显示 Toast 提示（Fragment 未附着或消息为 null 时不显示）
 * @param s 要显示的消息内容
 */
fun Fragment.showFragmentToast(s:String?): Unit {
    // After this check, s is smart-cast to String for ToastFactory.
    if(this.activity == null || s == null) return
    val context: Application = appInstance()
    (
            when {
            // Android 10+（Q+）且自定义开关开启：按日夜模式选择
            ToastFactory.useCustomToast && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val isLight = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> true
                    else -> false
                }
                if (isLight) ToastFactory.customToast(context, s) else ToastFactory.systemToast(context, s)
            }
            // Android 8.1+（O_MR1）
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> ToastFactory.customToast(context, s)
            else -> ToastFactory.systemToast(context, s)
        }
    ).show()
}

/**
 * 顶层函数：显示 Toast 提示（消息为 null 时不显示）
 * @param s 要显示的消息内容
 */
fun showGlobalToast(s: String?) {
    // Needs no receiver. Any non-null message follows the same custom-or-system choice as
    // showToast.
    if(s == null) return
    val context: Application = appInstance()
    (
            when {
            // Android 10+（Q+）且自定义开关开启：按日夜模式选择
            ToastFactory.useCustomToast && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val isLight = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> true
                    else -> false
                }
                if (isLight) ToastFactory.customToast(context, s) else ToastFactory.systemToast(context, s)
            }
            // Android 8.1+（O_MR1）
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> ToastFactory.customToast(context, s)
            else -> ToastFactory.systemToast(context, s)
        }
    ).show()
}
