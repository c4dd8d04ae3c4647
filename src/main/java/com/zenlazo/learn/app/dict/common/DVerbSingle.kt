/*
 * Data holder pairing a title with one transformed form string.
 */
package com.zenlazo.learn.app.dict.common

data class DVerbSingle(var title:String = "", var transform:String = "")
