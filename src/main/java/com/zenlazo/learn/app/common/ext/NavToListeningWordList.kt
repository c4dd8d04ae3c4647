package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R

internal class NavToListeningWordList(
    private val fragment: Fragment,
    private val articleId: String,
) : (NavController) -> Unit {

    // The passed controller is ignored; navigation goes through the fragment's own controller.
    override fun invoke(it: NavController) {
        val controller = fragment.findNavController()
        com.afollestad.materialdialogs.utils.AppHelpers.navigate(
            controller,
            R.id.listeningWordListFragment,
            Bundle().apply {
                putString("bundle_key_id", articleId)
                // Type 1 marks the listening source; the reading navigator sends 0.
                putInt("bundle_key_type", 1)
            },
            4
        )
    }
}
