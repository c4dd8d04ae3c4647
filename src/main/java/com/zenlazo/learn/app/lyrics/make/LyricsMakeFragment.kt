/*
 * Edits a user song's credits and lines. The header holds the credit fields, the list shows the
 * view model's lines, and the footer adds a line. An existing song is loaded once into the header
 * and the lines. Each line is written through editLine's dialog, which changes viewModel.lines and
 * then sets the list again. The save button checks the name and sends every field and line to the
 * view model, and a successful save closes the screen.
 */
package com.zenlazo.learn.app.lyrics.make

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.getText as textString
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.app.lyrics.common.LyricsSingle
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.DialogLyricsEditBinding
import com.zenlazo.learn.databinding.FooterLyricsMakeBinding
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.HeaderLyricsMakeBinding

/**
 * Makes a song of the user's own, or edits one ("bundle_key_id"): its credits, and its lines, each
 * written in the line dialog; "保存" saves it among the user's songs.
 */
class LyricsMakeFragment : BaseLoadingFragment<LyricsMakeViewModel, FragmentListBinding>() {

    val lineAdapter = TitleAdapter<LyricsSingle> { "${it.content}\n${it.kana}" }

    lateinit var header: HeaderLyricsMakeBinding

    override fun initView() {
        // A missing argument leaves the id empty, which makes this a new song, so initListener
        // then loads nothing.
        viewModel.lyricsId = arguments?.getString("bundle_key_id") ?: ""
        binding.toolbar.setupToolbar("制作歌词") { NavHostFragment.findNavController(this).popBackStack() }
        // Pull-to-refresh of the shared list layout is turned off on this screen.
        binding.swipeRefresh.isEnabled = false
        header = HeaderLyricsMakeBinding.inflate(layoutInflater)
        val footer = FooterLyricsMakeBinding.inflate(layoutInflater)
        lineAdapter.addHeaderView(header.root)
        lineAdapter.addFooterView(footer.root)
        binding.recycler.setupRecycler(LinearLayoutManager(context), lineAdapter)
        // Shows any lines the view model already holds.
        lineAdapter.setList(viewModel.lines)
        // The adapter gives the position without the header.
        lineAdapter.setOnItemClickListener { _, _, position -> editLine(position) }
        // The footer passes -1, which getOrNull in editLine turns into null and so into a new
        // line.
        footer.root.setDebouncedClickListener { editLine(-1) }
        binding.textEdit.text = "保存"
        binding.textEdit.setVisible()
        binding.textEdit.setDebouncedClickListener {
            // Every field is trimmed; a blank name stops the save with a toast, while the other
            // fields may be empty.
            val name = header.editName.textString().trim()
            if (name.isEmpty()) {
                showFragmentToast("请输入歌名")
            } else {
                viewModel.save(name, header.editArtist.textString().trim(), header.editLyricist.textString().trim(),
                    header.editComposer.textString().trim(), header.editSong.textString().trim())
            }
        }
    }

    override fun createObserver() {
        viewModel.lyricsResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { lyrics ->
                header.editName.setText(lyrics.name)
                header.editArtist.setText(lyrics.artist)
                header.editLyricist.setText(lyrics.lyricist)
                header.editComposer.setText(lyrics.composer)
                header.editSong.setText(lyrics.songUrl)
                // The loaded song's lines replace all held lines rather than being added to them.
                viewModel.lines.clear()
                viewModel.lines.addAll(lyrics.singles)
                lineAdapter.setList(viewModel.lines)
            }, { showFragmentToast(it.errorMsg) })
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                showFragmentToast("保存成功")
                // Only a successful save leaves the screen; a failure shows its message and keeps
                // all the edits.
                NavHostFragment.findNavController(this).navigateUp()
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initListener() {
        // Loads only for an existing song whose lines are not yet held, so lines already loaded or
        // edited are not replaced.
        if (viewModel.lyricsId.isNotEmpty() && viewModel.lines.isEmpty()) viewModel.load()
    }

    /** The line dialog: the line at [index] to change, or a new line at the end (-1). */
    private fun editLine(index: Int) {
        val line = viewModel.lines.getOrNull(index)
        val edit = DialogLyricsEditBinding.inflate(layoutInflater)
        line?.let {
            edit.editWord.setText(it.content)
            edit.editKana.setText(it.kana)
            edit.editDict.setText(it.translation)
        }
        val dialog = AlertDialog.Builder(requireContext()).setView(edit.root).create()
        edit.buttonCancel.setOnClickListener { dialog.dismiss() }
        edit.buttonConfirm.setOnClickListener {
            val word = edit.editWord.textString().trim()
            if (word.isEmpty()) {
                showFragmentToast("请输入歌词")
                return@setOnClickListener
            }
            // Example: with 3 lines, index 1 edits the second line in place, while -1 gives null
            // and appends a fourth line.
            val single = line ?: LyricsSingle().also { viewModel.lines.add(it) }
            single.content = word
            single.kana = edit.editKana.textString().trim()
            // An empty translation field stores an empty string, not null.
            single.translation = edit.editDict.textString().trim()
            lineAdapter.setList(viewModel.lines)
            dialog.dismiss()
        }
        dialog.show()
    }
}
