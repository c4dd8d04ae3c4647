package com.zenlazo.learn.app.dict.common

class BookWordRef(val id:String, val bookId:String, val flag:Boolean) {

    /**
     * Used when no book applies, so bookId is left as an empty string.
     */
    constructor(id:String, flag:Boolean):this(id, "", flag) {

    }
}
