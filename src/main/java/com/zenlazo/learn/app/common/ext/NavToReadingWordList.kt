package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R

internal class NavToReadingWordList(
    private val fragment: Fragment,
    private val articleId: String,
) : (NavController) -> Unit {

    // The passed controller is ignored; navigation goes through the fragment's own controller.
    override fun invoke(it: NavController) {
        val controller = fragment.findNavController()
        com.afollestad.materialdialogs.utils.AppHelpers.navigate(
            controller,
            R.id.readingWordListFragment,
            Bundle().apply {
                putString("bundle_key_id", articleId)
                // Type 0 marks the reading source; the listening navigator sends 1.
                putInt("bundle_key_type", 0)
            },
            4
        )
    }
}
