/*
 * Shows one article as a list: a header with its title in kana, one row per sentence and a footer
 * of key words. initView puts the article id into the view model and attaches the header and
 * footer to the adapter. initListener then loads the article and its words in two requests, whose
 * results arrive separately through detailResult and wordsResult. Each successful detail load also
 * records the article in the reading history.
 */
package com.zenlazo.learn.app.reading.detail

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToReadingWordList
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.listening.common.ListeningSingle
import com.zenlazo.learn.app.reading.history.ReadingHistoryViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.HeaderReadingDetailTitleBinding
import com.zenlazo.learn.databinding.FragmentListBinding

/**
 * A reading article (bundle_key_id): its title, its sentences and its key words (all of them in the
 * word list); an article read joins the reading history.
 */
class ReadingDetailFragment : BaseLoadingFragment<ReadingDetailViewModel, FragmentListBinding>() {

    val detailAdapter by lazy { TitleAdapter<ListeningSingle> { it.content } }
    lateinit var loadsir: LoadService<Any>
    private lateinit var header: HeaderReadingDetailTitleBinding
    private lateinit var footer: ReadingDetailFooter

    override fun initView() {
        // With no arguments or no id, the id stays empty and is still sent in both requests.
        mViewModel.articleId = arguments?.getString("bundle_key_id") ?: ""
        binding.toolbar.setupToolbar("阅读") { NavHostFragment.findNavController(this).navigateUp() }
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            mViewModel.getReadingDetail()
        }
        // Pull to refresh is off, so the load-sir retry is the only way to reload, and it reloads
        // the detail but not the words.
        binding.swipeRefresh.isEnabled = false
        header = HeaderReadingDetailTitleBinding.inflate(layoutInflater)
        footer = ReadingDetailFooter(requireContext())
        detailAdapter.setHeaderView(header.root)
        // wordTitleBinding is inflated when ReadingDetailFooter is constructed, so the !! holds
        // here.
        detailAdapter.setFooterView(footer.wordTitleBinding!!.root)
        binding.recycler.setupRecycler(LinearLayoutManager(context), detailAdapter)
    }

    override fun createObserver() {
        mViewModel.detailResult.observe(viewLifecycleOwner) {
            // record first drops any earlier entry with this id. A detail delivered again, as when
            // the view is recreated, therefore moves the article first without a duplicate.
            handleResult(it, onSuccess = { detail ->
                binding.toolbar.title = detail.title
                header.kanaTitle.setWordAndKana(detail.title, null)
                detailAdapter.setList(detail.articleSingles)
                ReadingHistoryViewModel.record(mViewModel.articleId, detail.title)
                loadsir.showSuccess()
            }, onError = { error -> loadsir.showError(error.errorMsg) })
        }
        mViewModel.wordsResult.observe(viewLifecycleOwner) {
            handleResult(it, onSuccess = { words ->
                footer.bind(words.size, words, { navToReadingWordList(mViewModel.articleId) }, { word -> navToDictWordDetailSheet(word) })
            })
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        mViewModel.getReadingDetail()
        mViewModel.getWords()
    }
}
