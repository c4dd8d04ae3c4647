package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.StudyData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * The app-wide view model, one per App (held by its viewModelStore): the events that screens share.
 */
class AppViewModel : BaseViewModel() {
    /** The id of the word whose answer field should get the keyboard. */
    val showSoftInputEvent = MutableLiveData<String>()

    val wordViewModel = WordViewModel()

    /** A dictionary word was collected or un-collected. */
    val wordCollectEvent = EventLiveData<BookWordRef>()
    val collectWordEvent get() = wordCollectEvent
    val onCollectStateChanged get() = wordCollectEvent
    val dictCollectChange get() = wordCollectEvent
    /** A collect book was made the default one (true) or not. */
    val onSetCollectToDefaultResult = EventLiveData<Boolean>()
    /** A dictionary example was collected into user books. */
    val exampleCollectToUserbookState = MutableLiveData<CollectUiState2>()
    /** An example book the user just made, for the example collect sheet open under its dialog. */
    val newExampleBookEvent = EventLiveData<com.zenlazo.learn.app.dict.common.DExampleUserBook>()
    /** A dictionary word's note was saved (or failed to): an event, a new screen's observer does not hear an old one. */
    val wordNoteUpdateResult = EventLiveData<OpResult>()
    val onNoteAddResult get() = wordNoteUpdateResult
    val onNoteUpdateResult get() = wordNoteUpdateResult
    /** A collect book changed (deleted, edited). */
    val userBookEvent = MutableLiveData<com.zenlazo.learn.app.dict.common.DUserBook>()
    /** A collect book the user just created: an event, a collect sheet opened later does not list it twice. */
    val newUserBookEvent = EventLiveData<com.zenlazo.learn.app.dict.common.DUserBook>()
    /** A word joined or left a collect book. */
    val bookWordRefEvent = MutableLiveData<BookWordRef>()
    val refreshUserBookEvent get() = bookWordRefEvent
    /** Lists that follow the account's data should reload: an event, a screen opened later does not reload on an old one. */
    val refreshEvent = EventLiveData<Boolean>()
    val refreshLiveData get() = refreshEvent
    /** The id of a collect book whose words joined the learning plan. */
    val learningBookEvent = MutableLiveData<String>()

    /** The logged-in account after each login or reload; null once logged out. */
    val userInfoEvent = MutableLiveData<UserInfo?>()
    val userInfoLiveData get() = userInfoEvent

    /** The study figures as last saved (StudyDataStore.saveStudyData). */
    val studyData = MutableLiveData<StudyData>()
    val studyDataEvent get() = studyData

    /** The chosen font scale, theme key and background key, each published when the user changes it. */
    val appFontScale = UpdatableLiveData<Float>()
    val fontScaleChange get() = appFontScale
    val appTheme = UpdatableLiveData<String>()
    val themeChange get() = appTheme
    val appBackground = UpdatableLiveData<String>()
    val backgroundChange get() = appBackground

    /** A picture to open full screen. */
    val imagePreviewEvent = MutableLiveData<String?>()
    val showImageEvent get() = imagePreviewEvent
    val imageLiveData get() = imagePreviewEvent

    /** A note added, changed or deleted, for every screen showing its question (an event: a dialog opened later does not hear it). */
    val noteEvent = EventLiveData<OpResult>()
    val noteUpdateResult get() = noteEvent
    val noteDeleteResult get() = noteEvent
    val updateEvent get() = noteEvent
    val noteLiveData get() = noteEvent

    /** A collect state changed, for every screen showing the item. */
    val collectEvent = MutableLiveData<CollectUiState2>()
    val collectLiveData get() = collectEvent

    /** Whether the last WeChat payment succeeded. */
    @JvmField
    val wxPayResult = MutableLiveData<Boolean>()

    /** The grammar book just chosen for study. */
    val grammarBookEvent = MutableLiveData<GrammarBook>()

    /** A grammar book the user just made or renamed. */
    val grammarUserBookEvent = MutableLiveData<com.zenlazo.learn.app.grammar.common.GrammarUserBook>()

    /** The lyrics detail's display settings, as the setting sheet changed them. */
    val displaySettingsEvent = MutableLiveData<com.zenlazo.learn.app.lyrics.setting.LyricsDisplaySettings>()

    /** A lyrics collected or uncollected, under the name the lyrics detail tells it by. */
    val bookRefEvent get() = wordCollectEvent

    /** A kanji user book added, renamed or made the default (told only to those watching then). */
    val userBookChanged = EventLiveData<KanjiUserBook>()

    /** A kanji with its new collect count, saved by the kanji collect sheet. */
    val kanjiCollectEvent = EventLiveData<com.zenlazo.learn.app.kanji.common.Kanji>()

    /** A kanji user book chosen elsewhere, to leave the list it was picked from. */
    val userBookSelected = MutableLiveData<KanjiUserBook>()

    /** The listening detail's display settings. */
    val listeningSettings = UpdatableLiveData<settings.ListeningSettings>()
    val listeningSetting get() = listeningSettings

    /** The dictionary's display settings, published by its setting sheet. */
    val dictSetting = MutableLiveData<settings.DictSettings>()
    val onSettingEvent get() = dictSetting
    val displaySettings get() = dictSetting

    /** What the word lists show, published by their setting sheet. */
    val wordListConfig = UpdatableLiveData<wordlist.WordListConfig>()
    val wordListConfigEvent get() = wordListConfig
    val wordListConfigChange get() = wordListConfig
    val listConfigEvent get() = wordListConfig

    /** The words were synced with the server. */
    val syncEvent = MutableLiveData<Boolean>()
    /** The kana review scope switch changed: an event, so a kana home opened later does not hear the last one. */
    val reviewScopeData = EventLiveData<event.ReviewScopeEvent>()

    /** The word detail screen was left (back or continue). */
    val wordDetailBackEvent = MutableLiveData<Boolean>()
    /** The same, under the name the player paused for the detail (快速听音) hears it by, to play on. */
    val resumePlayEvent get() = wordDetailBackEvent
}

/** A LiveData whose new value is published with [update]. */
class UpdatableLiveData<T> : MutableLiveData<T>() {
    fun update(value: T) = setValue(value)
    fun post(value: T) = postValue(value)
}

/** An event: an observer hears only the values set after it began observing, not the last one before. */
class EventLiveData<T> : MutableLiveData<T>() {
    private var count = 0
    private val wrappers = HashMap<androidx.lifecycle.Observer<in T>, androidx.lifecycle.Observer<in T>>()

    override fun setValue(value: T?) {
        count++
        super.setValue(value)
    }

    override fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) {
        val seen = count
        val wrapper = androidx.lifecycle.Observer<T> { if (count > seen) observer.onChanged(it) }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: androidx.lifecycle.Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper == null) wrappers.entries.removeAll { it.value === observer }
        if (wrapper != null) super.removeObserver(wrapper) else super.removeObserver(observer)
    }
}
