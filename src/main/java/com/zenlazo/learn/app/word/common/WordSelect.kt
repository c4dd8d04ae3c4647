/*
 * Entity holding three strings for one word: word, kana and inter.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class WordSelect(
  var word: String,
  var kana: String,
  var inter: String
) : BaseEntity()
