package com.zenlazo.learn.app.kana.list

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setGone
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding

/**
 * A page of the kana lists that shows one list of the study tuple; a row opens the kana's detail
 * (the dispatchers' kinds for these pages do the same).
 */
abstract class KanaTupleListFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

    val collectViewModel: KanaViewModel by activityViewModels()

    val player by lazy { KanaVoicePlayer }

    val listAdapter by lazy { KanaViewAdapter() }

    /** [listAdapter] under the name the dispatchers read. */
    val adapter get() = listAdapter

    private lateinit var loadsir: LoadService<Any>

    /** The page's kana of the tuple. */
    abstract fun pick(tuple: KanaTuple): List<Kana>

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(player)
        loadsir = binding.layoutContent.bindLoadSir { }
        binding.buttonReview.setGone()
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        listAdapter.setOnItemClickListener { _, _, position -> navToKanaDetail(listAdapter.data[position].hiragana) }
    }

    override fun createObserver() {
        collectViewModel.tupleLiveData.observe(viewLifecycleOwner) { tuple ->
            listAdapter.setList(pick(tuple))
            binding.textNum.text = "五十音数：${listAdapter.itemCount}"
            if (listAdapter.itemCount == 0) loadsir.showEmpty() else loadsir.showSuccess()
        }
    }
}
