/*
 * Handles the keyboard's search key for two screens. Mode 0 treats the owner as
 * DictVerbSearchFragment with a dictionary search binding. Any other mode treats the owner as
 * LyricsSearchFragment with a lyrics search binding. Both put the trimmed field text into the view
 * model's keyword and start a refreshing search. Other editor actions return false.
 */
package com.zenlazo.learn.app.dict.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import app.ui2.getText as textString

class VerbLyricsEditorActionListener(
    private val owner: BaseLoadingFragment<*, *>,
    private val binding: ViewBinding,
    private val mode: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            0 -> {
                with(owner as DictVerbSearchFragment) {
                    // The binding must match the mode as well as the owner, or this cast throws.
                    with(this@VerbLyricsEditorActionListener.binding as FragmentDictSearchBinding) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            viewModel.keyword = editSearch.textString().trim().toString()
                            // Unlike the lyrics branch, this passes a second positional argument
                            // to the view model's search.
                            viewModel.search(true, true)
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            else -> {
                with(owner as LyricsSearchFragment) {
                    with(this@VerbLyricsEditorActionListener.binding as FragmentLyricsSearchBinding) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            viewModel.keyword = editSearch.textString().trim().toString()
                            // Only the refresh flag is passed here, so every other argument is
                            // left to that view model's defaults.
                            viewModel.search(true)
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }

}
