/*
 * Shows the kana that have recorded error counts, taken from the errorList of the activity-scoped
 * KanaViewModel's tupleLiveData, and keeps the rows current as collect and error events arrive.
 * afterViewCreated fills the adapter or leaves the screen, initView wires the recycler, voice
 * playback and review button, and the createObserver observers patch rows in place. The count
 * label, the review button and the empty or content state all follow the adapter's item count.
 * updateLoadState reads the lateinit loadsir, so it can run only after initView has bound it.
 */
package com.zenlazo.learn.app.kana.list.error

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaErrorEnterStrategy
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import util.AppContextHolder
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

class KanaErrorListFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

    /**
     * Scoped to the activity, so this fragment sees the same list and events as other screens that
     * use KanaViewModel.
     */
    val kanaViewModel: KanaViewModel by activityViewModels()

    private lateinit var loadsir: LoadService<Any>

    private val player by lazy { KanaVoicePlayer }
    val listAdapter by lazy { KanaErrorAdapter(arrayListOf(), R.layout.item_kana_other) }

    /** The player under the name the dispatchers read. */
    val voicePlayer get() = player

    override fun createObserver() {
        // A successful toggle copies the new collect flag onto the row with the same objectId and
        // redraws only that row; return@observe ends the lambda at the first match. A failed
        // toggle only shows its message.
        kanaViewModel.collectEvent.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                listAdapter.data.forEachIndexed { index, kana ->
                    if (kana.objectId == result.kana.objectId) {
                        kana.collect = result.kana.collect
                        listAdapter.notifyItemChanged(index)
                        return@observe
                    }
                }
            } else {
                showFragmentToast(result.message)
            }
        }

        kanaViewModel.errorAddEvent.observe(viewLifecycleOwner) { event ->
            val kana = event.record.kana
            var isReplace = false

            // A row already listed only takes the new error count; a kana not yet listed is
            // appended to both the view model's errorList and the adapter.
            for (item in listAdapter.data) {
                if (item.objectId == kana.objectId) {
                    item.errorTimes = kana.errorTimes
                    isReplace = true
                    break
                }
            }

            if (!isReplace) {
                kanaViewModel.tupleLiveData.value?.errorList?.add(kana)
                listAdapter.addData(kana)
            }
            val temp = listAdapter.data
            if (temp.size > 1) {
                // Most-missed first: counts 2, 5, 1 become 5, 2, 1. Any row may move, so the whole
                // list is redrawn below.
                temp.sortWith(compareByDescending { it.errorTimes })
            }
            listAdapter.notifyDataSetChanged()
            updateCount(listAdapter.itemCount)
            updateLoadState()
        }
    }

    override fun afterViewCreated() {
        // apply returns the non-null tuple, so navigateUp runs only when tupleLiveData holds no
        // value.
        kanaViewModel.tupleLiveData.value?.apply {
            listAdapter.setList(errorList)
            updateCount(listAdapter.itemCount)
        } ?: findNavController().navigateUp()
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(player)
        loadsir = binding.layoutContent.bindLoadSir {  }.apply {
            setCallBack(EmptyCallback::class.java) { _, _ -> }
        }

        binding.recycler.apply {
            setupRecycler(LinearLayoutManager(this@KanaErrorListFragment.context), listAdapter)
            // One dp in pixels, rounded: a density of 2.75 gives 3.25, which becomes 3 px.
            addItemDecoration(SpaceItemDecoration((1f * AppContextHolder.getDisplayMetrics().density + 0.5f).toInt(), true))
        }
        listAdapter.apply {
            setOnItemClickListener { _, _, position ->
                player.playKana(listAdapter.data[position])
            }
            addChildClickViewIds(R.id.imageCollect, R.id.textContent)
            // The collect icon asks the view model to toggle, and the outcome comes back through
            // collectEvent; a tap on the text plays the kana.
            setOnItemChildClickListener { _, view, position ->
                val item = listAdapter.data[position]
                if (view.id == R.id.imageCollect) {
                    kanaViewModel.doCollect(item)
                } else {
                    player.playKana(item)
                }
            }
        }
        binding.buttonReview.setDebouncedClickListener {
            val strategy = KanaErrorEnterStrategy()
            // Navigation happens only when the error strategy yields a non-empty first list from
            // the current tuple; otherwise a toast is shown.
            if (strategy.getKanaList(kanaViewModel.tupleLiveData.value).first.isEmpty()) {
                showFragmentToast("没有可以复习的假名")
            } else {
                navToKanaReview(strategy)
            }
        }
    }

    override fun initListener() {
        updateLoadState()
    }

    fun updateLoadState() {
        if (listAdapter.itemCount == 0) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    fun updateCount(count: Int) {
        // A count of zero or less clears the label and hides the review button.
        if (count <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.setGone()
        } else {
            binding.textNum.text = "五十音数：$count"
            binding.buttonReview.setVisible()
        }
    }
}
