package com.zenlazo.learn.app.conversation.common.main

import app.listener.MultiCallback
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseLoadingFragment
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToConversation
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentListBinding

/**
 * The conversation groups, numbered from 0 as the server's group ids (the title counts from 1),
 * in three columns; a group opens its sentences. Above them, the emergency phrases.
 */
class ConversationMainFragment : BaseLoadingFragment<BaseViewModel, FragmentListBinding>() {

    val adapter = TitleAdapter<Int> { "第${it + 1}组" }

    override fun initView() {
        binding.toolbar.setupToolbar("日语会话") { NavHostFragment.findNavController(this).popBackStack() }
        binding.swipeRefresh.isEnabled = false
        val emergency = layoutInflater.inflate(android.R.layout.simple_list_item_1, null) as TextView
        emergency.text = "紧急日语"
        emergency.setOnClickListener { AppHelpers.navigate(findNavController(), R.id.emergencyFragment) }
        adapter.addHeaderView(emergency)
        adapter.setList(List(GROUP_COUNT) { it })
        // The adapter gives the position without its header: the group id.
        adapter.setOnItemClickListener(MultiCallback(this, 5))
        binding.recycler.setupRecycler(GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position < adapter.headerLayoutCount) 3 else 1
            }
        }, adapter)
    }

    companion object {
        const val GROUP_COUNT = 50
    }
}
