/*
 * Shows one kana chart category as a grid. It reads the category from its arguments, asks
 * KanaChartViewModel for that chart list, and feeds each successful result into KanaChartAdapter.
 * A success replaces the whole list and shows the content, and an error shows the load error view
 * with its message. loadsir is lateinit and only assigned in initView, so initListener and the
 * retry callback depend on initView having run first.
 */
package com.zenlazo.learn.app.kana.chart

import app.ui.UiEventListener
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setupRecycler as setupRecyclerView
import com.zenlazo.learn.app.common.ext.showError as showLoadError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.R
import delegate.ItemTypeDelegate
import util.dp2px

class KanaChartSecondFragment :
    BaseLoadingFragment<KanaChartViewModel, FragmentWordbookCategorySecondBinding>() {

    private lateinit var loadsir: LoadService<Any>

    /**
     * Lazily returns the KanaVoicePlayer object itself, and the lifecycle observer is registered
     * on it.
     */
    val player: KanaVoicePlayer by lazy {
        KanaVoicePlayer
    }

    // Kana chart category passed in through the arguments (0, 1 or 2)
    private var kanaType = 2

    val listAdapter: KanaChartAdapter by lazy {
        KanaChartAdapter(arrayListOf(), 0).apply {
            // Headers (0) and row/column titles (1) share the title cell; kana (2) get their own.
            multiTypeDelegate = ItemTypeDelegate().registerItemType(0, R.layout.item_kana_chart_title)
                .registerItemType(1, R.layout.item_kana_chart_title).registerItemType(2, R.layout.item_kana_chart)
        }
    }

    override fun initView(bundle: Bundle?) {
        lifecycle.addObserver(player)
        this.arguments?.let {
            // If the key is missing, the default of 2 is kept.
            kanaType = it.getInt("bundle_key_kana", 2)
        }
        // The retry callback shows loading again and reloads the same category.
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.getKanaChartList(kanaType)
        }
        // Category 2 uses 4 columns and the others use 6. For example, kanaType 1 gives a 6-span
        // grid whose decoration adds 1 dp spacing.
        val spanCount = if (kanaType == 2) 4 else 6
        binding.recycler.setupRecyclerView(
            GridLayoutManager(context, spanCount),
            listAdapter
        )
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(spanCount, dp2px(1F), false)
        )
        listAdapter.setOnItemClickListener(UiEventListener(this, 12))
    }

    override fun createObserver() {
        viewModel.chartsLiveData.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = {
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, onError = {
                loadsir.showLoadError(it.errorMsg)
            })
        }
    }

    override fun initListener() {
        // Starts the first load, and the result arrives through the chartsLiveData observer in
        // createObserver.
        loadsir.showLoading()
        viewModel.getKanaChartList(kanaType)
    }
}
