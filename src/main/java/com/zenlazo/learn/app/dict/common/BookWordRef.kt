package com.zenlazo.learn.app.dict.common

class BookWordRef(val id:String, val bookId:String, val flag:Boolean) {

    /**
     * Used when no book applies, so bookId is left as an empty string.
     */
    constructor(id:String, flag:Boolean):this(id, "", flag) {

    }

    // the names the word detail and the word lists read them by
    val collected get() = flag
    val collect get() = flag
    val collectId get() = id
    val objectId get() = id
}
