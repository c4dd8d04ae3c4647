/*
 * Routes list clicks, word clicks, load-more requests and a function call from many screens to the
 * right handler, chosen by the integer type fixed at construction. Each callback switches on type
 * and casts target to the fragment or adapter that type stands for. It then reads that screen's
 * listAdapter data at the clicked position to open a detail screen, copy, play or share a
 * sentence, or seek a player, or asks the screen's view model for more rows. The type must match
 * both the callback the instance is registered for and the class of target. Every when has an else
 * branch that casts to one fixed class, so a mismatched pair throws ClassCastException instead of
 * being ignored.
 */
package app.ui.listener

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import clipboard.ClipboardHelper
import audio.AppGlobals
import textutil.StringFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.common.base.Function
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookCollect
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanjiBookList
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.utils.VoiceDirs
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.conversation.emergency.EmergencyFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.example.list.DictExampleListAdapter
import com.zenlazo.learn.app.dict.search.DictSearchFragment
import com.zenlazo.learn.app.dict.search.DictVerbSearchFragment
import com.zenlazo.learn.app.exam.collect.book.ExamQuestionUserBookFragment
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListFragment
import com.zenlazo.learn.app.grammar.note.GrammarNoteListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kana.card.KanaCardFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategorySecondFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.listening.ListeningFragment
import com.zenlazo.learn.app.listening.detail.ListeningDetailFragment
import com.zenlazo.learn.app.lyrics.LyricsMainFragment
import com.zenlazo.learn.app.lyrics.mine.LyricsMineFragment
import com.zenlazo.learn.app.reading.word.ReadingWordListFragment
import com.zenlazo.learn.app.segment.KanjiSegmentFragment
import com.zenlazo.learn.app.word.list.learned.WordLearnedListFragment
import com.zenlazo.learn.app.word.list.not.WordNotLearnedListFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.util.AppUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * One listener shared by many screens; [type] tells which screen [target] is.
 */
class DispatchingListener(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Function<Any?, Any?>, OnItemChildClickListener,
    ExampleKanaView.OnWordClickListener, OnItemClickListener,
    SwipeRecyclerView.LoadMoreListener, SegmentKanaView.OnWordClickListener {


    override fun onWordClick(search: DWordSearch) {
        when (type) {
            // Type 5 only forwards to the adapter's own word listener; if that listener is null
            // the click is dropped. Every other type is treated as a KanjiSegmentFragment.
            5 -> {
                (target as DictExampleListAdapter).onWordClickListener?.onWordClick(search)
            }

            else -> (target as KanjiSegmentFragment).apply {
                navToDictWordDetailSheet(search)
            }
        }
    }

    /**
     * Returns the input unchanged and only checks types on the way. A null input passes, while an
     * input that is not a FunctionValue throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        val value = input as FunctionValue?
        // fails when the target is missing or not a Function
        (target as Function<*, *>).javaClass
        return value
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            // Types 6 and 7 both call showWord with the clicked entry and differ only in the flag,
            // true for the dictionary search and false for the verb search.
            6 -> {
                (target as DictSearchFragment).apply {
                    showWord(listAdapter.data[position], true)
                }
            }

            7 -> {
                (target as DictVerbSearchFragment).apply {
                    showWord(listAdapter.data[position], false)
                }
            }

            8 -> {
                (target as ExamQuestionUserBookFragment).apply {
                    navToExamQuestionUserBookCollect(listAdapter.data[position])
                }
            }

            11 -> {
                (target as GrammarSearchFragment).apply {
                    showGrammar(listAdapter.data[position], true)
                }
            }

            // Types 12 and 13 open the kana detail from the clicked entry's hiragana, so both
            // lists must hold items exposing that field.
            12 -> {
                (target as KanaCardFragment).apply {
                    navToKanaDetail(listAdapter.data[position].hiragana)
                }
            }

            13 -> {
                (target as KanaErrorListFragment).apply {
                    navToKanaDetail(listAdapter.data[position].hiragana)
                }
            }

            14 -> {
                (target as KanjiUserBookFragment).apply {
                    val book = listAdapter.data[position]
                    val controller = findNavController()
                    val bundle = Bundle()
                    // The clicked book is stored under the "bundle_key_book" key and passed with
                    // the action id to AppHelpers.navigate. The trailing 4 is passed on as given.
                    bundle.putSerializable("bundle_key_book", book)
                    com.afollestad.materialdialogs.utils.AppHelpers.navigate(
                        controller,
                        R.id.action_kanjiBookListFragment_to_kanjiUserBookFragment,
                        bundle,
                        4
                    )
                }
            }

            16 -> {
                (target as KanjiBookCategorySecondFragment).apply {
                    navToKanjiBookList(listAdapter.data[position])
                }
            }

            19 -> {
                (target as ListeningDetailFragment).apply {
                    // The double bang throws NullPointerException if no player control has been
                    // set when a line is tapped.
                    val player = AppGlobals.control!!
                    // The line's startTime is multiplied by 1000 and truncated to a long, so a
                    // startTime of 2.5 seeks to 2500.
                    player.seekTo((listAdapter.data[position].startTime * 1000).toLong())
                    // While repeat-one is selected, the tapped line becomes the repeat target, so
                    // later repeats loop on it.
                    if (binding.textRepeatOne.isSelected) {
                        repeatIndex = position
                    }
                }
            }

            else -> {
                (target as LyricsMainFragment).apply {
                    // the list position counts the header views
                    val index = position - binding.recycler.headerCount
                    // With one header view, a click at list position 3 reads data index 2. Without
                    // subtracting headerCount the wrong lyric opens, or the last row overruns the
                    // list.
                    navToLyricsDetail(listAdapter.data[index].objectId, 0)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            // Type 3 serves the conversation list; every other type falls to the emergency list.
            // The two branches differ only in how the voice file is named and fetched.
            3 -> {
                (target as ConversationFragment).apply {
                    val item = listAdapter.data[position]
                    when (view.id) {
                        R.id.imageCopy -> {
                            ClipboardHelper.copy(item.sentence)
                            showFragmentToast("已复制到剪切板")
                        }

                        R.id.imagePlay -> {
                            // Characters 8 through 23 of the digest give a 16-character name, used
                            // both as the file name and as the end of the download URL.
                            val name = AppUtils.md5Hex(item.id).substring(8, 24)
                            val url = StringFormatter.concat(
                                "https://media.example/voice/conversation/",
                                name
                            )

                            // The voice view model receives the target directory, the file name
                            // and the URL, in that order.
                            voiceViewModel.downloadVoiceFile(
                                VoiceDirs.conversationDir().absolutePath,
                                name,
                                url,
                            )
                        }

                        R.id.imageShare -> {
                            val activity = requireActivity()
                            val sentence = item.sentence
                            val intent = Intent()
                            // The raw strings match Intent.ACTION_SEND and Intent.EXTRA_TEXT. The
                            // chooser makes the user pick an app on each share rather than using a
                            // default.
                            intent.action = "android.intent.action.SEND"
                            intent.putExtra("android.intent.extra.TEXT", sentence)
                            intent.type = "text/plain"
                            activity.startActivity(Intent.createChooser(intent, "选择分享方式"))
                        }
                    }
                }
            }

            else -> {
                (target as EmergencyFragment).apply {
                    val item = listAdapter.data[position]
                    when (view.id) {
                        R.id.imageCopy -> {
                            ClipboardHelper.copy(item.sentence)
                            showFragmentToast("已复制到剪切板")
                        }

                        R.id.imagePlay -> {
                            // Unlike the conversation branch, the sentenceId is used unhashed,
                            // both as the file name and as the URL suffix.
                            val sentenceId = item.sentenceId
                            val url = "https://media.example/voice/emergency2/" + sentenceId

                            voiceViewModel.downloadVoiceFile(
                                VoiceDirs.emergencyDir().absolutePath,
                                sentenceId,
                                url,
                            )
                        }

                        R.id.imageShare -> {
                            val activity = requireActivity()
                            val sentence = item.sentence
                            val intent = Intent()
                            intent.action = "android.intent.action.SEND"
                            intent.putExtra("android.intent.extra.TEXT", sentence)
                            intent.type = "text/plain"
                            activity.startActivity(Intent.createChooser(intent, "选择分享方式"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Most types request the next page with refresh(false). The two word-list types call their
     * fragment's own loading methods instead of a view model.
     */
    override fun onLoadMore() {
        when (type) {
            9 -> (target as ExamQuestionErrorBookListFragment).apply {
                viewModel.refresh(false)
            }

            10 -> (target as GrammarNoteListFragment).apply {
                viewModel.refresh(false)
            }

            15 -> (target as KanjiUserBookListFragment).apply {
                viewModel.refresh(false)
            }

            17 -> {
                (target as KanjiSearchFragment).apply {
                    // The kanji search passes true only while its adapter holds no items, and
                    // false once rows are loaded.
                    viewModel.refresh(listAdapter.data.isEmpty())
                }
            }

            18 -> (target as ListeningFragment).apply {
                viewModel.refresh(false)
            }

            21 -> (target as LyricsMineFragment).apply {
                viewModel.refresh(false)
            }

            22 -> (target as ReadingWordListFragment).apply {
                viewModel.refresh(false)
            }

            24 -> (target as WordLearnedListFragment).apply {
                loadWordPage()
            }

            else -> (target as WordNotLearnedListFragment).apply {
                // Any type not listed above lands here, so it must be a WordNotLearnedListFragment
                // or the cast throws.
                loadWordList()
            }
        }
    }
}
