/*
 * Holds one answer's outcome: whether it was correct, its score and the given answer text.
 */
package com.zenlazo.learn.app.word.common

class AnswerResult(
  val correct: Boolean,
  val score: Int,
  kana: Word,
  val answer: String
)
