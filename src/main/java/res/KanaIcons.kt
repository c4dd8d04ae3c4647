package res

import app.util.AppUtils

/** The kana's icon from the chart's set: the enabled one for hiragana, the disabled one for katakana. */
fun getKanaIconRes(romaji: String, isKata: Boolean): Int = AppUtils.kanaImageResId(romaji, !isKata)
