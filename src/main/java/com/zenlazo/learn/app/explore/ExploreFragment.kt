/*
 * initView builds the list with a header holding the banner, the reading list and the shortcut
 * tiles; initListener asks the view model for recommendations, banners and readings;
 * createObserver routes each result to its view: the recommendation state through a data-state
 * observer, banners to the pager and readings to historyAdapter. Pull-to-refresh and the load-sir
 * retry both call back into these requests.
 */
package com.zenlazo.learn.app.explore

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui3.ViewActionListener
import com.afollestad.materialdialogs.utils.AppHelpers
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.navToDictVerbSearch
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToConversationMain
import com.zenlazo.learn.app.common.ext.navToKanaStudyHome
import com.zenlazo.learn.app.common.ext.navToKanjiStudy
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.FragmentExploreBinding
import com.zenlazo.learn.databinding.LayoutExploreHeadViewBinding
import com.zhpan.bannerview.BannerViewPager
import fragment.DataStateObserver
import util.openLink

/**
 * The explore tab: banners, the newest reading articles (their "more" opens the reading list) and
 * the recommendations, each of which opens its link.
 */
class ExploreFragment : BaseLoadingFragment<ExploreViewModel, FragmentExploreBinding>() {

    /**
     * Made on the first read of value, which initView does while setting up the recycler.
     */
    val recommendAdapter = lazy { TitleAdapter<Recommend> { it.title } }
    /**
     * Returns the Lazy itself, not the adapter.
     */
    val exploreState get() = recommendAdapter
    val historyAdapter = TitleAdapter<Reading> { it.title }
    /**
     * Assigned in initView; initListener and the retry callback read it, so both depend on
     * initView having run first.
     */
    lateinit var loadsir: LoadService<Any>
    private lateinit var banner: BannerViewPager<Banner>

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        binding!!.toolbar.title = "探索"
        // The retry asks for the recommendations again, and nothing else; banners and readings
        // stay as they are.
        loadsir = binding!!.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            mViewModel.getRecommendations()
        }
        val head = LayoutExploreHeadViewBinding.inflate(layoutInflater)
        // The cast is what the suppression above covers. The click handler reads banner within its
        // own initializer; this works because it runs only on a click, after banner is set, and it
        // opens the link of the banner at the clicked position.
        banner = (head.bannerView as BannerViewPager<Banner>).setAdapter(TitleBannerAdapter { it.title })
            .setOnPageClickListener { openLink(this, banner.data[it].link) }
        head.recyclerReading.setupRecycler(LinearLayoutManager(context), historyAdapter)
        // The "more" text and the reading tile both open the reading list.
        head.textReadingMore.setOnClickListener { AppHelpers.navigate(findNavController(), R.id.readingFragment) }
        head.layoutReading.setOnClickListener { AppHelpers.navigate(findNavController(), R.id.readingFragment) }
        head.layoutListening.setOnClickListener { AppHelpers.navigate(findNavController(), R.id.listeningFragment) }
        head.layoutJapaneseConversation.setOnClickListener { navToConversationMain() }
        head.layoutTranslate.setOnClickListener { AppHelpers.navigate(findNavController(), R.id.translateFragment) }
        head.layoutKanjiTransform.setOnClickListener { AppHelpers.navigate(findNavController(), R.id.kanjiSegmentFragment) }
        head.layoutLyrics.setOnClickListener { AppHelpers.navigate(findNavController(), R.id.lyricsMainFragment) }
        head.layoutVerbTransform.setOnClickListener { navToDictVerbSearch() }
        head.layoutKana.setOnClickListener { navToKanaStudyHome() }
        head.layoutCommonKanji.setOnClickListener { navToKanjiStudy() }
        binding!!.recycler.run {
            addHeaderView(head.root)
            setupRecycler(LinearLayoutManager(context), recommendAdapter.value)
        }
        recommendAdapter.value.setOnItemClickListener(ViewActionListener(this, 8))
        historyAdapter.setOnItemClickListener(MultiEventListener(this, 10))
        // Pull-to-refresh runs all three requests again.
        binding!!.swipeRefresh.setRefreshListener { initListener() }
    }

    override fun createObserver() {
        mViewModel.recommendDataState.observe(viewLifecycleOwner, DataStateObserver(this, 1))
        mViewModel.bannerData.observe(viewLifecycleOwner) { banner.refreshData(it) }
        mViewModel.readingData.observe(viewLifecycleOwner) { historyAdapter.setList(it) }
    }

    override fun initListener() {
        // The loading view shows only while no recommendations are on screen, so a refresh keeps
        // the current list visible.
        if (recommendAdapter.value.data.isEmpty()) loadsir.showLoading()
        mViewModel.getRecommendations()
        mViewModel.getBanners()
        mViewModel.getReadings()
    }
}
