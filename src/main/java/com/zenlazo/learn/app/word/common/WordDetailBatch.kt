package com.zenlazo.learn.app.word.common

/**
 * All properties are val, so a batch cannot be changed once built.
 */
class WordDetailBatch(
  val type: Int,
  val needWordDetailList: List<Word>,
  val needDetail: Boolean
) {
  /** The batch's words, under the name the loaders read. */
  val wordDetails: List<Word> get() = needWordDetailList
}
