/*
 * Converts Japanese dictionary part-of-speech labels into school-grammar names when a stored
 * boolean setting is on. The flag is read from shared preferences when the object is first
 * initialized, and normalizePos checks it on every call. A label is converted only if it exactly
 * matches one of the listed strings. The result then gets one word-specific correction for 来る.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.common.ext.sp as sharedPreferences

/**
 * 开启学校语法词性时，把词性说明转换为学校语法的叫法
 */
object PartOfSpeechFormatter {
    /**
     * Defaults to false when the key is absent. Because it is a public mutable field, assigning it
     * changes all later conversions. A later change to the stored preference is not picked up
     * unless this field is reassigned.
     */
    @JvmField
    var schoolGrammarPos = sharedPreferences("shared_file_config_all")
        .getBoolean("key_school_grammar_pos", false)

    @JvmStatic
    fun normalizePos(word: DWord, illustration: String): String {
        // With the setting off, the label is returned untouched, so the 来る correction below
        // applies only in school-grammar mode.
        if (!schoolGrammarPos) return illustration

        var part = illustration
        // Matching is on the whole string, and there is no else branch, so any unlisted label
        // passes through unchanged. For example, "自动词・一类动词" becomes "自动词・五段动词", "名词" stays "名词",
        // and an unknown label stays as given.
        when (part) {
            "ナ形容词・自动词・三类动词" -> part = "形容动词・自动词・サ变动词"
            "名词・他动词・三类动词・接尾词" -> part = "名词・他动词・サ变动词・接尾词"
            "名词・ナ形容词" -> part = "名词・形容动词"
            "名词・自动词・三类动词" -> part = "名词・自动词・サ变动词"
            "代词・副词" -> part = "代词・副词"
            "代词・名词" -> part = "代词・名词"
            "感叹词・连语" -> part = "感叹词・连语"
            "名词・他动词・三类动词" -> part = "名词・他动词・サ变动词"
            "名词・自他动词・三类动词" -> part = "名词・自他动词・サ变动词"
            "副词・自动词・三类动词" -> part = "副词・自动词・サ变动词"
            "副词・他动词・三类动词" -> part = "副词・他动词・サ变动词"
            "助词・感叹词" -> part = "助词・感叹词"
            "名词・代词" -> part = "名词・代词"
            "名词・副词" -> part = "名词・副词"
            "名词・助词" -> part = "名词・助词"
            "名词・副词・代词" -> part = "名词・副词・代词"
            "ナ形容词・副词・名词・自动词・三类动词" -> part = "形容动词・副词・名词・自动词・サ变动词"
            "名词・副词・接续词" -> part = "名词・副词・接续词"
            "名词・自他动词・三类动词・ナ形容词" -> part = "名词・自他动词・サ变动词・形容动词"
            "名词・ナ形容词・自动词・三类动词" -> part = "名词・形容动词・自动词・サ变动词"
            "ナ形容词・副词" -> part = "形容动词・副词"
            "名词・自动词・三类动词・ナ形容词" -> part = "名词・自动词・サ变动词・形容动词"
            "名词・ナ形容词・他动词・三类动词" -> part = "名词・形容动词・他动词・サ变动词"
            "代词" -> part = "代词"
            "副词" -> part = "副词"
            "助词" -> part = "助词"
            "名词" -> part = "名词"
            "连语" -> part = "连语"
            "造语" -> part = "造语"
            "副助词" -> part = "副助词"
            "助动词" -> part = "助动词"
            "感叹词" -> part = "感叹词"
            "接头词" -> part = "接头词"
            "接尾词" -> part = "接尾词"
            "接续词" -> part = "接续词"
            "连体词" -> part = "连体词"
            "ナ形容词・副词・自动词・三类动词" -> part = "形容动词・副词・自动词・サ变动词"
            "名・ナ形容词・自他动词・三类动词" -> part = "名・形容动词・自他动词・サ变动词"
            "名词・ナ形容词・自动词・三类动词・感叹词" -> part = "名词・形容动词・自动词・サ变动词・感叹词"
            "副词・ナ形容词" -> part = "副词・形容动词"
            "イ形容词" -> part = "形容词"
            "ナ形容词" -> part = "形容动词"
            "感叹词・副词・ナ形容词" -> part = "感叹词・副词・形容动词"
            "连语・副词" -> part = "连语・副词"
            "副词・ナ形容词・自动词・三类动词" -> part = "副词・形容动词・自动词・サ变动词"
            "接续助词" -> part = "接续助词"
            "ナ形容词・连体词" -> part = "形容动词・连体词"
            "感叹词・名词・自动词・三类动词" -> part = "感叹词・名词・自动词・サ变动词"
            "副词・自动词・三类动词・ナ形容词" -> part = "副词・自动词・サ变动词・形容动词"
            "名词・接尾词" -> part = "名词・接尾词"
            "名词・接续词" -> part = "名词・接续词"
            "补助动词" -> part = "补助动词"
            "名词・他动词・三类动词・ナ形容词" -> part = "名词・他动词・サ变动词・形容动词"
            "接续词・副词" -> part = "接续词・副词"
            "自动词・一类动词" -> part = "自动词・五段动词"
            "自动词・三类动词" -> part = "自动词・サ变动词"
            "自动词・二类动词" -> part = "自动词・一段动词"
            "他动词・一类动词" -> part = "他动词・五段动词"
            "他动词・三类动词" -> part = "他动词・サ变动词"
            "他动词・二类动词" -> part = "他动词・一段动词"
            "自他动词・一类动词" -> part = "自他动词・五段动词"
            "自他动词・三类动词" -> part = "自他动词・サ变动词"
            "自他动词・二类动词" -> part = "自他动词・一段动词"
            "名词・他动词・三类动词・副词" -> part = "名词・他动词・サ变动词・副词"
            "名词・ナ形容词・副词" -> part = "名词・形容动词・副词"
            "副词・感叹词" -> part = "副词・感叹词"
            "副词・接续词" -> part = "副词・接续词"
            "名词・副词・ナ形容词" -> part = "名词・副词・形容动词"
        }
        // 来る是カ变动词
        if (word.word == "来る") {
            // This runs on the already-converted label. For example, "自动词・三类动词" first becomes
            // "自动词・サ变动词" and then "自动词・カ变动词". A label without サ变动词 comes back unchanged.
            return part.replace("サ变动词","カ变动词")
        }
        return part
    }
}
