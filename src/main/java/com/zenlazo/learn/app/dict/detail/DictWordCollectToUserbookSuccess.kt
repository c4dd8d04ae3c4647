/*
 * Success callback for collecting a word into user books, posting the first book's collect flag to
 * exampleCollectState and then to appViewModel.wordCollectEvent.
 */
package com.zenlazo.learn.app.dict.detail

import collect.CollectResult
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.appViewModel

/*
* 词库与生词本 结果部分
* */
class DictWordCollectToUserbookSuccess(
    private val model: DictWordDetailViewModel,
    private val userbookList: List<DUserBook>,
    private val wordId : String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        model.exampleCollectState.setValue(
            CollectResult(
                true,
                userbookList[0].collect,
                wordId
            )
        )
        // Shares the flag sent to the model's event; an empty list throws at the first post, so
        // neither event fires.
        appViewModel.wordCollectEvent.setValue(
            BookWordRef(
                wordId,
                userbookList[0].collect
            )
        )
    }
}
