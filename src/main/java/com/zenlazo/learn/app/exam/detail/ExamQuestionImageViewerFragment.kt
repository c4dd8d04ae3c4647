/*
 * Shows one question image full screen. The URL comes from the "bundle_key_url" argument, Coil
 * loads it into the image view, and tapping the image navigates back.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import coil.load
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentQuestionImageViewerBinding
import app.ui2.setDebouncedClickListener

class ExamQuestionImageViewerFragment :
    BaseLoadingFragment<BaseViewModel, FragmentQuestionImageViewerBinding>() {

    private var imageUrl = ""

    override fun createObserver() {
        viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            imageUrl = it.getString("bundle_key_url", "")
        }
        // This loads once in initView. Without arguments or the key, an empty URL is still passed
        // to load as is.
        binding.imageQuestion.load(imageUrl)
        binding.imageQuestion.setDebouncedClickListener {
            findNavController().navigateUp()
        }
    }
}
