/*
 * Data holder pairing a title with an optional list of forms.
 */
package com.zenlazo.learn.app.dict.common

data class DVerb(var title:String = "", var list:ArrayList<DVerbSingle>? = null)
