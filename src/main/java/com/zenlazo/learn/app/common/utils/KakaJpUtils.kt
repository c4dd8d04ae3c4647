package com.zenlazo.learn.app.common.utils

/** Kana helpers of the kanji detail: which reading is a kunyomi, and a reading in romaji (Hepburn). */
object KakaJpUtils {

    private const val ROWS = "a i u e o ka ki ku ke ko sa shi su se so ta chi tsu te to na ni nu ne no " +
        "ha hi fu he ho ma mi mu me mo ya - yu - yo ra ri ru re ro wa - - - wo n " +
        "ga gi gu ge go za ji zu ze zo da ji zu de do ba bi bu be bo pa pi pu pe po"
    private const val KANA = "あいうえおかきくけこさしすせそたちつてとなにぬねのはひふへほまみむめもや-ゆ-よらりるれろわ---をん" +
        "がぎぐげござじずぜぞだぢづでどばびぶべぼぱぴぷぺぽ"
    private val romaji: Map<Char, String> = KANA.toList().zip(ROWS.split(" ")).filter { it.first != '-' }.toMap()
    private val small = mapOf('ゃ' to "ya", 'ゅ' to "yu", 'ょ' to "yo")

    /** A kunyomi is written in hiragana, an onyomi in katakana. */
    fun isKunyomi(reading: String): Boolean = reading.firstOrNull()?.let { it in 'ぁ'..'ゖ' } ?: false

    /** The reading in romaji; katakana is read as hiragana, anything else is kept. */
    fun toRomaji(reading: String): String {
        val hira = reading.map { if (it in 'ァ'..'ヶ') it - 0x60 else it }
        val out = StringBuilder()
        var i = 0
        while (i < hira.size) {
            val c = hira[i]
            val next = hira.getOrNull(i + 1)
            when {
                c == 'っ' && next != null && romaji[next] != null -> out.append(romaji[next]!![0])
                c == 'ー' -> out.append(out.lastOrNull() ?: "")
                next != null && next in small && romaji[c]?.endsWith("i") == true -> {
                    val base = romaji[c]!!.dropLast(1)
                    out.append(if (base.endsWith("sh") || base.endsWith("ch") || base == "j") base + small[next]!!.drop(1) else base + small[next])
                    i++
                }
                else -> out.append(romaji[c] ?: c.toString())
            }
            i++
        }
        return out.toString()
    }
}
