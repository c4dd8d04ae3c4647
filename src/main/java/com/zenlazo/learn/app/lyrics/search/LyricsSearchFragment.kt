/*
 * Searches lyrics by a text query and a type chosen in the radio group, and shows the results page
 * by page. The editor action and radio listeners are built on this fragment and its binding.
 * Results arrive as searchState. Its refresh flag decides whether rows are replaced or appended.
 * Its success flag decides, on failure, between the LoadSir error view and a load-more error.
 */
package com.zenlazo.learn.app.lyrics.search

import com.zenlazo.learn.app.kana.quick.SettingRadioListener
import android.view.inputmethod.EditorInfo
import com.zenlazo.learn.app.dict.search.VerbLyricsEditorActionListener
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding

/** Lyrics search by name, singer, lyricist or composer; a song found opens its lyrics. */
class LyricsSearchFragment : BaseLoadingFragment<LyricsSearchViewModel, FragmentLyricsSearchBinding>() {

    val lyricsAdapter = TitleAdapter<LyricsSearch> { "${it.name}  ${it.artist ?: ""}" }

    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.toolbar.setupToolbar("歌词搜索") { NavHostFragment.findNavController(this).popBackStack() }
        // The button and view named hwr in this layout are not used on this screen, so they are
        // hidden.
        binding.buttonHwr.setGone()
        binding.hwrView.setGone()
        binding.radioName.text = "歌名"
        binding.radioArtist.text = "歌手"
        binding.radioLyricist.text = "作词"
        binding.radioComposer.text = "作曲"
        // Song name is the default search type.
        binding.radioName.isChecked = true
        // Here LoadSir wraps the list itself, not a swipe layout; retry calls search(true).
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.search(true)
        }
        binding.editSearch.setOnEditorActionListener(VerbLyricsEditorActionListener(this, binding, 1))
        binding.groupType.setOnCheckedChangeListener(SettingRadioListener(this, 1, binding))
        binding.imageClear.setDebouncedClickListener { binding.editSearch.setText("") }
        binding.recycler.run {
            useDefaultLoadMore()
            setLoadMoreListener(MultiEventListener(this@LyricsSearchFragment, 20))
            setupRecycler(LinearLayoutManager(context), lyricsAdapter)
        }
        // Each result opens its detail with 0 as the second argument, the type that
        // LyricsDetailViewModel treats as a library song.
        lyricsAdapter.setOnItemClickListener { _, _, position -> navToLyricsDetail(lyricsAdapter.data[position].objectId, 0) }
    }

    override fun createObserver() {
        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            binding.recycler.loadMoreFinish(state.isFirstEmpty, state.hasMore)
            // loadMoreFinish runs first on every state. After that, a failure goes to the LoadSir
            // error on a first page or to the load-more footer on a later one. An empty first page
            // shows the empty view. Any other page replaces or extends the rows.
            when {
                !state.isSuccess -> if (state.isRefresh) loadsir.showError(state.errMessage) else binding.recycler.loadMoreError(0, state.errMessage)
                state.isFirstEmpty -> loadsir.showEmpty()
                else -> {
                    if (state.isRefresh) lyricsAdapter.setList(state.listData) else lyricsAdapter.addData(state.listData)
                    loadsir.showSuccess()
                }
            }
        }
    }
}
