/*
 * Pairs a Word with a meaning string and whether it is selected.
 */
package com.zenlazo.learn.app.word.common

class WordSelection(
  val selected: Boolean,
  val word: Word,
  val meaning: String
)
