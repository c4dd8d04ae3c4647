/*
 * Lists the second-level entries of one category vertically. initView reads the plan id and the
 * serialized category that WordbookCategoryFragment put in the arguments, then fills the adapter.
 * It sets up the recycler with spacing and attaches a WordbookCategoryClickListener. On a tap,
 * that listener reads this fragment's listAdapter data and planId to navigate, so both must stay
 * public and populated.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setupRecycler as setupRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding
import util.AppContextHolder

class WordbookCategorySecondFragment : BaseLoadingFragment<BaseViewModel, FragmentWordbookCategorySecondBinding>() {

    /**
     * Created on first access during initView; the click listener later indexes its data by the
     * tapped position.
     */
    val listAdapter: WordbookCategorySecondAdapter by lazy {
        WordbookCategorySecondAdapter(arrayListOf(), R.layout.item_wordbook_category_second)
    }

    var planId = ""

    override fun initView(bundle: Bundle?) {

        arguments?.let{
            planId = it.getString("bundle_key_plan_id", "") ?: ""
            val wordbookCategory = it.getSerializable("bundle_key_category")
            // If the argument is not a WordbookCategory, or its list is null or empty, the adapter
            // stays empty.
            if (wordbookCategory is WordbookCategory) {
                    if (!wordbookCategory.list.isNullOrEmpty()) {
                        listAdapter.setList(wordbookCategory.list)
                    }
            }
        }

        with(binding) {

            // The spacing below rounds to the nearest pixel: at density 2.0, 16 × 2 + 0.5 = 32.5,
            // which truncates to 32.
            recycler.setupRecyclerView(LinearLayoutManager(context),listAdapter)
            // 16dp spacing converted to pixels
            recycler.addItemDecoration(SpaceItemDecoration((16f * AppContextHolder.displayMetrics().density + 0.5f).toInt(), true))

            // The listener casts its owner to this fragment type for item clicks, so this fragment
            // must be the one passed in.
            listAdapter.setOnItemClickListener(WordbookCategoryClickListener(this@WordbookCategorySecondFragment))
        }
    }

}
