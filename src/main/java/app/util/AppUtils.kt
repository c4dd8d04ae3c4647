/*
 * Collects stateless helpers in a companion object for kana chart layout, dialog setup, argument
 * and index checks, array copying, hashing, compression, encryption, result-string parsing, file
 * upload and image picking, plus two instance methods for a device identifier and for creating
 * sorted collections. Several helpers lean on each other: isNotBlank and sha1Hex go through
 * isBlank, copyOfRangeBytes through checkToIndex, arraycopyWithDefaults through copyInto, fillAll
 * through fillRange, and parseAlipayResult through parseResultMap. setupCustomView must run before
 * getCustomView can return a view, and each beginTraceSection should be matched by an
 * endTraceSection on the same thread. getOaid keeps state between calls in a cached reflective
 * Method on AppHelpers and in the expiry and value of OpenIdHelper's openId.
 */
package app.util

import android.content.Context
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Trace
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.image.CoilImageEngine
import app.image.ImageCompressEngine
import app.image.UCropFileEngine
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.kana.chart.KanaChart
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.detail.WordDetailCoroutines
import com.zenlazo.learn.common.base.getAppContext
import com.zenlazo.learn.common.ext.sp as getSharedPref
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lzx.starrysky.utils.b_2
import com.tencent.cos.COSClient
import com.tencent.cos.COSConfig
import com.tencent.cos.common.COSEndPoint
import com.tencent.cos.model.PutObjectRequest
import com.tencent.cos.model.PutObjectResult
import deviceid.OaidProvider
import openid.OpenIdHelper
import paycontext.BizContext
import paylog.PayLogger
import paystat.StatRecorder
import textutil.StringFormatter
import kotlin.math.roundToLong
import kotlin.reflect.CipherIv
import kotlinx.coroutines.internal.w_2
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** 常用工具方法，同时提供 OAID 获取与有序集合实例的创建。 */
class AppUtils(@JvmField val mapType: Int) : OaidProvider, ObjectConstructor<Any> {

    companion object {
        /** 拨音所在的下标 */
        private const val KANA_PRONOUNCE_INDEX = 50

        @JvmField
        var cachedMethod: Method? = null

        /**
         * Builds an "MM:SS" string. Minutes are rounded to the nearest whole minute and seconds to
         * the nearest second, so the two round together: 59,500 ms gives minute 60000/60000 = 1
         * and second round(59.5) % 60 = 0, which is "01:00", while 125,400 ms gives "02:05".
         */
        @JvmStatic
        fun formatDuration(durMs: Long): String {
            val minute = (durMs + 500) / 60000
            // Only the remainder below one minute is turned into seconds; the final % 60 turns a
            // rounded 60 into 0 so the minute carry shown above stays consistent.
            val second = ((durMs % 60000).toInt().toFloat() / 1000).roundToLong() % 60
            // Minutes are zero-padded to two digits only; 100 minutes or more print with three or
            // more digits.
            val min = (if (minute < 10) "0" else "") + minute + ":"
            return (if (second < 10) StringFormatter.concat(min, "0") else min) + second
        }

        /**
         * Int.MIN_VALUE is the sentinel for "no value", so that exact number can never come back
         * as a real Int.
         */
        @JvmStatic
        fun toNullableInt(x: Int): Int? = if (x == Int.MIN_VALUE) null else x

        @JvmStatic
        fun longOrZero(x: Long?): Long = x ?: 0L

        /**
         * getLocationOnScreen fills the array with the view's top-left x then y in screen pixels,
         * which become the Point's x and y.
         */
        @JvmStatic
        fun getViewPointOnScreen(view: View): Point {
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            return Point(loc[0], loc[1])
        }

        /**
         * Maps a romaji syllable to its enabled or disabled drawable. Matching is exact and
         * case-sensitive; any other string, including "" or an uppercase spelling, falls back to
         * the "a" images.
         */
        @JvmStatic
        fun kanaImageResId(romaji: String, enable: Boolean): Int = when (romaji) {
            "a" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_a_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_a_disable
            "i" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_i_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_i_disable
            "u" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_u_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_u_disable
            "e" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_e_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_e_disable
            "o" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_o_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_o_disable
            "ka" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ka_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ka_disable
            "ki" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ki_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ki_disable
            "ku" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ku_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ku_disable
            "ke" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ke_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ke_disable
            "ko" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ko_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ko_disable
            "sa" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_sa_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_sa_disable
            "shi" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_shi_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_shi_disable
            "su" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_su_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_su_disable
            "se" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_se_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_se_disable
            "so" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_so_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_so_disable
            "ta" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ta_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ta_disable
            "chi" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_chi_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_chi_disable
            "tsu" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_tsu_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_tsu_disable
            "te" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_te_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_te_disable
            "to" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_to_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_to_disable
            "na" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_na_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_na_disable
            "ni" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ni_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ni_disable
            "nu" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_nu_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_nu_disable
            "ne" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ne_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ne_disable
            "no" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_no_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_no_disable
            "ha" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ha_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ha_disable
            "hi" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_hi_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_hi_disable
            "fu" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_fu_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_fu_disable
            "he" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_he_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_he_disable
            "ho" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ho_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ho_disable
            "ma" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ma_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ma_disable
            "mi" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_mi_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_mi_disable
            "mu" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_mu_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_mu_disable
            "me" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_me_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_me_disable
            "mo" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_mo_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_mo_disable
            "ya" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ya_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ya_disable
            "yu" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_yu_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_yu_disable
            "yo" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_yo_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_yo_disable
            "ra" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ra_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ra_disable
            "ri" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ri_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ri_disable
            "ru" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ru_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ru_disable
            "re" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_re_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_re_disable
            "ro" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_ro_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_ro_disable
            "wa" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_wa_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_wa_disable
            "wo" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_wo_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_wo_disable
            "n" -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_n_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_n_disable
            else -> if (enable) com.zenlazo.learn.fukuzatsu.R.drawable.kana_a_enable else com.zenlazo.learn.fukuzatsu.R.drawable.kana_a_disable
        }

        /**
         * Builds the kana chart in one flat list, with the input read as ten rows of five kana
         * (index row*5+column) plus kana 50 at the end, so the input needs at least 51 entries.
         * With 51 kanas the result holds 68 entries: one type-0 list of all usable romaji, five
         * column entries of type 1, one type-2 entry per kana with a type-1 row header before each
         * group of five, and a type-1 entry for kana 50. The header inserts and enable flags rely
         * on these fixed positions.
         */
        @JvmStatic
        fun buildKanaCharts(kanas: ArrayList<Kana>): ArrayList<KanaChart> {
            val kanaCharts = ArrayList<KanaChart>()
            val segmentCount = 5
            val rowCount = 10
            val kanaSize = kanas.size
            val displayKanaList42: MutableList<Kana> = ArrayList(kanas)
            // Removals run from the highest index down so each removeAt leaves the lower indices
            // to be removed in place; going upward would shift later targets and drop the wrong
            // kana.
            displayKanaList42.removeAt(48)
            displayKanaList42.removeAt(47)
            displayKanaList42.removeAt(46)
            displayKanaList42.removeAt(38)
            displayKanaList42.removeAt(36)
            // Indices 36, 38 are row 7 columns 1 and 3, and 46, 47, 48 are row 9 columns 1 to 3,
            // the same cells the column and row lists below drop; with 51 input kana 46 remain.
            val displayKanaList42Size = displayKanaList42.size
            // 去掉下标 36、38、46、47、48 后的全部罗马音
            val kanaList42: ArrayList<String> = ArrayList()
            for (i in 0 until displayKanaList42Size) {
                kanaList42.add(displayKanaList42[i].romaji)
            }
            // Index 0 of the result.
            kanaCharts.add(KanaChart(0, "", kanaList42, null))

            // 第一段：每行首个假名，共 11 个
            val kanaSegmentFirstListList: ArrayList<String> = ArrayList()
            // The first column runs 11 times instead of rowCount, so its last item is kanas[50];
            // it lands at index 1.
            for (j in 0 until 11) {
                kanaSegmentFirstListList.add(kanas[j * segmentCount].romaji)
            }
            kanaCharts.add(KanaChart(1, kanas[0].hiragana + "段", kanaSegmentFirstListList, null))
            // 其余各段
            for (i in 1 until segmentCount) {
                var kanaSegmentSecondList: ArrayList<String> = ArrayList()
                for (j in 0 until rowCount) {
                    kanaSegmentSecondList.add(kanas[j * segmentCount + i].romaji)
                }
                // Columns 1 and 3 lose both row 7 and row 9; column 2 keeps row 7 and loses only
                // row 9. Removing index 9 before index 7 keeps index 7 pointing at row 7.
                if (i == 1 || i == 2 || i == 3) {
                    val kanaSegmentRemoveElementList: MutableList<String> = ArrayList(kanaSegmentSecondList)
                    kanaSegmentRemoveElementList.removeAt(9)
                    if (i != 2) {
                        kanaSegmentRemoveElementList.removeAt(7)
                    }
                    kanaSegmentSecondList = ArrayList()
                    for (k in kanaSegmentRemoveElementList.indices) {
                        kanaSegmentSecondList.add(kanaSegmentRemoveElementList[k])
                    }
                }
                // Columns 1 to 4 land at indices 2 to 5, so the list holds six entries before any
                // per-kana item.
                kanaCharts.add(KanaChart(1, kanas[i].hiragana + "段", kanaSegmentSecondList, null))
            }
            // 每个假名单独一项
            val kanaSegmentThirdList: MutableList<Kana> = ArrayList()
            for (i in 0 until kanaSize) {
                kanaSegmentThirdList.add(kanas[i])
            }
            // The per-kana items start at index 6; every kana is added here, including the ones
            // disabled below.
            for (i in kanaSegmentThirdList.indices) {
                kanaCharts.add(KanaChart(2, "", null, kanaSegmentThirdList[i]))
            }
            // 各行，插入到对应位置
            for (i in 0 until rowCount) {
                var kanaSegmentFourList: ArrayList<String> = ArrayList()
                for (segment in 0 until segmentCount) {
                    kanaSegmentFourList.add(kanas[i * segmentCount + segment].romaji)
                }
                // Row 7 loses columns 3 and 1, row 9 loses columns 3, 2 and 1, removed from the
                // right so the smaller indices stay valid.
                if (i == 7 || i == 9) {
                    val kanaSegmentRemoveElementList: MutableList<String> = ArrayList(kanaSegmentFourList)
                    kanaSegmentRemoveElementList.removeAt(3)
                    if (i == 9) {
                        kanaSegmentRemoveElementList.removeAt(2)
                    }
                    kanaSegmentRemoveElementList.removeAt(1)
                    kanaSegmentFourList = ArrayList()
                    for (k in kanaSegmentRemoveElementList.indices) {
                        kanaSegmentFourList.add(kanaSegmentRemoveElementList[k])
                    }
                }
                // Inserting at (i+1)*6 places each row header right before its five kana: row 0
                // goes to 6 and kanas 0 to 4 move to 7 to 11, row 1 goes to 12, and row 9 ends at
                // 60 with kanas 45 to 49 at 61 to 65, leaving kana 50 at 66.
                kanaCharts.add((i + 1) * (segmentCount + 1), KanaChart(1, kanas[i * segmentCount].hiragana + "行", kanaSegmentFourList, null))
            }
            // 拨音单独一项
            val kanaSegmentFiveList: ArrayList<String> = ArrayList()
            kanaSegmentFiveList.add(kanas[KANA_PRONOUNCE_INDEX].romaji)
            // Taking index 66 pushes kana 50's own item to 67, so this heading sits right before
            // it; the insert requires at least 66 entries already, which holds with 50 or more
            // kanas.
            kanaCharts.add(66, KanaChart(1, "拨音", kanaSegmentFiveList, null))
            // 置为不可用
            kanaCharts[KANA_PRONOUNCE_INDEX].enable = false
            kanaCharts[KANA_PRONOUNCE_INDEX + 2].enable = false
            // Indices 62, 63 and 64 are kanas 46, 47 and 48 under the row 9 header at 60, the
            // row-9 cells removed above.
            val c = KANA_PRONOUNCE_INDEX + 12
            kanaCharts[c].enable = false
            kanaCharts[c + 1].enable = false
            kanaCharts[c + 2].enable = false
            return kanaCharts
        }

        /**
         * Returns only a view placed by setupCustomView or an equivalent call; on a dialog without
         * one it throws IllegalStateException rather than returning null.
         */
        @JvmStatic
        fun getCustomView(dialog: MaterialDialog): View =
            dialog.view.contentLayout.customView
                ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")

        @JvmStatic
        fun isNotBlank(s: String?): Boolean = !isBlank(s)

        @JvmStatic
        fun asList2(array: Array<Any?>): List<Any?> = array.asList()

        @JvmStatic
        fun checkStateNotNull(value: Any?) {
            if (value == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNullMessage(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Null equals only null; otherwise Kotlin's == compares the characters with String.equals.
         */
        @JvmStatic
        fun equalsNullable(first: String?, second: String?): Boolean =
            if (first == null) (second == null) else (first == second)

        /**
         * Arrays.copyOfRange pads with zeros when toIndex is beyond the array, so checkToIndex
         * runs first to throw instead; a fromIndex above toIndex or below zero is still rejected
         * by copyOfRange itself.
         */
        @JvmStatic
        fun copyOfRangeBytes(fromIndex: Int, bytes: ByteArray, toIndex: Int): ByteArray {
            checkToIndex(toIndex, bytes.size)
            return Arrays.copyOfRange(bytes, fromIndex, toIndex)
        }

        /** [mask] 中第 1、2、3 位为 1 时，对应参数取默认值。 */
        @JvmStatic
        fun arraycopyWithDefaults(
            source: Array<Any?>,
            destination: Array<Any?>,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            mask: Int
        ) {
            // Each set mask bit swaps one argument for its default: bit 2 makes the destination
            // offset 0, bit 4 makes the start 0 and bit 8 makes the end source.size. For example,
            // mask 12 copies the whole source to destinationOffset, and mask 0 uses all three
            // arguments as given.
            copyInto(
                source,
                if ((mask and 2) != 0) 0 else destinationOffset,
                destination,
                if ((mask and 4) != 0) 0 else startIndex,
                if ((mask and 8) != 0) source.size else endIndex
            )
        }

        /**
         * toIndex equal to size is allowed because the end is exclusive; only a value past the end
         * throws.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size)
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        /**
         * An empty elements collection gives true; each lookup uses container.contains, so its
         * cost depends on the container type.
         */
        @JvmStatic
        fun containsAll(container: Collection<Any?>, elements: Collection<Any?>): Boolean =
            elements.all { element -> container.contains(element) }

        /**
         * Copies endIndex - startIndex items starting at source[startIndex]; note the parameter
         * order differs from System.arraycopy, with the destination offset coming second.
         */
        @JvmStatic
        fun copyInto(source: Array<Any?>, destinationOffset: Int, destination: Array<Any?>, startIndex: Int, endIndex: Int) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Same as copyInto for byte arrays, with the parameters in yet another order: offset,
         * start and end come before the two arrays.
         */
        @JvmStatic
        fun copyIntoBytes(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Closes a resource after a block that may have failed. Without a pending cause, a close
         * error propagates; with one, the close error is attached to the cause as suppressed so
         * the first failure stays the one the caller sees.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // A null resource needs no closing, which lets callers pass a value that may never
            // have been opened.
            if (closeable == null) return
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeError: Throwable) {
                    cause.addSuppressed(closeError)
                }
            }
        }

        /**
         * Arrays.fill sets indices fromIndex up to but not including toIndex and throws on a range
         * outside the array.
         */
        @JvmStatic
        fun fillRange(array: Array<Any?>, value: w_2, fromIndex: Int, toIndex: Int) {
            Arrays.fill(array, fromIndex, toIndex, value)
        }

        /**
         * android.os.Trace exists only from API 18, so below that both trace helpers do nothing;
         * each end closes the most recent begin on the same thread.
         */
        @JvmStatic
        fun endTraceSection() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Trace.endSection()
            }
        }

        /**
         * Null, the empty string and strings made only of characters that Character.isWhitespace
         * accepts all count as blank.
         */
        @JvmStatic
        fun isBlank(s: String?): Boolean {
            if (s == null) return true
            for (i in s.indices) {
                if (!Character.isWhitespace(s[i])) return false
            }
            return true
        }

        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Trace.beginSection(sectionName)
            }
        }

        /**
         * Returns the SHA-1 of the UTF-8 bytes as 40 lowercase hex characters, or null for blank
         * input or any digest failure.
         */
        @JvmStatic
        fun sha1Hex(s: String?): String? {
            if (isBlank(s)) return null
            return try {
                val digest = MessageDigest.getInstance("SHA-1")
                // The !! cannot fail here because isBlank has already returned true for null.
                digest.update(s!!.toByteArray(Charsets.UTF_8))
                val result = digest.digest()
                val sb = StringBuilder()
                // %02x on a Byte formats negative values as their unsigned byte, so every byte
                // yields exactly two characters.
                result.forEach { b -> sb.append(String.format("%02x", b)) }
                sb.toString()
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * A null message becomes the text "null" through toString, so the exception message is
         * never null.
         */
        @JvmStatic
        fun checkArgumentMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * Valid indices run from 0 to size - 1; size itself is rejected, which differs from
         * checkToIndex.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        /**
         * The exception message may be null here, unlike checkArgumentMessage.
         */
        @JvmStatic
        fun checkStateMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /** 将文件上传到腾讯云 COS */
        @JvmStatic
        fun uploadToCos(
            cosParams: TencentCosParams,
            zipFile: File
        ): PutObjectResult {
            // 创建 COS 配置
            val config = COSConfig()
            // The endpoint and the https protocol are fixed in the code; only bucket, path,
            // signature and app id come from cosParams.
            config.setEndPoint(COSEndPoint.COS_GZ)
            config.setHttpProtocol("https")
            // 初始化 COSClient
            val cosClient = COSClient(getAppContext(), cosParams.appid, config, null)
            // 准备上传请求
            val putObjectRequest = PutObjectRequest()
            // A new client is built on each call from the application context; the signature in
            // cosParams is passed through as given.
            putObjectRequest.setBucket(cosParams.bucket)
            putObjectRequest.setCosPath(cosParams.cosPath)
            putObjectRequest.setSrcPath(zipFile.absolutePath)
            putObjectRequest.setSign(cosParams.sign)
            // File.length returns 0 for a file that does not exist, so a missing zipFile reaches
            // the upload with size 0 rather than failing here.
            putObjectRequest.setFilesize(zipFile.length())
            // 执行上传
            return cosClient.putObject(putObjectRequest)
        }

        /**
         * Rounds the quotient up for positive operands: 7 and 2 give 3 with remainder 1, so 4; 6
         * and 2 give 3.
         */
        @JvmStatic
        fun ceilDiv(dividend: Int, divisor: Int): Int {
            // A zero divisor returns 0 instead of throwing ArithmeticException.
            if (divisor == 0) {
                return 0
            }
            val quotient = dividend / divisor
            return if (dividend % divisor != 0) quotient + 1 else quotient
        }

        /** 从 "key={value};..." 形式的文本中取出 [key] 对应的值，取不到时返回 "?" */
        @JvmStatic
        fun extractBraceValue(text: String?, key: String?): String {
            try {
                // The key must sit at the start of the text or right after a ";", and the lazy
                // group stops at the first "}": "a={1};b={xy}" with key "b" gives "xy", and key
                // "x" finds nothing. The key goes into the pattern as is, so regex characters in
                // it are read as regex.
                val m = Pattern.compile("(^|;)$key=\\{([^}]*?)\\}").matcher(text)
                if (m.find()) return m.group(2)
            } catch (t: Throwable) {
                // Any failure, such as a null text reaching the matcher, is logged and ends in the
                // "?" result instead of an exception.
                PayLogger.printException(t)
            }
            return "?"
        }

        /**
         * A missing map and a missing key both give the empty string, so callers cannot tell the
         * two apart.
         */
        @JvmStatic
        fun getValueOrEmpty(key: String, map: Map<String, String>?): String {
            if (map != null) {
                val value = map[key]
                if (value != null) {
                    return value
                }
            }
            return ""
        }

        /**
         * Returns the distance from (x, y) to the farthest corner of a width by height box: for
         * (10, 10) in 100 by 50 the bottom-right corner wins with hypot(90, 40) ≈ 98.49.
         */
        @JvmStatic
        fun maxCornerDistance(x: Float, y: Float, width: Float, height: Float): Float {
            val topLeft = Math.hypot((0.0f - x).toDouble(), (0.0f - y).toDouble()).toFloat()
            val topRight = Math.hypot((width - x).toDouble(), (0.0f - y).toDouble()).toFloat()
            val bottomRight = Math.hypot((width - x).toDouble(), (height - y).toDouble()).toFloat()
            val bottomLeft = Math.hypot((0.0f - x).toDouble(), (height - y).toDouble()).toFloat()
            // Strict > comparisons mean that on ties the later corner in the order top-left,
            // top-right, bottom-right, bottom-left is returned.
            return when {
                topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft -> topLeft
                topRight > bottomRight && topRight > bottomLeft -> topRight
                bottomRight > bottomLeft -> bottomRight
                else -> bottomLeft
            }
        }

        /**
         * Writes x big-endian, most significant byte first: 258 gives [0, 0, 1, 2].
         */
        @JvmStatic
        fun intToBytes(x: Int): ByteArray {
            val src = ByteArray(4)
            // For negative x the % 256 remainder is negative but has the same low eight bits, so
            // toByte still stores the right byte.
            src[3] = (x % 256).toByte()
            src[2] = ((x shr 8) % 256).toByte()
            src[1] = ((x shr 16) % 256).toByte()
            src[0] = ((x shr 24) % 256).toByte()
            return src
        }

        /**
         * Puts the dialog_loading layout in the dialog as its custom view; it must run once,
         * before getCustomView, because a second call throws.
         */
        @JvmStatic
        fun setupCustomView(dialog: MaterialDialog) {
            // Sets the custom-view-no-vertical-padding flag in the dialog's config map to false.
            dialog.config["md.custom_view_no_vertical_padding"] = false
            val contentLayout: DialogContentLayout = dialog.view.contentLayout
            if (contentLayout.customView != null) {
                throw IllegalStateException("Custom view already set.")
            } else {
                // Inflating with attachToRoot false takes layout params from contentLayout without
                // attaching the view; the addView below is what puts it on screen.
                contentLayout.customView = LayoutInflater.from(contentLayout.context).inflate(R.layout.dialog_loading, contentLayout, false)
                contentLayout.addView(contentLayout.customView)
                return
            }
        }

        /** 返回 [dayDiff] 天后的日期字符串 */
        @JvmStatic
        fun formatDateAfterDays(dayDiff: Int): String {
            // Formats in the device's default time zone; a negative dayDiff gives a past date and
            // 0 gives today.
            val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
            val calendar = Calendar.getInstance()
            // Calendar.add carries into the month and year, so adding 3 days to the 30th of a
            // 31-day month gives the 2nd of the next.
            calendar.add(Calendar.DAY_OF_MONTH, dayDiff)
            return dateFormat.format(calendar.time)
        }

        /**
         * Builds font sizes in three bands, from 100 to 500 in steps of 25, 50 to 100 in steps of
         * 10 and 5 to 50 in steps of 5, each band calling the next one down. For 73 it adds 73,
         * then 60 and 70, then 5 through 50, giving [73, 60, 70, 5, 10, ..., 50]; 0 gives an empty
         * list.
         */
        @JvmStatic
        fun buildFontSizes(maxSize: Int): ArrayList<Int> {
            val fontSizeList = ArrayList<Int>()
            // Anything above 500 gives exactly the list for 500, so sizes above 500 never appear.
            if (maxSize > 500) {
                fontSizeList.addAll(buildFontSizes(500))
            }
            if (maxSize > 100 && maxSize <= 500) {
                if (maxSize < 500) {
                    fontSizeList.add(maxSize)
                }
                // The 25-step band starts at 125: for 500 the steps are 125, 150 ... 500, while
                // for 120 there are none and only 120 itself is added.
                val stepCount = (maxSize - 100) / 25
                var step = 1
                while (step <= stepCount) {
                    fontSizeList.add(100 + 25 * step)
                    ++step
                }
                fontSizeList.addAll(buildFontSizes(100))
            }
            // The 10-step band starts at 60; for 100, which is not added on its own, it gives 60,
            // 70, 80, 90 and 100.
            if (maxSize > 50 && maxSize <= 100) {
                if (maxSize < 100) {
                    fontSizeList.add(maxSize)
                }
                val stepCount = (maxSize - 50) / 10
                var step = 1
                while (step <= stepCount) {
                    fontSizeList.add(50 + 10 * step)
                    ++step
                }
                fontSizeList.addAll(buildFontSizes(50))
            }
            if (maxSize <= 50) {
                // Only a value that is not a multiple of 5 is added on its own, since multiples
                // are already produced by the loop.
                if (maxSize < 50 && maxSize % 5 != 0) {
                    fontSizeList.add(maxSize)
                }
                val stepCount = maxSize / 5
                var step = 1
                while (step <= stepCount) {
                    fontSizeList.add(5 * step)
                    ++step
                }
            }
            return fontSizeList
        }

        /**
         * Converts with the display metrics of the layout's resources, so the result follows the
         * density of that display.
         */
        @JvmStatic
        fun dpToPx(layout: DialogLayout, dp: Int): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), layout.resources.displayMetrics)
        }

        /**
         * Parses a semicolon-separated key={value} result string through parseResultMap. If
         * parsing throws for any reason, including a null result, the exception is recorded under
         * "biz"/"FormatResultEx" and a fallback map with resultStatus, memo and an empty result is
         * returned.
         */
        @JvmStatic
        fun parseAlipayResult(bizContext: BizContext, result: String?): HashMap<String, String> {
            // The fallback's resultStatus and memo come from the CANCELED entry.
            val status = com.alipay.sdk.m.k.c_2.a(com.alipay.sdk.m.k.c_2.CANCELED.b())
            val defaultResult = HashMap<String, String>()
            defaultResult["resultStatus"] = status.b().toString()
            defaultResult["memo"] = status.a()
            defaultResult["result"] = ""

            return try {
                // The whole map is rejected on the first bad item; there is no partial result.
                parseResultMap(result!!)
            } catch (e: Throwable) {
                StatRecorder.recordException(bizContext, "biz", "FormatResultEx", e)
                defaultResult
            }
        }

        /**
         * Produces URL-safe Base64 of a 4-byte little-endian length header followed by the gzip of
         * the UTF-8 bytes. Null input or any failure returns "". Without NO_WRAP the output keeps
         * "=" padding and line breaks.
         */
        @JvmStatic
        fun gzipBase64(data: String?): String {
            return try {
                // The header records data.length, the count of UTF-16 chars, not the UTF-8 byte
                // count, so for non-ASCII text it is smaller than the bytes that were compressed.
                val header: ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data!!.length).array()
                val out = ByteArrayOutputStream(data.length)
                val gzipOut = GZIPOutputStream(out)
                gzipOut.write(data.toByteArray(Charsets.UTF_8))
                // Closing the gzip stream writes its trailer, so it must come before
                // out.toByteArray() is read, or the stream would be cut short.
                gzipOut.close()
                out.close()
                val combined = ByteArray(out.toByteArray().size + 4)
                System.arraycopy(header, 0, combined, 0, 4)
                System.arraycopy(out.toByteArray(), 0, combined, 4, out.toByteArray().size)
                Base64.encodeToString(combined, Base64.URL_SAFE)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Fills every slot; throws ArrayStoreException if value does not fit the array's runtime
         * element type.
         */
        @JvmStatic
        fun fillAll(array: Array<Any?>, value: w_2) {
            fillRange(array, value, 0, array.size)
        }

        /**
         * Hashes s with MD5 over Kotlin's default UTF-8 bytes and builds a 32-character string:
         * each of the 16 digest bytes adds two characters looked up in b_2.a, first by its high
         * four bits and then by its low four.
         */
        @JvmStatic
        fun md5Hex(s: String): String {
            var result: String? = null
            try {
                val bytes = s.toByteArray()

                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    messageDigest.update(bytes)
                    val digest = messageDigest.digest()
                    val chars = CharArray(32)
                    var k = 0
                    for (i in 0 until 16) {
                        val b = digest[i]
                        // ushr then and 15 keeps the index between 0 and 15 even for negative
                        // bytes.
                        chars[k++] = b_2.a[b.toInt().ushr(4) and 15]
                        chars[k++] = b_2.a[b.toInt() and 15]
                    }
                    result = String(chars)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // If either try block fails, result stays null and this !! throws NullPointerException
            // after the stack trace is printed.
            return result!!
        }

        /**
         * Reads the preference from the file obtained through the word's sp extension; a missing
         * key counts as true.
         */
        @JvmStatic
        fun isVoiceAutoPlay(word: DWord): Boolean =
            word.getSharedPref("shared_file_config_all").getBoolean("key_voice_auto_play_2", true)

        /**
         * Opens the gallery for one image with no camera, video or GIF, shown four per row with
         * previews, and returns straight after one pick. The picked image goes through the crop
         * engine and ImageCompressEngine before listener gets the result, and an empty pick is
         * still delivered.
         */
        @JvmStatic
        fun selectImage(fragment: Fragment, isSquare: Boolean, listener: OnResultCallbackListener<LocalMedia>) {
            // Square mode crops at 1:1 with the third flag set; otherwise the crop is 3:4 with it
            // cleared.
            val cropEngine = if (isSquare) UCropFileEngine(1.0f, 1.0f, true) else UCropFileEngine(3.0f, 4.0f, false)
            PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).setImageEngine(CoilImageEngine())
                .isWithSelectVideoImage(false).setMaxSelectNum(1).setImageSpanCount(4).isEmptyResultReturn(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isOriginalControl(false).setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true)
                .isPreviewImage(true).isPreviewVideo(false).isPreviewAudio(false).isDisplayCamera(false)
                .setCropEngine(cropEngine).setCompressEngine(ImageCompressEngine()).isGif(false).isOpenClickSound(false)
                .forResult(listener)
        }

        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            val externalStorageState = Environment.getExternalStorageState()
            // "mounted" and "mounted_ro" are the platform's values for storage mounted read-write
            // and read-only, so read-only storage also counts as available.
            return externalStorageState != null && externalStorageState.length > 0 &&
                (externalStorageState == "mounted" || externalStorageState == "mounted_ro") &&
                Environment.getExternalStorageDirectory() != null
        }

        /**
         * Decrypts with Triple DES in CBC mode with PKCS5 padding. The key is the string's bytes
         * in the default charset, and the IV comes from CipherIv.ivBytes; a wrong key length, bad
         * IV or bad padding returns null instead of throwing.
         */
        @JvmStatic
        fun desDecrypt(key: String, iv: String, data: ByteArray): ByteArray? {
            return try {
                val secretKey = SecretKeySpec(key.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                // CBC with DESede needs an 8-byte IV, matching the cipher's block size.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(CipherIv.ivBytes(cipher, iv)))
                cipher.doFinal(data)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Mirror of desDecrypt with the same key, IV and mode; the output length is the input
         * rounded up to the next multiple of 8 by PKCS5 padding, with a whole extra block when the
         * input is already a multiple.
         */
        @JvmStatic
        fun desEncrypt(key: String, iv: String, data: ByteArray): ByteArray? {
            return try {
                val secretKey = SecretKeySpec(key.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(CipherIv.ivBytes(cipher, iv)))
                cipher.doFinal(data)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Splits on ";" and reads each item as key={value}: "code={7};memo={ok}" gives code to 7
         * and memo to ok. A duplicate key keeps the last value.
         */
        @JvmStatic
        fun parseResultMap(result: String): HashMap<String, String> {
            // A value that itself contains ";" gets split in half here, and an empty string yields
            // one empty item, which fails below.
            val results = Pattern.compile(";").split(result)
            val resultMap: HashMap<String, String> = HashMap()
            results.forEach { item ->
                val key = item.substring(0, item.indexOf("={"))
                // The key is whatever comes before the first "={"; an item without "={" makes
                // indexOf return -1 and substring throw.
                val prefix = StringFormatter.concat(key, "={")
                val prefixIndex = item.indexOf(prefix)
                // The value runs to the last "}" in the item, so "}" inside the value is kept.
                val value = item.substring(prefix.length + prefixIndex, item.lastIndexOf("}"))
                resultMap[key] = value
            }
            return resultMap
        }
    }

    /**
     * Returns a device identifier from a content provider, or null when there is no context, the
     * current Application cannot be found or the helper reports no support. A value whose
     * expiredTime is still ahead of now is reused without a query; otherwise the provider is
     * queried and the value and expiry are stored back on openId for the next call.
     */
    override fun getOaid(context: Context?): String? {
        var oaid: String? = null
        if (context != null) {
            var application: Context?
            try {
                // 通过反射获取当前 Application，并缓存 Method
                if (com.afollestad.materialdialogs.utils.AppHelpers.currentApplicationMethod == null) {
                    // The reflective lookup runs only the first time; the Method is kept on
                    // AppHelpers so later calls skip Class.forName and getMethod.
                    val activityThread = Class.forName("android.app.ActivityThread")
                    com.afollestad.materialdialogs.utils.AppHelpers.currentApplicationMethod = activityThread.getMethod("currentApplication")
                    com.afollestad.materialdialogs.utils.AppHelpers.currentApplicationMethod!!.isAccessible = true
                }
                // currentApplication is static, so it is invoked with a null receiver.
                application = com.afollestad.materialdialogs.utils.AppHelpers.currentApplicationMethod!!.invoke(null) as Context?
            } catch (e: Exception) {
                // Reflection failure is only logged; with application null the method returns
                // null.
                Log.e("OpenIdHelper", "ActivityThread:currentApplication --> $e")
                application = null
            }
            if (application != null && OpenIdHelper.getInstance().isSupported(application, false)) {
                val helper = OpenIdHelper.getInstance()
                val applicationContext = context.applicationContext
                val openId = helper.openId
                if (openId.expiredTime > System.currentTimeMillis()) {
                    oaid = openId.value
                } else if (helper.isSupported(applicationContext, true)) {
                    // Passes openId.type as the selection argument, so the row returned depends on
                    // the type held by the cached openId.
                    val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                    var cursor: Cursor? = null
                    try {
                        cursor = applicationContext.contentResolver
                            .query(uri, null, null, arrayOf(openId.type), null)
                        if (cursor != null) {
                            // The value and its expiry are cached on openId even when the returned
                            // code is not 1000, so such a value is also reused until it expires.
                            val valueData = OpenIdHelper.parseValue(cursor)
                            oaid = valueData.value
                            openId.value = oaid
                            openId.expiredTime = valueData.expired
                            // Any code other than 1000 resets the helper's support state and
                            // checks it again, which affects later calls; the value read above is
                            // still returned.
                            if (valueData.code != 1000) {
                                helper.resetSupport(applicationContext)
                                if (!helper.isSupported(applicationContext, false)) {
                                    val supported = helper.isSupported(applicationContext, true)
                                    "not support, forceQuery isSupported: " + supported
                                }
                            }
                        } else if (helper.isSupported(applicationContext, false)) {
                            val supported = helper.isSupported(applicationContext, true)
                            "forceQuery isSupported : " + supported
                        }
                    } catch (e: Exception) {
                        e.message
                    } finally {
                        // Runs on success, on failure and on a null cursor, so the cursor is
                        // always released.
                        cursor?.close()
                    }
                }
                // May still be null when the query returns no cursor or throws before oaid is set.
                return oaid
            }
        }
        return null
    }

    /** 按 [mapType] 创建实例：12 为 TreeMap，13 为 TreeSet，其余为 ConcurrentSkipListMap */
    override fun construct(): Any {
        // Returns a new empty collection on every call, so no two constructed objects share
        // contents.
        return when (mapType) {
            12 -> TreeMap<Any, Any?>()
            13 -> TreeSet<Any?>()
            else -> ConcurrentSkipListMap<Any, Any?>()
        }
    }
}
