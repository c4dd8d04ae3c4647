/*
 * Acts as a NavController callback that opens the kanji detail bottom sheet, passing the search
 * object as a Serializable under bundle_key_search.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R

internal class NavToKanjiDetailSheet(
    private val fragment: Fragment,
    private val kanjiSearch: com.zenlazo.learn.app.kanji.common.KanjiSearch,
) : (NavController) -> Unit {

    // The passed controller is ignored; navigation goes through the fragment's own controller.
    override fun invoke(it: NavController) {
        // The fragment must sit inside a NavHostFragment, otherwise findNavController throws
        // IllegalStateException.
        val controller = fragment.findNavController()
        com.afollestad.materialdialogs.utils.AppHelpers.navigate(
            controller,
            R.id.kanjiDetailBottomSheet,
            Bundle().apply { putSerializable("bundle_key_search", kanjiSearch) },
            4
        )
    }
}
