/*
 * Carries out a word detail's example actions through the view's listener. It opens a tapped
 * word's detail sheet, plays an example's voice, and opens the collect sheet or the report screen
 * for an example. Each action does nothing while the view has no listener.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.ext.navToDictBookDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToDictWordExampleCollectSheet
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader

/** A word detail's example actions, through the view's host (as the grammar detail's examples do); nothing without a host. */
class DictExampleCallback(private val view: DictWordDetailView) : DictWordDetailExampleView.ExampleActionListener {
    override fun onWordSearch(word: DWordSearch) {
        view.listener?.fragment?.navToDictWordDetailSheet(word)
    }

    override fun onExamplePlay(sound: Int, objectId: String) {
        val host = view.listener ?: return
        // Plays the example by objectId and sound, using the host's voice player and download view
        // model.
        VoiceLoader.playExample(host.voicePlayer, objectId, sound, host.voiceDownloadViewModel)
    }

    override fun onExampleBookmark(exampleId: String) {
        view.listener?.fragment?.let { navToDictWordExampleCollectSheet(it, exampleId) }
    }

    override fun onExampleReport(exampleId: String) {
        view.listener?.fragment?.navToDictBookDetail(exampleId)
    }
}
