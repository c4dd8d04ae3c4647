package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.nex3z.flowlayout.FlowLayout
import com.zenlazo.learn.app.dict.common.DWordSearch

/**
 * Shows a segmented Japanese sentence with the kana of each segment (over it where it differs);
 * a tap on a segment tells the listeners the word, in its dictionary form with its reading.
 */
class SegmentKanaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlowLayout(context, attrs) {

    interface OnWordClickListener {
        fun onWordClick(search: DWordSearch)
    }

    interface SegmentClickListener {
        fun onWordSelected(word: DWordSearch)
    }

    interface OnSegmentChangeListener {
        fun onSegmentChange(dictSearch: DWordSearch?)
    }

    var wordClickListener: OnWordClickListener? = null
    var segmentClickListener: SegmentClickListener? = null
    var segmentChangeListener: OnSegmentChangeListener? = null

    /** The segments, their readings and dictionary forms, each split by '|'; readings differ only where kana is shown. */
    fun setSegments(ssent: String?, skana: String?, sdict: String?) {
        removeAllViews()
        val words = ssent.orEmpty().split("|")
        val kanas = skana.orEmpty().split("|")
        val dicts = sdict.orEmpty().split("|")
        words.forEachIndexed { i, word ->
            if (word.isEmpty()) return@forEachIndexed
            val kana = kanas.getOrElse(i) { word }
            val search = DWordSearch(dicts.getOrElse(i) { word }, kana)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = if (kana != word) kana else ""; textSize = 10f })
                addView(TextView(context).apply { text = word; textSize = 18f })
                setOnClickListener {
                    wordClickListener?.onWordClick(search)
                    segmentClickListener?.onWordSelected(search)
                    segmentChangeListener?.onSegmentChange(search)
                }
            })
        }
    }
}
