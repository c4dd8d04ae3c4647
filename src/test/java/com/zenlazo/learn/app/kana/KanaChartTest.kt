/*
 * Checks the dakuon chart built from a fresh database. The view model's chart list for index 1 is
 * awaited on the main looper. Its column titles, row titles and kana cells are then compared with
 * the expected table, and one cell is bound through KanaChartAdapter to its views.
 */
package com.zenlazo.learn.app.kana

import android.widget.FrameLayout
import android.widget.TextView
import app.result.Result2
import com.zenlazo.learn.R
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.chart.KanaChartAdapter
import com.zenlazo.learn.app.kana.chart.KanaChartViewModel
import com.zenlazo.learn.app.kana.chart.getKanaChartList
import delegate.ItemTypeDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The dakuon chart is built from the Kana table the app ships: titles of its five columns and five rows, and its kana cells. */
@RunWith(RobolectricTestRunner::class)
class KanaChartTest {

    @Test
    fun chartShowsKanaOfTheTable() {
        // Clears AppDatabase's static instance field by reflection, so the next getInstance call
        // does not reuse a database an earlier test left.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The table the app ships, read in when the chart finds it empty.
        val dakuon = "がぎぐげござじずぜぞだぢづでどばびぶべぼぱぴぷぺぽ".map { it.toString() }
        val model = KanaChartViewModel()
        model.getKanaChartList(1)
        // Tries at most 100 times, idling the main looper and sleeping 20 ms each time, which is
        // about two seconds in all; a value still null after that fails at the cast below.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (model.chartsLiveData.value != null) break
            Thread.sleep(20)
        }
        val charts = (model.chartsLiveData.value as Result2.Success).data
        assertEquals(listOf("あ段", "い段", "う段", "え段", "お段"), charts.subList(1, 6).map { it.title })
        assertEquals(listOf("が行", "ざ行", "だ行", "ば行", "ぱ行"), charts.filter { it.title!!.endsWith("行") }.map { it.title })
        // Cells have type 2, and their order must match the string above, from が through ぽ.
        assertEquals(dakuon, charts.filter { it.type == 2 }.map { it.kana!!.hiragana })

        val adapter = KanaChartAdapter(charts.toMutableList(), 0)
        adapter.multiTypeDelegate = ItemTypeDelegate().registerItemType(2, R.layout.item_kana_chart)
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 2)
        adapter.bindViewHolder(holder, 7)
        assertEquals("が", holder.getView<TextView>(R.id.tvHiragana).text.toString())
        assertEquals("ガ", holder.getView<TextView>(R.id.tvKatakana).text.toString())
    }
}
