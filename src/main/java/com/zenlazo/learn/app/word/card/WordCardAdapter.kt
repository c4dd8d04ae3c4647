/*
 * Shows each word in the public data list as a full-size dictionary detail card, with every card's
 * events going to the one host; callers fill data and notify the adapter themselves.
 */
package com.zenlazo.learn.app.word.card

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.dict.detail.DictWordDetailHost
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.word.common.Word

/** The word cards: one word detail view per word, acting through [host]. */
class WordCardAdapter(private val host: DictWordDetailHost) : RecyclerView.Adapter<WordCardAdapter.Holder>() {

    val data = ArrayList<Word>()

    class Holder(val view: DictWordDetailView) : RecyclerView.ViewHolder(view.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = DictWordDetailView(parent.context)
        view.listener = host
        view.rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A word whose dictionary entry is not loaded leaves the recycled view showing whatever
        // word it last held.
        data[position].dWord?.let { holder.view.showSingleWord(it) }
    }
}
