package com.zenlazo.learn.app.lyrics.detail

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenlazo.learn.app.lyrics.common.LyricsSingle

/**
 * One line of a song read on its own: its text, kana and translation, with the lines before and
 * after a tap away. [lyricsId] is the library song's (null for the user's own); [showTranslate] shows
 * the translation.
 */
class LyricsReadingDialog(
    private val lines: List<LyricsSingle> = emptyList(),
    private var position: Int = 0,
    val lyricsId: String? = null,
    private val showTranslate: Boolean = false,
) : DialogFragment() {

    /** Recreated by the system (a rotation, a restored process) through the empty constructor, it has no lines to show: it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (lines.isEmpty()) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(text())
            .setNegativeButton("上一句", null)
            .setPositiveButton("下一句", null)
            .setNeutralButton("关闭") { _, _ -> dismiss() }
            .create().apply {
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { move(this, -1) }
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { move(this, 1) }
                }
            }

    private fun move(dialog: AlertDialog, step: Int) {
        position = (position + step).coerceIn(0, lines.size - 1)
        dialog.setMessage(text())
    }

    private fun text(): String {
        val line = lines.getOrNull(position) ?: return ""
        return listOfNotNull(line.content, line.kana, line.translation?.takeIf { showTranslate }).joinToString("\n")
    }
}
