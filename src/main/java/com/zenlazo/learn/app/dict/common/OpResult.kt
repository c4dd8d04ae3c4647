/*
 * Outcome of an operation; the short constructor means success without error.
 */
package com.zenlazo.learn.app.dict.common

class OpResult(val success:Boolean, val id:String, val note:String, val errorMsg:String) {

    constructor(id:String, note:String):this(true, id, note, "") {

    }
}
