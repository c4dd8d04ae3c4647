/*
 * Handles the keyboard's search key for two screens. Mode 0 treats the owner as DictSearchFragment
 * and passes its searchLang to the search. Any other mode treats the owner as
 * GrammarSearchFragment. In both cases the trimmed field text becomes the view model's keyword and
 * a refreshing search starts.
 */
package com.zenlazo.learn.app.dict.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import app.ui2.getText as textString

class DictEditorActionListener(
    private val owner: BaseLoadingFragment<*, *>,
    private val binding: FragmentDictSearchBinding,
    private val mode: Int
) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            // If mode does not match the owner's real type, this cast throws ClassCastException.
            0 -> with(owner as DictSearchFragment) {
                // DictSearchFragment also exposes a binding, so the label picks the listener's own
                // binding.
                with(this@DictEditorActionListener.binding) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        viewModel.keyword = editSearch.textString().trim().toString()
                        viewModel.search(true, lang = searchLang)
                        true
                    } else {
                        // Returning false leaves every other editor action to the system's default
                        // handling.
                        false
                    }
                }
            }

            else -> with(owner as GrammarSearchFragment) {
                with(this@DictEditorActionListener.binding) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        viewModel.keyword = editSearch.textString().trim().toString()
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
