/*
 * Lists the words of a segment passed in by KanjiSegmentFragment. It uses the base view model and
 * loads nothing, so refresh is off.
 */
package com.zenlazo.learn.app.segment.list

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui3.ViewActionListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.segment.Segment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentListBinding

/** A segmented sentence's words (bundle_key_segment), each with its details; a dictionary word opens its entry. */
class KanjiSegmentListFragment : BaseLoadingFragment<BaseViewModel, FragmentListBinding>() {

    lateinit var listAdapter: SegmentAdapter

    override fun initView() {
        binding.toolbar.setupToolbar("单词列表") { NavHostFragment.findNavController(this).popBackStack() }
        binding.swipeRefresh.isEnabled = false
        // The cast needs the bundle_key_segment argument; without it, it throws before the list is
        // built.
        val segment = arguments?.getSerializable("bundle_key_segment") as Segment
        // The adapter receives the segment's own tokens list, laid out with
        // item_kanji_segment_list.
        listAdapter = SegmentAdapter(segment.tokens, R.layout.item_kanji_segment_list)
        listAdapter.setOnItemClickListener(ViewActionListener(this, 19))
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
    }
}
