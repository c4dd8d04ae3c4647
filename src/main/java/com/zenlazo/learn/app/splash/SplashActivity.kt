/*
 * Gates app start: it drops a relaunch that only brought a running task forward, closes unless one
 * of two package and signature pairs matches, and then either starts the next step at once or
 * first asks for consent. Once the user agrees, the same DelayedTask is posted on the splash icon
 * 300 ms later. Consent is kept as a boolean in the shared_file_config_all preferences. It is
 * stored only after the agree animation ends, and declining stores nothing. The Back key is
 * swallowed on both screens.
 */
package com.zenlazo.learn.app.splash

import android.annotation.SuppressLint
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.base.BaseVmActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.web.WebActivity
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.ActivitySplashBinding
import app.identity.SignatureVerifier
import app.util2.SpanUtils
import fragment.DelayedTask
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseVmActivity<BaseViewModel, ActivitySplashBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 是否从桌面图标启动（从后台恢复）
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        //验证签名
        if (!SignatureVerifier.isSignedBy("com.example.japanese.word", "cfaadf50fe97356b641e94a3a608f3ae") &&
            !SignatureVerifier.isSignedBy("com.zenlazo.word", "cd085ba88f04ca697bac8cb6af3755ff")
        ) {
            showToast(this, "盗版应用，请下载正版")
            finish()
            return
        }

        //用户是否同意协议
        val isAgreement = sp(this, "shared_file_config_all")
            .getBoolean("shared_key_user_agreement", false)
        // Users who agreed before never see the panel and go straight to the delayed task.
        if (isAgreement) {
            binding.splashImgIcon.postDelayed(DelayedTask(this, 1), 300)
        } else {
            with(binding) {
                layoutSplash.setGone()
                layoutPrivacy.setVisible()

                textPrivacyTitle.paint.isFakeBoldText = true
                val blue = textPrivacy.context.getColor(R.color.blue)
                textPrivacy.text =
                    "欢迎您使用${if ("com.zenlazo.word".equals(appContext().packageName))
                        "示例日语" else "日语学习君"}!\n\n我们非常重视您的个人信息和隐私保护，" +
                            "为了更好地保障您的个人权益，请您在使用我们的产" +
                            "品前，认真阅读并充分理解"
                // Both links open WebActivity with the page address passed under bundle_key_url.
                with(SpanUtils) { textPrivacy.appendClickableText("《用户协议》", blue) {
                    val intent = Intent(this@SplashActivity, WebActivity::class.java)
                    intent.putExtra(
                        "bundle_key_url",
                        "https://api.app.example/jplearn_user_agreement.html"
                    )
                    startActivity(intent)
                } }
                textPrivacy.append("和")
                with(SpanUtils) { textPrivacy.appendClickableText(
                    "《隐私政策》",
                    blue
                ) {
                    val intent = Intent(this@SplashActivity, WebActivity::class.java)
                    intent.putExtra(
                        "bundle_key_url",
                        "https://api.app.example/jplearn_privacy_agreement.html"
                    )
                    startActivity(intent)
                } }
                textPrivacy.append("，以便我们更好的为您提供服务。\n\n请确保您在全面了解、知晓协议内容的情况下点击同意。")

                buttonAgree.setDebouncedClickListener {
                    // Both buttons are disabled at once, so a second tap can't start another fade
                    // or close the activity mid-animation.
                    buttonAgree.isClickable = false
                    buttonDisagree.isClickable = false
                    // The two 300 ms fades run together, with the privacy panel fading out as the
                    // splash fades in.
                    YoYo.with(Techniques.FadeOut).duration(300).playOn(layoutPrivacy)
                    YoYo.with(Techniques.FadeIn)
                        .duration(300)
                        .withListener(object : Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {
                                // Alpha is set to zero before the splash layout becomes visible,
                                // so it does not flash at full opacity before the fade-in.
                                layoutSplash.alpha = 0.0f
                                layoutSplash.setVisible()
                            }

                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // Consent is written only once the fade-in ends, so leaving during
                                // the animation means the panel shows again on the next launch.
                                sp(this, "shared_file_config_all")
                                    .put("shared_key_user_agreement", true)
                                binding.splashImgIcon.postDelayed(
                                    DelayedTask(this@SplashActivity, 1),
                                    300
                                )
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                        })
                        .playOn(layoutSplash)
                }

                buttonDisagree.setDebouncedClickListener {
                    // Declining closes the splash without saving anything, so the consent panel
                    // appears again on every later launch.
                    finish()
                }
            }
        }
    }

    /**
     * Back is consumed with no action during both splash and consent, so Disagree is the only
     * in-app way off the consent panel.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
}
