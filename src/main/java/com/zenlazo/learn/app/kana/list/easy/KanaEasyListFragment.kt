/*
 * Shows the kana marked easy as a list sorted by number. The list is seeded from the
 * activity-shared KanaViewModel's tuple data and kept in step with that view model's collect, easy
 * and chart results. Row taps play the kana, and the collect icon passes the item to doCollect,
 * whose answer comes back through the collect observer. Each add or remove also refreshes the
 * count label and switches the LoadSir wrapper between its empty and content states, so loadsir
 * must be bound before any such update runs.
 */
package com.zenlazo.learn.app.kana.list.easy

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import util.AppContextHolder
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService

class KanaEasyListFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

    private lateinit var loadsir: LoadService<Any>

    val kanaViewModel: KanaViewModel by activityViewModels()

    val player by lazy { KanaVoicePlayer }

    val listAdapter: KanaEasyListAdapter by lazy {
        KanaEasyListAdapter(arrayListOf(), R.layout.item_kana_easy_list)
    }

    /** [listAdapter] under the name the dispatchers read. */
    val adapter get() = listAdapter

    override fun createObserver() {
        kanaViewModel.collectResult.observe(viewLifecycleOwner) {
            if (it.success) {
                // Matches rows by objectId and copies only the collect flag onto the listed item.
                // return@observe leaves the whole observer after the first match, so any later
                // duplicate is left unchanged.
                listAdapter.data.forEachIndexed { index, item ->
                    if (item.objectId == it.kana.objectId) {
                        item.collect = it.kana.collect
                        listAdapter.notifyItemChanged(index)
                        return@observe
                    }
                }
            } else {
                showFragmentToast(it.message)
            }
        }
        kanaViewModel.easyResult.observe(viewLifecycleOwner) {
            if (it.success) {
                val newData = it.kana
                // An easy value of 0 means the kana is no longer easy, so its row is removed. Any
                // other value inserts it in number order.
                val wasEasy = newData.easy == 0
                if (wasEasy) {
                    val index = listAdapter.data.indexOfFirst { item -> item.objectId == newData.objectId }
                    // A kana that isn't listed gives -1 and is ignored.
                    if (index >= 0) {
                        listAdapter.removeAt(index)
                    }
                } else {
                    insertSorted(it.kana)
                }
                updateCountText(listAdapter.itemCount)
                updateLoadStatus()
            } else {
                showFragmentToast(it.message)
            }
        }
        kanaViewModel.chartResult.observe(viewLifecycleOwner) {
            if (it.success) {
                val newData = it.data.kana
                val isEasy = newData.easy != 0
                if (isEasy) {
                    // Unlike the easy result, this path skips a kana that is already listed. It
                    // ignores failures and kana that aren't easy.
                    val exists = listAdapter.data.any { item -> item.objectId == newData.objectId }
                    if (!exists) {
                        insertSorted(newData)
                        updateCountText(listAdapter.itemCount)
                        updateLoadStatus()
                    }
                }
            }
        }
    }

    override fun afterViewCreated() {
        val tuple = kanaViewModel.tupleData.value
        // Without the seeded tuple there is nothing to show, so the fragment navigates up and
        // returns before touching the list.
        if (tuple == null) {
            findNavController().navigateUp()
            return
        }
        listAdapter.setList(tuple.easyList)
        updateCountText(listAdapter.itemCount)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Lets the player follow this fragment's lifecycle events.
        lifecycle.addObserver(player)

        loadsir = binding.layoutContent.bindLoadSir {

        }
        // Taps on the empty view do nothing.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        binding.recycler.apply {
            setupRecycler(LinearLayoutManager(this@KanaEasyListFragment.context), listAdapter)
            // Rounds 1dp to whole pixels: at density 2.75, 2.75 + 0.5 = 3.25, which truncates to
            // 3px.
            val space = AppContextHolder.displayMetrics().density * 1 + 0.5f
            addItemDecoration(SpaceItemDecoration(space.toInt(), true))
        }

        listAdapter.run {
            setOnItemClickListener { _, _, position ->
                val item = listAdapter.getItem(position)
                player.playKana(item)
            }

            addChildClickViewIds(R.id.collect, R.id.text, R.id.action_sound)
            // Only the three registered ids reach this listener. Text and sound both play the
            // kana, while collect goes to the view model.
            setOnItemChildClickListener { _, view, position ->
                val item = listAdapter.getItem(position)
                when (view.id) {
                    R.id.text -> {
                        player.playKana(item)
                    }

                    R.id.collect -> {
                        kanaViewModel.doCollect(item)
                    }

                    R.id.action_sound -> {
                        player.playKana(item)
                    }
                }
            }
        }
    }

    override fun initListener() {
        updateLoadStatus()
    }

    // Inserts the kana at the position that keeps the list ordered by its number
    private fun insertSorted(kana: Kana) {
        // Counts the items with a smaller number, which equals the right index only while the list
        // is already sorted. For numbers 1, 3, 5 and a kana numbered 4, the count is 2, so it
        // lands before 5. A kana with an equal number goes before its match.
        val index = listAdapter.data.count { kana.no > it.no }
        listAdapter.addData(index, kana)
    }

    private fun updateLoadStatus() {
        if (listAdapter.itemCount == 0) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    private fun updateCountText(count: Int) {
        // An empty list clears the label instead of showing a count of zero.
        if (count <= 0) {
            binding.textNum.text = ""
        } else {
            binding.textNum.text = "五十音数：$count"
        }
    }

}
