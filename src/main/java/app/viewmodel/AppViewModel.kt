package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * The app-wide view model, one per App (held by its viewModelStore): the events that screens share.
 */
class AppViewModel : BaseViewModel() {
    /** The id of the word whose answer field should get the keyboard. */
    val showSoftInputEvent = MutableLiveData<String>()

    val wordViewModel = WordViewModel()

    /** The account's study figures, as last saved. */
    val studyData = MutableLiveData<com.zenlazo.learn.app.word.common.StudyData>()

    /** The logged-in account after each login or reload; null once logged out. */
    val userInfoEvent = MutableLiveData<UserInfo?>()

    /** A picture to open full screen. */
    val imagePreviewEvent = MutableLiveData<String?>()
    val showImageEvent get() = imagePreviewEvent

    /** A note added, changed or deleted, for every screen showing its question. */
    val noteEvent = MutableLiveData<OpResult>()
    val noteUpdateResult get() = noteEvent
    val noteDeleteResult get() = noteEvent

    /** A collect state changed, for every screen showing the item. */
    val collectEvent = MutableLiveData<CollectUiState2>()

    /** Whether the last WeChat payment succeeded. */
    @JvmField
    val wxPayResult = MutableLiveData<Boolean>()
}
