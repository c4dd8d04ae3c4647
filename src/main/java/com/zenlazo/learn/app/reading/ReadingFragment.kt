/*
 * Shows the reading articles as a paged list under a banner header, with a toolbar button that
 * opens the reading history. ReadingViewModel supplies both. initListener asks for the first page
 * and the banner, createObserver hands their LiveData to the observers, and initView attaches the
 * load-more listener. A pull to refresh reloads both from the first page, while the load-sir retry
 * reloads only the list. initView must run before initListener because loadsir is a lateinit that
 * initView sets.
 */
package com.zenlazo.learn.app.reading

import app.listener.MultiCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.base.activity.CallbackObserver
import app.ui3.ViewActionListener
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.ext.navToReadingHistory
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.explore.TitleBannerAdapter
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.LayoutReadingHeadViewBinding
import com.zhpan.bannerview.BannerViewPager
import fragment.DataStateObserver

/** The reading articles, page by page under a banner of articles; the history of those read. */
class ReadingFragment : BaseLoadingFragment<ReadingViewModel, FragmentListBinding>() {

    /**
     * Lazy, so the adapter is built on its first use in initView; every use goes through value.
     */
    val readingAdapter = lazy { TitleAdapter<Reading> { it.title } }
    val readingState get() = readingAdapter
    lateinit var mViewPager: BannerViewPager<Reading>
    lateinit var loadsir: LoadService<Any>

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        binding!!.toolbar.setupToolbar("阅读") { NavHostFragment.findNavController(this).popBackStack() }
        binding!!.textEdit.text = "历史"
        binding!!.textEdit.setOnClickListener { navToReadingHistory() }
        // The retry lambda refers to loadsir, which holds the LoadService by the time the lambda
        // can run.
        loadsir = binding!!.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            mViewModel.getReadingList(true)
        }
        val head = LayoutReadingHeadViewBinding.inflate(layoutInflater)
        // The click index is the clicked page, and that page's article objectId opens the detail
        // screen.
        mViewPager = (head.bannerView as BannerViewPager<Reading>).setAdapter(TitleBannerAdapter { it.title })
            .setOnPageClickListener { navToReadingDetail(mViewPager.data[it].objectId) }
        binding!!.recycler.run {
            // The banner is the list's header view, so it scrolls with the articles.
            addHeaderView(head.root)
            useDefaultLoadMore()
            setLoadMoreListener(MultiCallback(this@ReadingFragment, 24))
            setupRecycler(LinearLayoutManager(context), readingAdapter.value)
        }
        readingAdapter.value.setOnItemClickListener(ViewActionListener(this, 18))
        binding!!.swipeRefresh.setRefreshListener {
            mViewModel.getReadingList(true)
            mViewModel.getReadingBanner()
        }
    }

    override fun createObserver() {
        mViewModel.readingDataState.observe(viewLifecycleOwner, DataStateObserver(this, 3))
        mViewModel.readingBannerData.observe(viewLifecycleOwner, CallbackObserver(this, 2))
    }

    override fun initListener() {
        // The loading state covers the screen only while the adapter has no rows. Rows kept by the
        // adapter stay visible while page 0 reloads on a rebuilt view.
        if (readingAdapter.value.data.isEmpty()) loadsir.showLoading()
        mViewModel.getReadingList(true)
        mViewModel.getReadingBanner()
    }
}
