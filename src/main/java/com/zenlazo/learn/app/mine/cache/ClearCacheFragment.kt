/*
 * Shows four groups of cached files under the app's cache folder, each with its size, and deletes
 * the ticked groups. rows() is rebuilt on every call, pairing each checkbox and size label with
 * the files it covers. Because of that, the "others" group always matches whatever entries exist
 * at that moment. On confirm, the ticked groups are deleted and showSizes() recomputes every label
 * from disk. With nothing ticked, only a toast is shown.
 */
package com.zenlazo.learn.app.mine.cache

import android.os.Bundle
import android.text.format.Formatter
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.utils.AppStorage
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentClearCacheBinding
import java.io.File

/**
 * The caches the app keeps under its cache folder, each with its size: word entries ("word"),
 * word sounds ("voice", where the voice loader saves them), listening audio ("listening") and
 * everything else; the ticked ones are deleted.
 */
class ClearCacheFragment : BaseLoadingFragment<BaseViewModel, FragmentClearCacheBinding>() {

    /**
     * A getter, not a stored value, so each access asks AppStorage again.
     */
    private val cacheRoot get() = AppStorage.cacheDir()

    private fun rows() = binding.run {
        // The last group holds the cache root's direct children minus the three named folders. If
        // listFiles returns null because the folder is missing or unreadable, the group is empty.
        listOf(
            Triple(cacheCheckboxWordInfo, cacheTxtWordInfo, listOf(File(cacheRoot, "word"))),
            Triple(cacheCheckboxWordSound, cacheTxtWordSound, listOf(File(cacheRoot, "voice"))),
            Triple(cacheCheckboxListening, cacheTxtListening, listOf(File(cacheRoot, "listening"))),
            Triple(cacheCheckboxOthers, cacheTxtOthers,
                cacheRoot.listFiles()?.filter { it.name !in setOf("word", "voice", "listening") } ?: listOf())
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.cacheToolbar.setNavigationClick { findNavController().navigateUp() }
        showSizes()
        binding.buttonConfirm.setDebouncedClickListener {
            val ticked = rows().filter { it.first.isChecked }
            if (ticked.isEmpty()) {
                showFragmentToast("请选择要清除的缓存")
                return@setDebouncedClickListener
            }
            // deleteRecursively removes folders with their contents. Its Boolean result is not
            // checked, and the following showSizes() shows whatever remains on disk.
            ticked.forEach { row -> row.third.forEach { it.deleteRecursively() } }
            showSizes()
            showFragmentToast("缓存已清除")
        }
    }

    private fun showSizes() {
        rows().forEach { (_: CheckBox, text: TextView, files: List<File>) ->
            text.text = Formatter.formatFileSize(requireContext(), files.sumOf { size(it) })
        }
    }

    /**
     * Sums the length of every regular file in the tree. A path that does not exist yields
     * nothing, so a voice folder never created shows as 0 B.
     */
    private fun size(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
