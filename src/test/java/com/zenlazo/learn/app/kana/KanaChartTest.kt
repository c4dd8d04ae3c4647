package com.zenlazo.learn.app.kana

import android.widget.FrameLayout
import android.widget.TextView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.chart.KanaChart
import com.zenlazo.learn.app.kana.chart.KanaChartAdapter
import com.zenlazo.learn.app.kana.common.Kana
import delegate.ItemTypeDelegate
import kanadata.BugTrackHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chart's kana come from the Kana table by type, in order, and a chart cell shows them. */
@RunWith(RobolectricTestRunner::class)
class KanaChartTest {

    @Test
    fun chartCellShowsKanaOfTheTable() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        runBlocking {
            val dao = AppDatabase.getInstance().getKanaDao()
            dao.insert(Kana(2, "ぎ", "ギ", "gi", type = 1).apply { objectId = "k2" })
            dao.insert(Kana(1, "が", "ガ", "ga", type = 1).apply { objectId = "k1" })
            dao.insert(Kana(1, "あ", "ア", "a", type = 0).apply { objectId = "k0" })
        }
        val (_, dakuon, yoon) = BugTrackHolder.loadKanaJson()
        val kanas = BugTrackHolder.parseKanas(dakuon)
        assertEquals(listOf("が", "ぎ"), kanas.map { it.hiragana })
        assertEquals(0, BugTrackHolder.parseKanas(yoon).size)

        val adapter = KanaChartAdapter(kanas.map { KanaChart(2, "", null, it) }.toMutableList(), 0)
        adapter.multiTypeDelegate = ItemTypeDelegate().registerItemType(2, R.layout.item_kana_chart)
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        assertEquals("ギ", holder.getView<TextView>(R.id.tvKatakana).text.toString())
        assertEquals("gi", holder.getView<TextView>(R.id.tvRomaji).text.toString())
    }
}
