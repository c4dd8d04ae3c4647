/*
 * Fills the about screen once its view exists. The toolbar's back arrow pops the navigation stack.
 * The app label and version are read synchronously from the package manager. Two buttons open the
 * user and privacy agreements in the in-app web view. The view model is not used for any of this.
 */
package com.zenlazo.learn.app.mine.about

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.common.base.getAppContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentAboutBinding

/** About the app (from the mine tab and the settings): its name, version and agreements. */
class AboutFragment : BaseLoadingFragment<BaseViewModel, FragmentAboutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            aboutLayoutToolbar.setNavigationClick { findNavController().navigateUp() }
            val context = getAppContext()
            // loadLabel returns the manifest label, or the package name when no label is set.
            aboutTxtAppName.text = context.applicationInfo.loadLabel(context.packageManager)
            // As on the settings page: a null versionName and any lookup failure show 1.0.0.
            val version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
            } catch (e: Exception) {
                "1.0.0"
            }
            // The version follows a fixed prefix, so when no version name is found the text reads
            // 版本 1.0.0.
            aboutTxtVersion.text = "版本 $version"
            aboutBtnUserAgreement.setDebouncedClickListener {
                navToWebView("https://api.company.example/app_user_agreement.html")
            }
            aboutBtnPrivacy.setDebouncedClickListener {
                navToWebView("https://api.company.example/app_privacy_agreement.html")
            }
        }
    }
}
