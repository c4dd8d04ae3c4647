/*
 * Stores the current user's default grammar book in shared preferences as one tab-separated
 * string, with a key built per user id. loadBook splits that string into seven fields and rebuilds
 * a GrammarBook, or returns an empty book. saveBook writes the fields in the same order and then
 * posts the book to the app view model's grammarBookEvent.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.put as putString
import com.zenlazo.learn.common.ext.sp

object GrammarBookStorage {
    /**
     * 读取默认书
     */
    fun loadBook(): GrammarBook {
        val key = "key_grammar_book_study_2" + AccountHelper.currentUserId()
        var string = sp("shared_file_config_other").getString(key, "")

        if (string.isNullOrEmpty()) {
            return GrammarBook("", 0, 0, 0, "", 0)
        }

        // objectId, name, points, grammarNum, userNum, cover, current
        val split = string.split("\t")
        // Any other field count, for example when a name contains a tab, gives the empty book
        // instead of a misaligned parse.
        if (split.size != 7) {
            return GrammarBook("", 0, 0, 0, "", 0)
        }

        val objectId = split[0]
        val name = split[1]
        // Each numeric field is parsed with toInt, which throws NumberFormatException on
        // non-numeric text.
        val points = split[2].toInt()
        val grammarNum = split[3].toInt()
        val userNum = split[4].toInt()
        val cover = split[5]
        val state = split[6].toInt()
        val book = GrammarBook(name, points, grammarNum, userNum, cover, state)
        book.objectId = objectId
        return book
    }

    /**
     * 保存默认书
     */
    fun saveBook(grammarBook: GrammarBook) {
        // A book with no id or no name is neither stored nor posted.
        if (grammarBook.objectId.isEmpty() || grammarBook.name.isEmpty()) {
            return
        }
        val key = "key_grammar_book_study_2" + AccountHelper.currentUserId()
        sp("shared_file_config_other").putString(
            key,
            "${grammarBook.objectId}\t${grammarBook.name}\t${grammarBook.points}\t${grammarBook.grammarNum}\t${grammarBook.userNum}\t${grammarBook.cover}\t${grammarBook.current}"
        )

        appViewModel.grammarBookEvent.value = grammarBook
    }
}
