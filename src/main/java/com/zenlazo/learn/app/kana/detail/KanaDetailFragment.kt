/*
 * Shows the detail page for one kana, picked by a key from the fragment arguments. initView builds
 * the views and the load-state wrapper, and initListener starts the first load or goes back when
 * the key is missing. createObserver routes the shared KanaViewModel results into KanaDetailView
 * and into the wrapper's success or error state.
 */
package com.zenlazo.learn.app.kana.detail

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.app.common.ext.bindLoadSir as bindLoadService
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.observeResult
import com.zenlazo.learn.databinding.FragmentKanaDetailBinding
import com.kingja.loadsir.core.LoadService
import app.result.Result2

class KanaDetailFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaDetailBinding>() {
    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that requests KanaViewModel.
     */
    private val kanaViewModel by activityViewModels<KanaViewModel>()

    lateinit var loadsir: LoadService<Any>

    private val player by lazy { KanaVoicePlayer }

    lateinit var detailView : KanaDetailView

    var hiraKey: String? = null

    override fun createObserver() {

        // Needs initView to have set detailView and loadsir first, since reading an unset lateinit
        // property throws.
        kanaViewModel.kanaResult.observe(viewLifecycleOwner, Observer { result: Result2<Kana> ->
            observeResult(result,{data->
                detailView.renderView(data)
                loadsir.showSuccess()
            },{error->
                loadsir.showError(error.errorMsg)
            })
        })

        KanaDetailObserver.createObserver(viewLifecycleOwner, detailView, kanaViewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            hiraKey = bundle.getString("bundle_key_hira")
        }
        lifecycle.addObserver(player)

        binding.run {

            toolbar.setNavigationClick {
                this@KanaDetailFragment.findNavController().navigateUp()
            }
            // Retry callback of the load wrapper: when no key was given it reloads with an empty
            // key, while initListener navigates up in that case.
            loadsir = content.bindLoadService {
                loadsir.showLoading()
                kanaViewModel.loadKana(hiraKey.orEmpty())
            }
            detailView = KanaDetailView(requireContext())
            detailView.bridge = AppHelpers.kanaDetailBridge(this@KanaDetailFragment,hwrView,kanaViewModel,detailView,player)
            content.addView(detailView.root)
        }
    }

    override fun initListener() {
        // Only a non-null, non-empty key reaches this branch, so the !! below cannot fail.
        if (!hiraKey.isNullOrEmpty()){
            loadsir.showLoading()
            kanaViewModel.loadKana(hiraKey!!)
        }else{
            findNavController().navigateUp()
        }
    }
}
