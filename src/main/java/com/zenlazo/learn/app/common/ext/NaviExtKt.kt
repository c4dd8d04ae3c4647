/*
 * Routes fragments, and in one case a view, to destinations in the navigation graph. Each function
 * builds a Bundle under fixed string keys and passes it with a destination id to
 * AppHelpers.navigate. Most functions wrap that call in a lambda handed to runIfLoggedIn or
 * runIfMember together with the fragment's NavController, so navigation happens only if that
 * helper invokes the block; a few call navigate directly. The choice of wrapper is usually fixed
 * per destination, but for books and kana review it depends on the argument. Receiving screens
 * must read the same keys with the same value types.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DictUsageLimiter
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kana.review.strategy.enter.HiraHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.IKanaEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.KataHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrKataEnterStrategy
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.listening.detail.ListeningDetailFragment
import com.zenlazo.learn.app.reading.detail.ReadingDetailFragment
import com.zenlazo.learn.app.word.list.WordListMode
import com.zenlazo.learn.app.word.list.WordListTab
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.IWordEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaHwrEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaSpellEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceHwrEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.VoiceInputEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy

import java.util.ArrayList

/**
 * 前往听力详情页
 */
fun Fragment.navToListeningDetail(articleId: String) {
    // The navigate call sits inside the lambda, so it runs only if runIfLoggedIn invokes it.
    // findNavController() is called once here to pass the controller to the helper, and again
    // inside the block for the navigation itself.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.listeningDetailFragment,
            Bundle().apply { putString("bundle_key_id", articleId) }
        )
    }
}

/**
 * 前往听力单词列表页
 */
fun ListeningDetailFragment.navToListeningWordList(articleId: String) {
    // The receiver is ListeningDetailFragment rather than Fragment, so only that screen can call
    // this function.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.listeningWordListFragment,
            Bundle().apply {
                putString("bundle_key_id", articleId)
                // The type is a fixed 1 here rather than a parameter. navToLyricsDetail passes a
                // caller-chosen value under the same key name.
                putInt("bundle_key_type", 1)
            }
        )
    }
}

/**
 * 前往阅读文章DetailFragment页
 */
fun Fragment.navToReadingDetail(articleId: String) {
    // The || short-circuits, so tryConsumeUsage runs only for non-members and members never use up
    // the allowance. Swapping the operands would charge members as well. If the call returns
    // false, control falls to the else branch.
    if (AccountHelper.isMember() || DictUsageLimiter.tryConsumeUsage(1, "reading")) {
        AppHelpers.navigate(
            findNavController(),
            R.id.readingDetailFragment,
            Bundle().apply { putString("bundle_key_id", articleId) }
        )
    } else {
        // This branch never navigates to reading detail itself. It shows the toast and then calls
        // runIfMember with an empty block, so any further effect comes entirely from that helper.
        showFragmentToast(this, "非会员每天1次免费阅读，请先开通会员")
        runIfMember(findNavController()) {}
    }
}

/**
 * 前往阅读历史页
 */
fun Fragment.navToReadingHistory() {
    // The destination takes no arguments, so the overload of navigate without a Bundle is used.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.readingHistoryFragment)
    }
}

/**
 * 前往阅读单词列表页
 */
fun ReadingDetailFragment.navToReadingWordList(articleId: String) {
    // Like navToListeningWordList, this is scoped to its own detail fragment, but unlike it no
    // type value is added to the bundle.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.readingWordListFragment,
            Bundle().apply { putString("bundle_key_id", articleId) }
        )
    }
}

/**
 * 前往假名表Fragment页
 */
fun Fragment.navToKanaChart() {
    // The destination takes no arguments. The call is split over lines only for layout.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.kanaChartFragment
        )
    }
}

/**
 * 前往假名列表Fragment页
 */
fun Fragment.navToKanaList() {
    // This is the simplest gated form: a login wrapper and a destination id with no bundle.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanaListFragment)
    }
}

/**
 * 前往假名详情Fragment页
 */
fun Fragment.navToKanaDetail(hira: String) {
    // The argument goes under bundle_key_hira, a key used only by this destination in this file.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.kanaDetailFragment,
            Bundle().apply { putString("bundle_key_hira", hira) }
        )
    }
}

/**
 * 前往假名复习页
 */
fun Fragment.navToKanaReview(enterStrategy: IKanaEnterStrategy?) {
    // A when over a nullable strategy. A null strategy matches none of the is checks, so it falls
    // to else and is stored as a null Serializable under bundle_key_strategy.
    when (enterStrategy) {
        // 以下模式仅会员可用
        is MultiTestEnterStrategy,
        is VoiceHwrHiraEnterStrategy,
        is VoiceHwrKataEnterStrategy,
        is HiraHwrKataEnterStrategy,
        is KataHwrHiraEnterStrategy,
        is RomaHwrHiraEnterStrategy,
        is RomaHwrKataEnterStrategy -> {
            // Any of these seven strategy types sends the user through the member wrapper. All
            // other types, and null, use only the login wrapper below.
            runIfMember(findNavController()) {
                // Inside the member wrappers the controller is fetched with
                // AppHelpers.findNavController(this) instead of the Fragment extension used
                // elsewhere. The destination and bundle are the same as in the else branch.
                AppHelpers.navigate(
                    AppHelpers.findNavController(this),
                    R.id.kanaReviewFragment,
                    Bundle().apply { putSerializable("bundle_key_strategy", enterStrategy) }
                )
            }
        }

        // 其他模式登录即可
        else -> {
            // This branch puts the same strategy object under the same key as the member branch.
            // The two branches differ only in the gate.
            runIfLoggedIn(findNavController()) {
                AppHelpers.navigate(
                    findNavController(),
                    R.id.kanaReviewFragment,
                    Bundle().apply { putSerializable("bundle_key_strategy", enterStrategy) }
                )
            }
        }
    }
}

/**
 * 前往假名卡片页
 */
fun Fragment.navToKanaCard() {
    // The kana card destination takes no arguments and needs only the login gate.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanaCardFragment)
    }
}

/**
 * 前往假名速记页
 */
fun Fragment.navToKanaQuick() {
    // Same pattern as navToKanaCard, pointing at the quick-memory destination.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanaQuickFragment)
    }
}

/**
 * 前往假名背诵页
 */
fun Fragment.navToKanaRecite() {
    // Same pattern, pointing at the recite destination.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanaReciteFragment)
    }
}

/**
 * 前往假名首页
 */
fun Fragment.navToKanaStudyHome() {
    // This is the only kana entry point here that calls navigate directly without any wrapper.
    AppHelpers.navigate(findNavController(), R.id.kanaStudyHomeFragment)  //不需要登录
}

/**
 * 前往假名计划编辑页
 */
fun Fragment.navToKanaPlanEdit() {
    // The plan edit screen opens with no bundle. Any plan data it needs is not passed from here.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanaPlanEditFragment)
    }
}

/**
 * 前往歌词页
 */
fun Fragment.navToLyricsCollect() {
    // The collected-lyrics list opens with no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.lyricsCollectFragment)
    }
}

/**
 * 前往歌词页
 */
fun Fragment.navToLyricsMine() {
    // This has the same shape as navToLyricsCollect but a different destination id.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.lyricsMineFragment)
    }
}

/**
 * 前往歌词详情页
 */
fun Fragment.navToLyricsDetail(lyricsId: String, lyricsType: Int) {
    // The lyrics detail screen always needs the member gate, whatever the id or type.
    runIfMember(findNavController()) {
        AppHelpers.navigate(
            AppHelpers.findNavController(this),
            R.id.lyricsDetailFragment,
            Bundle().apply {
                putString("bundle_key_id", lyricsId)
                // Unlike the listening word list, the type here comes from the caller.
                putInt("bundle_key_type", lyricsType)
            }
        )
    }
}

/**
 * 前往歌词制作页
 */
fun Fragment.navToLyricsMake(lyricsId: String) {
    // The lyrics make screen is member-gated and takes only the id, with no type value.
    runIfMember(findNavController()) {
        AppHelpers.navigate(
            AppHelpers.findNavController(this),
            R.id.lyricsMakeFragment,
            Bundle().apply {
                putString("bundle_key_id", lyricsId)
            }
        )
    }
}

/**
 * 前往歌词搜索页
 */
fun Fragment.navToLyricsSearch() {
    // Searching lyrics needs only the login gate, even though opening a result via
    // navToLyricsDetail needs membership.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.lyricsSearchFragment)
    }
}

/**
 * 前往单词详情Fragment页
 */
fun Fragment.navToWordDetail(dWord: DWord) {
    // The whole DWord object is stored as a Serializable rather than an id, so the receiver gets
    // the object itself under bundle_key_word.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.wordDetailFragment,
            Bundle().apply { putSerializable("bundle_key_word", dWord) }
        )
    }
}

/**
 * 前往单词笔记编辑页
 */
fun Fragment.navToWordNoteEdit(noteId: String?, note: String?) {
    // There is no wrapper here. Both values may be null and are stored as null strings, so the
    // keys exist in the bundle even when the values are null.
    AppHelpers.navigate(
        findNavController(),
        R.id.wordNoteEditFragment,
        Bundle().apply {
            putString("bundle_key_id", noteId)
            putString("bundle_key_note", note)
        }
    )
}

/**
 * 前往单词补充添加页
 */
fun Fragment.navToWordPatchAdd(bookId: String?) {
    // A null bookId is stored as a null string under bundle_key_book_id.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.wordPatchAddFragment,
            Bundle().apply { putString("bundle_key_book_id", bookId) }
        )
    }
}

/**
 * 前往单词表首页
 */
fun Fragment.navToWordbookCategory() {
    // This overload takes no plan and targets wordbookCategoryFragment. The overload below uses a
    // different destination.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.wordbookCategoryFragment)
    }
}

/**
 * 前往单词表首页（带计划ID）
 */
fun Fragment.navToWordbookCategory(planId: String) {
    // Passing a planId chooses wordbookCategoryForPlanFragment, not the plain category screen.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.wordbookCategoryForPlanFragment,
            Bundle().apply { putString("bundle_key_plan_id", planId) }
        )
    }
}

/**
 * 前往单词表列表页
 */
fun Fragment.navToWordbookList(categorySecond: WordbookCategorySecond, planId: String) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.wordbookListFragment,
            Bundle().apply {
                putSerializable("bundle_key_category", categorySecond)
                // The String planId is stored with putSerializable, which works because String is
                // Serializable. navToWordbookCategory and navToBookShare use putString for the
                // same key name.
                putSerializable("bundle_key_plan_id", planId)
            }
        )
    }
}

/**
 * 前往学习计划创建页
 */
fun Fragment.navToPlanCreate(wordbook: Wordbook) {
    // Any positive points value requires membership. For example, points 5 needs membership, while
    // 0 or a negative value needs only login. Both paths open the same destination with the same
    // bundle.
    if (wordbook.points > 0) {
        runIfMember(findNavController()) {
            AppHelpers.navigate(
                AppHelpers.findNavController(this),
                R.id.planCreateFragment,
                Bundle().apply { putSerializable("bundle_key_wordbook", wordbook) }
            )
        }
    } else {
        // This is the free-book path. It is identical to the member path apart from the gate.
        runIfLoggedIn(findNavController()) {
            AppHelpers.navigate(
                findNavController(),
                R.id.planCreateFragment,
                Bundle().apply { putSerializable("bundle_key_wordbook", wordbook) }
            )
        }
    }
}

/**
 * 前往学习计划创建页（从Share页）
 */
fun Fragment.navToPlanCreateFromShare(wordbook: Wordbook?) {
    // This entry point is always member-gated, and the wordbook may be null, in which case it is
    // stored as null.
    runIfMember(findNavController()) {
        AppHelpers.navigate(
            AppHelpers.findNavController(this),
            R.id.planCreateFromShareFragment,
            Bundle().apply {
                putSerializable("bundle_key_wordbook", wordbook)
                // The flag is always true from this entry point.
                putBoolean("bundle_key_is_userbook", true)
            }
        )
    }
}

/**
 * 前往日历功能单词数据展示页
 */
fun Fragment.navToCalendarWordList(date: String) {
    // The date string is passed through unchanged. Its format is whatever the caller supplies.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.calendarWordListFragment,
            Bundle().apply { putString("bundle_key_date", date) }
        )
    }
}

/**
 * 前往词表分享页
 */
fun Fragment.navToBookShare() {
    // The share screen without a plan takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.bookShareFragment)
    }
}

/**
 * 前往计划词表分享页
 */
fun Fragment.navToBookShare(planId: String) {
    // With a planId the call goes to bookSharePlanFragment, and the id is stored with putString.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.bookSharePlanFragment,
            Bundle().apply { putString("bundle_key_plan_id", planId) }
        )
    }
}

/**
 * 前往会话首页
 */
fun Fragment.navToConversationMain() {
    // The conversation home screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.conversationMainFragment)
    }
}

/**
 * 前往Conversation页面
 */
fun Fragment.navToConversation(groupId: Int) {
    // Here bundle_key_id holds an Int. Elsewhere in this file the same key carries a String or a
    // Serializable object, so each receiver must read it with its own type.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.conversationFragment,
            Bundle().apply { putInt("bundle_key_id", groupId) }
        )
    }
}

/**
 * 前往汉字书籍列表页
 */
fun Fragment.navToKanjiBookList(categorySecond: KanjiBookCategorySecond) {
    // The category object is stored whole under bundle_key_category, the same key the wordbook and
    // grammar list screens use.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.kanjiBookListFragment,
            Bundle().apply { putSerializable("bundle_key_category", categorySecond) }
        )
    }
}

/**
 * 前往汉字详情页
 */
fun Fragment.navToKanjiDetail(kanjiSearch: KanjiSearch, from: Int) {
    // The search object and the origin code go into the bundle. Their meaning is left to the
    // detail screen.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.kanjiDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", kanjiSearch)
                // The Int from is boxed and stored through putSerializable, so the receiver reads
                // a Serializable rather than using getInt.
                putSerializable("bundle_key_from", from)
            }
        )
    }
}

/**
 * 前往汉字收藏Sheet页
 */
fun Fragment.navToKanjiCollectSheet(kanji: Kanji) {
    // bundle_key_id here carries the whole Kanji object as a Serializable, not an id string.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.kanjiCollectSheet,
            Bundle().apply { putSerializable("bundle_key_id", kanji) }
        )
    }
}

/**
 * 前往汉字书籍的汉字列表
 */
fun Fragment.navToKanjiBookKanjiList(kanjiBook: KanjiBook?) {
    // A null book falls back to 100 through the elvis operator, so it takes the member path. A
    // book with points 0 takes the login path, and null is stored as the book value.
    if ((kanjiBook?.points ?: 100) > 0) {
        runIfMember(findNavController()) {
            AppHelpers.navigate(
                AppHelpers.findNavController(this),
                R.id.kanjiBookKanjiListFragment,
                Bundle().apply { putSerializable("bundle_key_wordbook", kanjiBook) }
            )
        }
    } else {
        // This is the free-book path, with the same destination and key as the member branch.
        runIfLoggedIn(findNavController()) {
            AppHelpers.navigate(
                findNavController(),
                R.id.kanjiBookKanjiListFragment,
                Bundle().apply { putSerializable("bundle_key_wordbook", kanjiBook) }
            )
        }
    }
}

/**
 * 前往汉字用户收藏
 */
fun Fragment.navToKanjiUserBook() {
    // The user kanji collection screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanjiUserBookFragment)
    }
}

/**
 * 前往汉字用户收藏详情页
 */
fun Fragment.navToKanjiUserBookDetail(book: KanjiUserBook?) {
    // There is no login wrapper here, unlike the update dialog below.
    AppHelpers.navigate(
        findNavController(),
        R.id.kanjiUserBookDetailFragment,
        Bundle().apply {
            // A null book leaves the key absent rather than storing null, so the receiver sees an
            // empty bundle.
            if (book != null) {
                putSerializable("bundle_key_book", book)
            }
        }
    )
}

/**
 * 前往汉字用户收藏编辑页
 */
fun Fragment.navToKanjiUserBookUpdateDialog(userBook: KanjiUserBook?) {
    // The null check means a null userBook leaves bundle_key_book absent from the bundle.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.kanjiUserBookUpdateDialog,
            Bundle().apply {
                if (userBook != null) {
                    putSerializable("bundle_key_book", userBook)
                }
            }
        )
    }
}

/**
 * 前往汉字笔记Fragment页
 */
fun Fragment.navToKanjiNote() {
    // The kanji note list takes no arguments and is login-gated, while its edit screen below is
    // not.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanjiNoteFragment)
    }
}

/**
 * 前往汉字笔记编辑页
 */
fun Fragment.navToKanjiNoteEdit(noteId: String?, title: String?) {
    // This has no wrapper. The title argument goes under bundle_key_note, the same key
    // navToWordNoteEdit uses for the note text, and null values are stored as null.
    AppHelpers.navigate(
        findNavController(),
        R.id.kanjiNoteEditFragment,
        Bundle().apply {
            putString("bundle_key_id", noteId)
            putString("bundle_key_note", title)
        }
    )
}

/**
 * 前往汉字学习页
 */
fun Fragment.navToKanjiStudy() {
    // The kanji study screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanjiStudyFragment)
    }
}

/**
 * 前往汉字搜索页
 */
fun Fragment.navToKanjiSearch() {
    // The kanji search screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.kanjiSearchFragment)
    }
}

/**
 * 前往文法首页
 */
fun Fragment.navToGrammarBookHome() {
    // Like navToKanaStudyHome, this home screen is opened with no gate at all.
    AppHelpers.navigate(
        findNavController(),
        R.id.grammarBookHomeFragment
    )
}

/**
 * 前往文法列表页
 */
fun Fragment.navToGrammarBookList(categorySecond: GrammarBookCategorySecond) {
    // This mirrors navToKanjiBookList, using the grammar category type.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.grammarBookListFragment,
            Bundle().apply { putSerializable("bundle_key_category", categorySecond) }
        )
    }
}

/**
 * 前往文法书籍的文法列表页
 */
fun Fragment.navToGrammarBookGrammarList(grammarBook: GrammarBook?) {
    // As with kanji books, a null grammarBook becomes 100 and goes through the member gate.
    if ((grammarBook?.points ?: 100) > 0) {   //收费书籍仅会员可访问
        runIfMember(findNavController()) {
            AppHelpers.navigate(
                AppHelpers.findNavController(this),
                R.id.grammarBookGrammarListFragment,
                Bundle().apply { putSerializable("bundle_key_wordbook", grammarBook) }
            )
        }
    } else {
        // This branch runs only when points is 0 or less. The grammar book is stored under
        // bundle_key_wordbook, the same key name the word and kanji screens use.
        runIfLoggedIn(findNavController()) {
            AppHelpers.navigate(
                findNavController(),
                R.id.grammarBookGrammarListFragment,
                Bundle().apply { putSerializable("bundle_key_wordbook", grammarBook) }
            )
        }
    }
}

/**
 * 前往文法详情页
 */
fun Fragment.navToGrammarDetail(grammarSearch: GrammarSearch, from: Int) {
    // This mirrors navToKanjiDetail. The search object and from code are stored the same way.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.grammarDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", grammarSearch)
                // The boxed Int is stored through putSerializable, as in the kanji detail route.
                putSerializable("bundle_key_from", from)
            }
        )
    }
}

/**
 * 前往文法学习页
 */
fun Fragment.navToGrammarStudy() {
    // The grammar study screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.grammarStudyFragment)
    }
}

/**
 * 前往文法用户收藏
 */
fun Fragment.navToGrammarUserBook() {
    // The grammar user collection screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.grammarUserBookFragment)
    }
}

/**
 * 前往文法用户收藏编辑页
 */
fun Fragment.navToGrammarUserBookUpdateDialog(userBook: GrammarUserBook?) {
    // This is login-gated, and the book key is added only when userBook is not null.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.grammarUserBookUpdateDialog,
            Bundle().apply {
                if (userBook != null) {
                    putSerializable("bundle_key_book", userBook)
                }
            }
        )
    }
}

/**
 * 前往文法用户收藏创建页
 */
fun Fragment.navToGrammarUserBookDialog(book: GrammarUserBook?) {
    // The destination is grammarUserBookDialog, which is separate from the update dialog id above.
    AppHelpers.navigate(
        findNavController(),
        R.id.grammarUserBookDialog,
        Bundle().apply {
            // Omitted on null. This entry has no login check, unlike
            // navToGrammarUserBookUpdateDialog.
            if (book != null) {
                putSerializable("bundle_key_book", book)
            }
        }
    )
}

/**
 * 前往收藏Sheet页
 */
fun Fragment.navToGrammarCollectSheet(grammar: Grammar) {
    // The Grammar object itself is stored under bundle_key_id, as the kanji collect sheet does
    // with Kanji.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.grammarCollectSheet,
            Bundle().apply { putSerializable("bundle_key_id", grammar) }
        )
    }
}

/**
 * 前往文法笔记Fragment页
 */
fun Fragment.navToGrammarNote() {
    // The grammar note list takes no arguments and is login-gated.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.grammarNoteFragment)
    }
}

/**
 * 前往文法笔记编辑页
 */
fun Fragment.navToGrammarNoteEdit(noteId: String?, title: String?) {
    // There is no wrapper. The title goes under bundle_key_note, matching the kanji note edit
    // route.
    AppHelpers.navigate(
        findNavController(),
        R.id.grammarNoteEditFragment,
        Bundle().apply {
            putString("bundle_key_id", noteId)
            putString("bundle_key_note", title)
        }
    )
}

/**
 * 前往文法搜索页
 */
fun Fragment.navToGrammarSearch() {
    // The grammar search screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.grammarSearchFragment)
    }
}

/**
 * 前往邀请好友页
 */
fun Fragment.navToInviteFriend() {
    // The invite screen takes no arguments.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.inviteFriendFragment)
    }
}

/**
 * 前往WebView
 */
fun View.navToWebViewFromView(url: String?) {
    // This View extension resolves the NavController from the view hierarchy, and the navigation
    // library throws IllegalStateException if the view has no NavController. There is no gate, and
    // a null url is stored as null.
    AppHelpers.navigate(
        findNavController(),
        R.id.loadingWebViewFragment,
        Bundle().apply { putString("bundle_key_url", url) }
    )
}

/**
 * 前往考试试题用户收藏编辑页
 */
fun Fragment.navToExamQuestionUserBookUpdateDialog(userBook: ExamQuestionUserBook?) {
    // A null userBook leaves the key absent. Otherwise the object goes under bundle_key_book.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examQuestionUserBookUpdateDialog,
            Bundle().apply {
                if (userBook != null) {
                    putSerializable("bundle_key_book", userBook)
                }
            }
        )
    }
}

/**
 * 前往考试试题用户收藏页
 */
fun Fragment.navToExamQuestionUserBookCollect(userBook: ExamQuestionUserBook) {
    // The userBook is non-null here, so bundle_key_book is always present.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examQuestionUserBookCollect,
            Bundle().apply { putSerializable("bundle_key_book", userBook) }
        )
    }
}

/**
 * 前往考试答案页
 */
fun Fragment.navToExamAnswer() {
    // The answer screen opens with no bundle, so any answer data comes from elsewhere.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.examAnswerFragment)
    }
}

/**
 * 前往考试答案页 Sheet
 */
fun Fragment.navToExamAnswerSheet() {
    // This targets the sheet variant of the answer destination and also has no bundle.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.examAnswerSheet)
    }
}

/**
 * 前往学习计划名编辑页
 */
fun Fragment.navToRecitePlanNameEdit() {
    // The plan name edit screen takes no arguments and needs only the login gate.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.recitePlanNameEditFragment)
    }
}
