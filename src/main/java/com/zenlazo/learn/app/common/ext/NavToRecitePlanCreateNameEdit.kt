/*
 * Acts as a NavController callback that opens the plan name edit screen, passing the plan name as
 * a string under bundleKeyPlanName.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R

internal class NavToRecitePlanCreateNameEdit(
    private val fragment: Fragment,
    private val planName: String,
) : (NavController) -> Unit {

    // The passed controller is ignored; navigation goes through the fragment's own controller.
    override fun invoke(it: NavController) {
        // The fragment must sit inside a NavHostFragment, otherwise findNavController throws
        // IllegalStateException.
        val controller = fragment.findNavController()
        com.afollestad.materialdialogs.utils.AppHelpers.navigate(
            controller,
            R.id.recitePlanCreateNameEditFragment,
            Bundle().apply { putString("bundleKeyPlanName", planName) },
            4
        )
    }
}
