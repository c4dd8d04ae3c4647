/*
 * Builds and fills a scrollable Japanese word detail screen from a view binding, and wires the
 * note, collect, report and voice clicks to a host held in listener. renderView is the entry
 * point: it resets the scroll position and collect clickability, then either renders the single
 * reading directly or builds one kana button per reading, each of which calls renderWord for its
 * entry. renderWord stores the word in the shared word field, which every click handler reads at
 * click time. It then fills the headword, tone, kanji, meanings with examples, note, parsed
 * conjugation cards and report button. renderCollect and renderNote can also be called later to
 * update one part, and they act only when the given id matches the word shown.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import com.zenlazo.learn.app.common.ext.navToDictWordCollectSheet
import com.zenlazo.learn.app.common.ext.navToWordNoteEdit
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.common.DTopWord
import com.zenlazo.learn.app.dict.common.DVerb
import com.zenlazo.learn.app.dict.common.DVerbSingle
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.PartOfSpeechFormatter
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.ItemDictWordDetailInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailVerbBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailVerbsBinding
import com.zenlazo.learn.databinding.LayoutDictWordDetailBinding
import org.json.JSONArray

/**
 * 词汇详情视图，负责渲染日语单词、释义、笔记、动词变形、收藏等完整内容。
 *
 * 主要职责：
 * 1. 渲染词汇基本信息（汉字/假名/读音）和多个假名读法选择
 * 2. 展示各词性的释义列表，每个释义下显示例句
 * 3. 笔记区域——支持查看、添加、编辑、删除单词笔记
 * 4. 活用（动词变形）区域——用卡片方式展示动词各种变形形式
 * 5. 收藏功能——支持直接收藏或收藏到单词本
 * 6. 发音播放——点击朗读按钮播放日语发音
 * 7. 纠错上报入口
 * 8. 排列活用在前或活用在后
 *
 * @param context Android 上下文，用于 LayoutInflater 获取布局
 * @param verbsFirst true：活用（动词变形）排在释义前面；false：活用排在释义后面
 */
class DictWordDetailView(
    context: Context,
    val verbsFirst: Boolean = false
) {
    /** [type] names the screen that shows the view (2 dictionary, 6 recite); the view looks the same in each. */
    constructor(context: Context, type: Int, verbsFirst: Boolean) : this(context, verbsFirst)

    /** ViewBinding 实例，通过它可以直接引用布局中的各个 View 组件 */
    val binding: LayoutDictWordDetailBinding = LayoutDictWordDetailBinding.inflate(LayoutInflater.from(context))

    /** 布局的根 View，供外部将其添加到容器中显示 */
    val rootView: NestedScrollView = binding.root

    /** 事件回调宿主，提供 Fragment、ViewModel 与发音播放器，用于处理笔记增删改、收藏等用户操作 */
    var listener: DictWordDetailHost? = null

    /** 当前展示的日语单词数据对象，包含汉字、假名、释义、笔记等全部信息 */
    var word: DWord? = null

    /** 是否允许编辑笔记，并决定纠错上报入口是否显示 */
    val noteEditable: Boolean = true

    /**
     * Click listeners are registered once here and read the word and listener properties when
     * clicked, so they follow whatever renderWord last stored. A click before any render, or
     * before a host is set, does nothing.
     */
    init {
        binding.textNoteTag.paint.isFakeBoldText = true

        // 笔记"添加笔记"按钮点击事件，跳转到笔记编辑页面
        binding.textNoteAdd.setDebouncedClickListener {
            if (noteEditable) {
                // The property is copied to a local val because a mutable property cannot be smart
                // cast to non-null, and the copy keeps one word for the whole handler.
                val word = word
                if (word != null) {
                    listener?.fragment?.navToWordNoteEdit(word.objectId, word.note)
                }
            }
        }
        // 笔记"编辑"按钮点击事件
        binding.imageNoteEdit.setDebouncedClickListener {
            if (noteEditable) {
                val word = word
                if (word != null) {
                    listener?.fragment?.navToWordNoteEdit(word.objectId, word.note)
                }
            }
        }
        // 笔记"删除"按钮点击事件，弹出确认对话框
        binding.imageNoteDelete.setDebouncedClickListener {
            if (noteEditable) {
                val word = word
                if (word != null) {
                    val listener = listener
                    if (listener != null) {
                        // The confirm dialog gets a DeleteNoteAction built from the view model and
                        // the word captured at this click, so switching readings while the dialog
                        // is open does not change which word the action receives.
                        listener.fragment.showConfirmDialogWithDefaults(
                            message = "确定删除该条单词笔记吗？",
                            negativeButtonText = "取消",
                            positiveAction = DeleteNoteAction(listener.viewModel, word)
                        )
                    }
                }
            }
        }
        // 纠错上报按钮，跳转到纠错上报页面，传入当前词汇ID
        binding.buttonErrorReport.setDebouncedClickListener {
            if (noteEditable) {
                val word = word
                if (word != null) {
                    // The id is passed under the key "bundle_key_id" to the report destination.
                    // Nothing happens when the host has no fragment or navigation controller.
                    val objectId = word.objectId
                    listener?.fragment?.findNavController()?.let { controller ->
                        val bundle = Bundle().apply { putString("bundle_key_id", objectId) }
                        AppHelpers.navigate(controller, R.id.reportDict, bundle, 4)
                    }
                }
            }
        }
        // 收藏图标点击事件——已收藏则取消收藏，未收藏则执行收藏
        binding.imageCollect.setDebouncedClickListener {
            // Both the view model and the word must be present; otherwise the handler returns
            // before disabling anything.
            val viewModel = listener?.viewModel ?: return@setDebouncedClickListener
            val word = word ?: return@setDebouncedClickListener
            // The collect icon and the kana buttons stay disabled until setCollectClickable(true)
            // runs, which renderView does on every call. The branch below reads word.collect,
            // which renderCollect keeps in step with the icon.
            setCollectClickable(false)
            if (word.collect) {
                viewModel.deleteDictWordCollect(word)
            } else {
                viewModel.dictWordCollect(word)
            }
        }
        // 收藏到单词本按钮点击事件，允许用户将单词加入指定单词本
        binding.imageCollectBookList.setDebouncedClickListener {
            val word = word ?: return@setDebouncedClickListener
            // Opens the word-book selection sheet for the current id rather than toggling the
            // collect flag directly.
            listener?.fragment?.let { navToDictWordCollectSheet(it, word.objectId) }
        }
        // 发音按钮点击事件，监听整个发音布局区域
        binding.layoutVoice.setDebouncedClickListener {
            val word = word ?: return@setDebouncedClickListener
            val listener = listener ?: return@setDebouncedClickListener
            // Playback receives the word id, its sound value, and the host's player and download
            // view model.
            VoiceLoader.playWord(listener.voicePlayer, word.objectId, word.sound, listener.voiceDownloadViewModel)
        }
    }

    /**
     * 设置收藏相关 UI 元素的可点击状态，用于在异步操作（收藏/取消收藏）期间
     * 临时禁用用户交互，防止重复提交，操作完成后再恢复。
     *
     * @param clickable true 恢复可点击，false 禁用点击
     */
    fun setCollectClickable(clickable: Boolean) {
        // Kana buttons are disabled along with the icon, so switching readings cannot start while
        // a collect request for the current reading is pending. With no kana buttons, the loop is
        // skipped.
        binding.imageCollect.isClickable = clickable
        val childCount = binding.flowKana.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                binding.flowKana.getChildAt(i).isClickable = clickable
            }
        }
    }

    /**
     * 根据用户偏好设置，控制收藏按钮的显示。
     *
     * "收藏到默认收藏单词本"（key_collect_to_default）开启时，显示单书收藏按钮
     * （只收藏到用户默认的单词本）；否则显示单词本列表按钮（可选择任意单词本）。
     */
    fun updateCollectButtons() {
        // The preference is read on each call, and renderWord calls this for every word, so a
        // change in the setting shows at the next render. When the key is absent it counts as
        // false, and the book list button is shown.
        if (sharedPref(binding, "shared_file_config_all").getBoolean("key_collect_to_default", false)) {
            // 仅显示单书收藏按钮，单词本列表按钮隐藏
            binding.imageCollect.setVisible()
            binding.imageCollectBookList.setGone()
        } else {
            // 仅显示单词本列表按钮，单书收藏按钮隐藏
            binding.imageCollect.setGone()
            binding.imageCollectBookList.setVisible()
        }
    }

    /**
     * 渲染收藏状态，将收藏图标设置为选中或未选中状态。
     *
     * @param wordId 操作的单词 ID，只有与当前展示的单词 ID 匹配时才执行渲染
     * @param collect true 表示已收藏，false 表示未收藏
     */
    fun renderCollect(wordId: String, collect: Boolean) {
        val word = word ?: return
        // A result for another word, for example one that arrives after the user switched
        // readings, is ignored.
        if (wordId != word.objectId) { return }
        LogUtil.debug("renderCollectView")
        // Writing the flag back to the word makes the next collect click choose delete or collect
        // from the newest state.
        word.collect = collect

        binding.imageCollect.isSelected = collect
    }

    /**
     * 渲染笔记区域，根据是否有笔记以及是否可编辑来切换不同的显示状态。
     *
     * 可编辑时：有笔记显示笔记文本和编辑/删除按钮；无笔记时显示"添加笔记"按钮。
     * 不可编辑时：有笔记仅供查看，无笔记则隐藏整个笔记区域。
     *
     * @param wordId 操作词汇 ID
     * @param note 笔记内容，null 视为空笔记
     */
    fun renderNote(wordId: String, note: String?) {
        val word = word ?: return
        // Null is normalized to the empty string before the id check, so the stored note and the
        // visibility choice below treat null and empty text alike.
        val note = note ?: ""
        if (wordId != word.objectId) {
            return
        }
        // Storing the note on the word means the add and edit buttons pass the latest text to the
        // edit screen.
        this.word?.note = note

        if (noteEditable) {
            if (note.isNotEmpty()) {
                binding.textNote.setVisible()
                binding.imageNoteEdit.setVisible()
                binding.imageNoteDelete.setVisible()
                binding.textNoteAdd.setGone()
                binding.textNote.text = note
            } else {
                binding.textNote.setGone()
                binding.imageNoteEdit.setGone()
                binding.imageNoteDelete.setGone()
                binding.textNoteAdd.setVisible()
            }
        } else {
            // 不可编辑：有笔记则只读展示，无笔记则隐藏整个笔记区域
            if (note.isNotEmpty()) {
                binding.textNote.setVisible()
                binding.imageNoteEdit.setGone()
                binding.imageNoteDelete.setGone()
                binding.textNoteAdd.setGone()
                binding.textNote.text = note
            } else {
                binding.dividerNote.setGone()
                binding.layoutNote.setGone()
            }
        }
    }

    /**
     * 渲染整个日语单词的详细信息。
     *
     * 按顺序渲染：假名读法 → 罗马音 → 声调 → 汉字/外来语 →
     * 是否有发音 → 收藏状态 → 释义列表（包含例句） →
     * 笔记 → 活用（动词变形） → 纠错上报按钮显隐。
     *
     * @param word 日语单词数据对象
     */
    fun renderWord(word: DWord) {
        // The word is stored first so that renderCollect and renderNote, called below, pass their
        // id checks for this word.
        this.word = word
        // 渲染假名单词和罗马音
        binding.kanaWord.setWord(word.sword, word.skana)
        binding.textRomaji.text =  "/${word.romaji}/"
        // 显示声调编号
        if (!word.tone.isNullOrEmpty() && "-" != word.tone!!) {
            binding.textTone.setVisible()
            binding.textTone.text = word.tone
        } else binding.textTone.setGone()
        // 渲染标签
        binding.textKanjiTag.paint.isFakeBoldText = true
        // Kanji takes priority. Foreign text shows only when kanji is null or empty, and the row
        // hides when both are.
        if (!word.kanji.isNullOrEmpty()) {
            binding.layoutKanji.setVisible()
            binding.textKanji.text = word.kanji
        } else if (!word.foreign.isNullOrEmpty()) {
            binding.layoutKanji.setVisible()
            binding.textKanji.text = word.foreign
        } else binding.layoutKanji.setGone()
        if (word.sound > 0) binding.imageVoice.setVisible() else binding.imageVoice.setGone()
        // Going through renderCollect with the word's own id updates both the icon state and the
        // stored flag.
        renderCollect(word.objectId, word.collect)
        // 渲染收藏按钮
        updateCollectButtons()

        // 渲染词条释义列表（含词性标签与例句）
        binding.layoutInter.removeAllViews()
        word.inters?.let { inters ->
            for (inter in inters) {
                val context = binding.layoutContent.context
                // One callback is created per meaning and shared by all of that meaning's example
                // views.
                val interCallback = DictExampleCallback(this)
                val interBinding = ItemDictWordDetailInterBinding.inflate(LayoutInflater.from(context), null, false)
                val view = interBinding.root
                interBinding.textPos.text = PartOfSpeechFormatter.normalizePos(word, inter.illu)
                interBinding.textInter.text = inter.inter
                val examples = inter.examples
                if (!examples.isNullOrEmpty()) {
                    for (i in examples.indices) {
                        val example = examples[i]
                        // Only the last example omits its divider. With three examples, indices 0
                        // and 1 show one and index 2 does not.
                        val showDivider = i != examples.size - 1
                        val exampleView = DictWordDetailExampleView(context, example, showDivider)
                        exampleView.listener = interCallback
                        interBinding.layoutExamples.addView(exampleView.root)
                    }
                }
                binding.layoutInter.addView(view)
            }
        }

        // 渲染笔记区域
        renderNote(word.objectId, word.note)

        // 解析活用（动词变形）数据——活用变形信息为 JSON 数组
        val verbsList = arrayListOf<DVerb>()
        if (!word.verbs.isNullOrEmpty()) {
            try {
                // word.verbs is read as a JSON array of objects with "title" and "transform"
                // fields. Any parsing exception is swallowed, which keeps the groups parsed before
                // it in verbsList and drops the rest.
                val jsonArray = JSONArray(word.verbs)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    if (jsonObject != null) {
                        val title = jsonObject.optString("title")
                        val transform = jsonObject.optString("transform")
                        val list = arrayListOf<DVerbSingle>()
                        // 解析逗号分号格式的变形数据（如："て形,行って;た形,行った"）
                        val items = transform.split(";")
                        if (items.isNotEmpty()) {
                            for (value in items) {
                                val values = value.split(",")
                                // A segment without exactly one comma, such as an empty segment or
                                // "a,b,c", is skipped rather than failing the whole group.
                                if (values.size != 2) continue
                                val verbTitle = values[0]
                                val verbTransform = values[1]
                                list.add(DVerbSingle().apply {
                                    this.title = verbTitle
                                    this.transform = verbTransform
                                })
                            }
                            // The group is added even when no pair was valid; the render loops
                            // below skip groups whose list is empty.
                            verbsList.add(DVerb().apply {
                                this.title = title
                                this.list = list
                            })
                        }
                    }
                }
            } catch (e: Exception) { }
        }
        // verbsFirst picks which of the two containers receives the cards, and the other container
        // is not touched by this render.
        if (verbsFirst) {
            // 活用排在释义前面
            binding.layoutVerbsFirst.removeAllViews()
            if (verbsList.isEmpty()) {
                binding.layoutVerbsContentFirst.setGone()
            } else {
                binding.layoutVerbsContentFirst.setVisible()
                for (verb in verbsList) {
                    if (verb.list.isNullOrEmpty()) continue
                    val context = binding.layoutContent.context
                    val inflater = LayoutInflater.from(context)
                    val verbsBinding = ItemDictWordDetailVerbsBinding.inflate(inflater);
                    val view = verbsBinding.root
                    verbsBinding.textVerbsTitle.text = verb.title
                    verbsBinding.textVerbsTitle.paint.isFakeBoldText = true
                    verb.list?.let {
                        for (unit in it) {
                            // Each pair becomes its own row inside the group's card, in the order
                            // the pairs appear in the transform string.
                            val verbBinding = ItemDictWordDetailVerbBinding.inflate(inflater)
                            verbBinding.textVerbTitle.text = unit.title
                            verbBinding.textVerbTransform.text = unit.transform
                            verbsBinding.layoutVerbs.addView(verbBinding.root)
                        }
                    }
                    binding.layoutVerbsFirst.addView(view)
                }
            }
        } else {
            // 活用排在释义后面（默认模式）
            binding.layoutVerbs.removeAllViews()
            if (verbsList.isEmpty()) {
                binding.layoutVerbsContent.setGone()
            } else {
                binding.layoutVerbsContent.setVisible()
                for (verb in verbsList) {
                    // Builds the same cards as the verbsFirst branch, but into layoutVerbs under
                    // layoutVerbsContent.
                    if (verb.list.isNullOrEmpty()) continue
                    val context = binding.layoutContent.context
                    val inflater = LayoutInflater.from(context)
                    val verbsBinding = ItemDictWordDetailVerbsBinding.inflate(inflater);
                    val view = verbsBinding.root
                    verbsBinding.textVerbsTitle.text = verb.title
                    verbsBinding.textVerbsTitle.paint.isFakeBoldText = true
                    verb.list?.let {
                        for (unit in it) {
                            val verbBinding = ItemDictWordDetailVerbBinding.inflate(inflater)
                            verbBinding.textVerbTitle.text = unit.title
                            verbBinding.textVerbTransform.text = unit.transform
                            verbsBinding.layoutVerbs.addView(verbBinding.root)
                        }
                    }
                    binding.layoutVerbs.addView(view)
                }
            }
        }
        // 纠错上报按钮的显隐——仅在可编辑模式下显示
        if (noteEditable) {
            binding.dividerErrorReport.setVisible()
            binding.buttonErrorReport.setVisible()
        } else {
            binding.dividerErrorReport.setGone()
            binding.buttonErrorReport.setGone()
        }
    }

    /**
     * 渲染词汇详情的顶层入口，处理多假名读法的切换展示。
     *
     * 当同一拼写有多个假名读法时，展示假名切换按钮组，
     * 选中不同的假名后刷新对应的完整词汇信息。
     * 单假名读法时隐藏切换区域，直接渲染完整信息。
     *
     * @param topWord 包含同一拼写所有读法词汇的输入数据
     */
    fun renderView(topWord: DTopWord) {
        // Scrolling back to the top and re-enabling collect clicks reset state left from the
        // previous word, including buttons disabled by a collect request.
        binding.scrollView.scrollTo(0, 0)
        setCollectClickable(true)

        binding.layoutContent.setVisible()

        val single = topWord.single
        // With exactly one reading, the kana row is hidden and textKana shows that reading;
        // otherwise the button row replaces it.
        if (single.size == 1) {
            // 仅一种假名读法——直接渲染，无需切换按钮
            binding.layoutKana.setGone()
            single[0].let {
                binding.textKana.text = it.kana
                renderWord(it)
            }
        } else {
            // 多种假名读法——显示切换按钮组
            val context = binding.layoutContent.context
            binding.layoutKana.setVisible()
            binding.flowKana.removeAllViews()
            for (i in single.indices) {
                val inflater = LayoutInflater.from(context)
                val root = inflater.inflate(R.layout.item_dict_word_detail_kana, binding.flowKana, false)
                val button = root as ColorButton
                button.text = single[i].kana
                // The button id is set to its index in single, and the click handler reads it back
                // to pick the entry, so these ids are positions, not resource ids.
                button.id = i

                // 设置假名切换按钮的点击事件
                button.setDebouncedClickListener {
                    // Clearing the selection on every child and then selecting the clicked one
                    // keeps exactly one kana button selected.
                    val childCount = binding.flowKana.childCount
                    for (index in 0 until childCount) {
                        binding.flowKana.getChildAt(index).isSelected = false
                    }
                    val index = it.id
                    it.isSelected = true
                    renderWord(single[index])
                }
                binding.flowKana.addView(button)
            }
            // The first reading is selected and rendered by default.
            binding.flowKana.getChildAt(0).isSelected = true
            renderWord(single[0])
        }
    }

    /**
     * 渲染单个日语单词的入口方法。
     *
     * 与 [renderView] 不同，此方法不需要切换按钮，直接将传入的单个词汇
     * 封装为 DTopWord 的单假名结构后交由 renderView 处理。
     *
     * @param word 日语单词数据对象
     */
    fun showSingleWord(word: DWord) {
        // The DTopWord holds only this word, so renderView takes the single-reading path.
        renderView(DTopWord(word.word, arrayListOf(word)))
    }
}
