/*
 * Builds the flat item list for a kana chart grid. Type 0 and unknown types use the basic builder,
 * type 1 builds a 6-wide grid and type 2 builds a 4-wide grid. Each grid list is ordered as one
 * type-0 header, then type-1 column titles, then one type-2 cell per kana, and row titles are
 * inserted last. getKanaChartList runs this build on Dispatchers.IO and stores the outcome in
 * chartsLiveData.
 */
package com.zenlazo.learn.app.kana.chart

import androidx.lifecycle.viewModelScope
import app.result.Result2
import com.zenlazo.learn.common.network.AppException
import kanadata.KanaChartData
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KanaChartListSupplier(private val type: Int) : () -> List<KanaChart> {
  override fun invoke(): List<KanaChart> {
    // All three JSON sources are loaded whatever the type.
    val (json1, json2, json3) = KanaChartData.loadKanaJson()
    return when (type) {
      0 -> AppUtils.buildKanaCharts(KanaChartData.parseKanas(json1))
      1 -> {
        val kanas1 = KanaChartData.parseKanas(json1)
        val kanas2 = KanaChartData.parseKanas(json2)
        val charts = mutableListOf<KanaChart>()
        // Cells are read row-major from kanas2, five per row, so at least 25 entries are needed.
        val sum = kanas2.size
        //表头：全部罗马音
        charts.add(KanaChart(0, title = "", romajis = mutableListOf<String>().apply {
          for (i in 0 until sum) {
            add(kanas2[i].romaji)
          }
        }, kana = null))
        //添加5段假名
        for (index in 0 until 5) {
          charts.add(KanaChart(1, title = kanas1[index].hiragana + "段",
              romajis = mutableListOf<String>().apply {
                for (i in 0 until 5) {
                  // The column index picks one kana per row: for index 2 these are kanas2[2], [7],
                  // [12], [17] and [22].
                  add(kanas2[i * 5 + index].romaji)
                }
              }, kana = null))
        }

        //添加假名格子
        for (i in 0 until sum) {
          charts.add(KanaChart(2, title = "", romajis = null, kana = kanas2[i]))
        }
        //在每行开头插入行标题
        for (i in 0 until 5) {
          // Cells start at 6, after the header and five column titles. Row i begins at 6 + 5i plus
          // the i titles already inserted, which is (i+1)*6, for example 12 for the second row.
          charts.add((i + 1) * 6, KanaChart(1, title = kanas2[i * 5].hiragana + "行",
              romajis = mutableListOf<String>().apply {
                for (j in 0 until 5) {
                  add(kanas2[i * 5 + j].romaji)
                }
              }, kana = null))
        }

        charts
      }
      2 -> {
        val normalKanas = KanaChartData.parseKanas(json1)
        val yoonKanas = KanaChartData.parseKanas(json3)
        val charts = mutableListOf<KanaChart>()

        val yoonSum = yoonKanas.size
        charts.add(
          KanaChart(
            0,
            title = "",
            romajis = mutableListOf<String>().apply {
              for (i in 0 until yoonSum) {
                add(yoonKanas[i].romaji)
              }
            },
            kana = null)
        )

        // Column titles read these fixed indexes, so json1 must hold at least 40 entries.
        val ks = arrayOf(
          normalKanas[35].hiragana,
          normalKanas[37].hiragana,
          normalKanas[39].hiragana
        ) //段

        for (j in 0 until 3) {
          charts.add(
              KanaChart(
                  1, title = "${ks[j]}段", romajis =
              mutableListOf<String>().apply {
                // Yoon kanas are read three per row for 11 rows, so 33 entries are needed.
                for (i in 0 until 11) {
                  add(yoonKanas[i * 3 + j].romaji)
                }
              }, kana = null))
        }

        for (i in 0 until yoonSum) {
          charts.add(
              KanaChart(2, title = "", romajis = null, kana = yoonKanas[i])
          )
        }

        val kx = mutableListOf<String>().apply {
          for (i in 0 until 11) {
            add(yoonKanas[i * 3].hiragana)
          }
        }

        //在每行开头插入行标题
        for (i in 0 until kx.size) {
          charts.add(
            (i + 1) * 4, KanaChart(1, title = "${kx[i]}行", romajis =
              mutableListOf<String>().apply {
                for (j in 0 until 3) {
                  add(yoonKanas[i * 3 + j].romaji)
                }
              }, kana = null))
        }
        charts
      }

      else -> AppUtils.buildKanaCharts(KanaChartData.parseKanas(json1))
    }
  }
}

/** Builds the chart of the type off the main thread; the chart or the failure goes to chartsLiveData. */
fun KanaChartViewModel.getKanaChartList(type: Int) {
  viewModelScope.launch {
    // Exceptions thrown while loading or indexing become an Error carrying their message, or the
    // fixed fallback text.
    chartsLiveData.value = try {
      Result2.Success(withContext(Dispatchers.IO) { KanaChartListSupplier(type)() })
    } catch (e: Exception) {
      Result2.Error(AppException(0, e.message ?: "假名表加载失败", e))
    }
  }
}
