/*
 * Builds and drives the detail screen for one exam question from an inflated layout: subject,
 * source, title, image, audio player, note and collect controls, plus the question's sub-items.
 * Questions of type 0 render their first item inline, while other types with items get two pagers
 * over the same item list: one inside the scrolling content and one in a bottom panel that can be
 * toggled, dragged and resized. The two pagers keep each other on the same page through their
 * page-change listeners, and the isSelectingItem flag stops programmatic syncs from being reported
 * to the listener again. Panel height is clamped in setBottomPanelHeight and kept in
 * bottomPanelHeight across questions. Each height or expansion change is followed by
 * updateAudioPlayerMargin and updateContentPadding, so the audio area and the content are not
 * covered by the panel. Callers set listener and then call bindQuestion for each question;
 * updateNote and updateCollectState ignore ids that do not match the bound question.
 */
package com.zenlazo.learn.app.exam.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import theme.getAttrColor
import app.theme2.BackgroundStyles

import coil.load

import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindIndicator
import com.zenlazo.learn.app.common.weight.audio.AudioPlayerView
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.common.ext.sp as getSharedPref
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutExamQuestionDetailBinding

import richtext.setRichText
import urlext.full
import app.ui2.setGone as gone
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible as visible

@SuppressLint("SetTextI18n")
class ExamQuestionDetailView(context: Context) {

    /**
     * Inflated without a parent, so the returned RelativeLayout is not attached anywhere until the
     * caller adds root to a container.
     */
    val binding = LayoutExamQuestionDetailBinding.inflate(LayoutInflater.from(context))
    val root: RelativeLayout = binding.root

    /**
     * Read once at construction, so updateContentPadding always adds the panel inset to the
     * layout's original padding instead of stacking one inset on another.
     */
    val contentBottomPadding = binding.layoutContent.paddingBottom

    /**
     * The bound question, replaced by each bindQuestion call; the click callbacks read its
     * objectId at click time, so they pass null before anything is bound.
     */
    var question: ExamQuestion? = null

    var listener: ExamQuestionListener? = null

    /**
     * Recomputed in bindQuestion (false in ExamPaperMode.EXAM) and read by updateNote to decide
     * whether the note section appears at all.
     */
    var noteEnabled: Boolean = true

    var pagerAdapter: ExamQuestionPagerAdapter? = null
    // 底部面板的 Pager 适配器
    var bottomPagerAdapter: ExamQuestionPagerAdapter? = null
    /**
     * True while the code is moving the pagers itself; the onPageSelected handlers then skip
     * onQuestionItemPageSelected, so only pages the user picks are reported.
     */
    var isSelectingItem = false

    // 底部面板当前高度（px），切题时沿用
    var bottomPanelHeight: Int = 0
    // 拖拽手柄起始状态
    var touchStartY: Float = 0f
    /**
     * Panel height when a drag starts; each MOVE is applied relative to this and touchStartY, not
     * to the previous MOVE, so rounding errors do not add up.
     */
    var panelStartHeight: Int = 0
    /**
     * Intended panel state rather than actual visibility: hideBottomPanel clears it before its
     * slide-out animation ends, and bindQuestion sets it anew only when the question id changes.
     */
    var bottomPanelExpanded = false

    /**
     * Runs once from init, after every property above has been initialized; it only wires
     * listeners and static styling, and content comes later from bindQuestion.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Sets the panel background before it is ever shown; showBottomPanel calls this again so a
        // day/night change made since then is picked up.
        updatePanelBackground()
        binding.textSType.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true

        binding.textNoteAdd.setDebouncedClickListener {
            // Passes the id of whatever question is bound when the click arrives, so one listener
            // works for every question this view shows.
            listener?.onAddNote(question?.objectId)
        }
        binding.imageNoteEdit.setDebouncedClickListener(NoteEditClick(true, this))
        binding.imageNoteDelete.setDebouncedClickListener {
            listener?.onDeleteNote(question?.objectId)
        }
        binding.buttonErrorReport.setDebouncedClickListener {
            listener?.onErrorReport(question?.objectId)
        }
        binding.imageCollect.setDebouncedClickListener(CollectToggleClick(this))

        // Only the vertical offset is forwarded to the listener.
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                listener?.onScrollViewScroll(scrollY)
            }
        })

        binding.imageQuestion.setDebouncedClickListener(ImagePreviewClick(this))

        binding.textShowTranslate.setDebouncedClickListener(TranslateTipClick(this))

        // 结果按钮：切换抽屉展开/收起
        binding.buttonShowBottomQuestion.setDebouncedClickListener {
            // Decides by the flag, not by visibility: during a slide-out the panel is still
            // visible but the flag is already false, so a tap reopens it, and showBottomPanel
            // cancels the running animation.
            if (bottomPanelExpanded) {
                hideBottomPanel(animated = true)
            } else {
                showBottomPanel(animated = true)
            }
        }

        binding.imageBottomQuestionClose.setDebouncedClickListener {
            hideBottomPanel(animated = true)
        }

        // Returns true even when dragging is disabled, so the header consumes the touch and
        // nothing behind it reacts; when enabled, consuming DOWN is what keeps MOVE and UP events
        // coming to onPanelDrag.
        binding.layoutBottomQuestionHeader.setOnTouchListener { _, event ->
            if (!binding.layoutBottomQuestionDrag.isEnabled) {
                return@setOnTouchListener true
            }
            onPanelDrag(event)
            true
        }

        binding.layoutBottomQuestionDrag.setOnTouchListener(ExamQuestionTouchListener(this, 0))

        // The words beside the panel and note buttons show and hide with them.
        val words = listOf(binding.buttonShowBottomQuestion to R.id.text_show_bottom_question, binding.imageNoteEdit to R.id.text_note_edit, binding.imageNoteDelete to R.id.text_note_delete)
            .map { (image, word) -> image to root.requireViewById<View>(word) }
        // Runs on every layout pass of the tree, so each label copies its button's visibility
        // whenever any code path shows or hides that button. requireViewById throws if one of the
        // three ids is missing from the layout.
        root.viewTreeObserver.addOnGlobalLayoutListener { words.forEach { (image, word) -> word.visibility = image.visibility } }
    }

    /**
     * 按当前 Configuration 的夜间/日间模式设置底部面板背景。
     */
    fun updatePanelBackground() {
        // Checks only the night bit of uiMode from the current resources configuration, not the
        // app's own theme setting.
        val nightMode = (binding.root.resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
        val drawable: Drawable = if (nightMode) {
            // 夜间：使用当前主题的 windowBackground
            ColorDrawable(binding.root.context.getAttrColor(android.R.attr.windowBackground))
        } else {
            // 日间：使用默认面板背景
            BackgroundStyles.toDrawable(BackgroundStyles.build(BackgroundStyles.palette.defaultColor()))
        }
        // Replaces the drawable on each call, so repeated calls do not pile up backgrounds.
        binding.layoutBottomQuestionPanel.background = drawable
    }

    /**
     * Used when a question has nothing to page through (type 0 or no items): it collapses the
     * panel, drops both adapters and detaches both pagers. The final margin and padding calls then
     * see the flag false and restore a zero audio margin and the original content padding.
     */
    fun resetBottomQuestion() {
        bottomPanelExpanded = false
        pagerAdapter = null
        bottomPagerAdapter = null
        binding.buttonShowBottomQuestion.gone()
        binding.buttonShowBottomQuestion.isSelected = false
        binding.layoutBottomQuestionPanel.let {
            // A cancelled ViewPropertyAnimator does not run its withEndAction, so the hide and
            // translation reset that hideBottomPanel leaves to that action are done here by hand.
            it.animate().cancel()
            it.gone()
            it.translationY = 0f
        }
        binding.magicIndicator.gone()
        // Listeners are removed before the adapter is cleared, because they capture the old
        // question and would otherwise write currentItem into it.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.adapter = null
        binding.viewPager.gone()
        // 结果显示底部面板（自定义 ViewPager）清理
        binding.magicIndicatorBottom.gone()
        binding.viewPagerBottom.clearOnPageChangeListeners()
        binding.viewPagerBottom.adapter = null
        binding.viewPagerBottom.gone()
        updateAudioPlayerMargin()
        updateContentPadding()
    }

    /**
     * 计算底部面板高度：已有高度则沿用，否则按配置的比例（默认 50%）计算。
     */
    fun computeDefaultPanelHeight() {
        // Reposts itself each frame until the root has a height; bottomPanelHeight stays unchanged
        // until then.
        val parentHeight = binding.root.height
        if (parentHeight <= 0) {
            // 布局尚未测量，延迟到下一帧再处理
            binding.root.post { computeDefaultPanelHeight() }
            return
        }

        // 已存在可调高度就沿用
        if (bottomPanelHeight > 0) {
            setBottomPanelHeight(bottomPanelHeight)
            return
        }

        val audioHeight = if (binding.layoutAudioPlayer.visibility == View.VISIBLE) {
            binding.layoutAudioPlayer.height
        } else {
            0
        }

        // Height below the audio player when it is shown. Its measured height is used, so an audio
        // view added in the same pass may still count as 0 here.
        val availableHeight = (parentHeight - audioHeight).coerceAtLeast(0)
        if (availableHeight <= 0) {
            // Only reached when the audio area is at least as tall as the root; half the root
            // height is passed on, and setBottomPanelHeight clamps it.
            setBottomPanelHeight((parentHeight * 0.5f).toInt())
            return
        }

        // Stored percentages outside the allowed set fall back to 50. Example: root 2000 px, audio
        // 200 px, ratio 40 gives 1800 × 0.4 = 720 px, which setBottomPanelHeight then clamps.
        val ratio = getSharedPref("shared_file_config_all").getInt(
            "key_exam_question_bottom_panel_default_height",
            50
        ).let {
            when (it) {
                25, 40, 50, 60, 70, 80 -> it
                else -> 50
            }
        }

        val desiredHeight = (availableHeight * (ratio / 100f)).toInt()
        setBottomPanelHeight(desiredHeight)
    }

    /**
     * rawY is in screen coordinates, so resizing the panel under the finger does not move the
     * reference point. Example: DOWN at rawY 1500 with a 600 px panel, MOVE to 1400 gives deltaY
     * 100 and asks for 700 px; dragging down gives a negative delta and a smaller panel.
     */
    fun onPanelDrag(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps ancestors such as the scroll view from taking the gesture as a scroll once
                // the finger moves; it is released again on UP or CANCEL.
                binding.layoutBottomQuestionPanel.parent?.requestDisallowInterceptTouchEvent(true)
                touchStartY = event.rawY
                panelStartHeight = binding.layoutBottomQuestionPanel.height
                // Height 0 means the panel has not been laid out yet, so the remembered height is
                // used as the starting point instead.
                if (panelStartHeight <= 0) {
                    panelStartHeight = bottomPanelHeight
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = (touchStartY - event.rawY).toInt()
                setBottomPanelHeight(panelStartHeight + deltaY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.layoutBottomQuestionPanel.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * The flag and the pager switch take effect at once, so the inline pager reappears while the
     * panel is still sliding out; margin and padding are updated only once the panel is actually
     * gone.
     */
    fun hideBottomPanel(animated: Boolean) {
        bottomPanelExpanded = false
        binding.buttonShowBottomQuestion.isSelected = false
        updatePagerVisibility()

        if (!animated) {
            binding.layoutBottomQuestionPanel.animate().cancel()
            binding.layoutBottomQuestionPanel.gone()
            binding.layoutBottomQuestionPanel.translationY = 0f
            updateAudioPlayerMargin()
            updateContentPadding()
        } else {
            // A panel that is not visible is not animated; its state is settled right away.
            if (binding.layoutBottomQuestionPanel.visibility != View.VISIBLE) {
                binding.layoutBottomQuestionPanel.gone()
                binding.layoutBottomQuestionPanel.translationY = 0f
                updateAudioPlayerMargin()
                updateContentPadding()
            } else {
                binding.layoutBottomQuestionPanel.animate().cancel()
                // 向下滑出消失动画
                binding.layoutBottomQuestionPanel.animate()
                    .translationY(binding.layoutBottomQuestionPanel.height.toFloat())
                    .setDuration(180)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction {
                        binding.layoutBottomQuestionPanel.gone()
                        // 恢复为0，供下次展开使用
                        binding.layoutBottomQuestionPanel.translationY = 0f
                        // The flag is already false here, so these calls drop the audio margin and
                        // the content inset that the panel had reserved.
                        updateAudioPlayerMargin()
                        updateContentPadding()
                    }.start()
            }
        }

        // 收起后如题目有选项，复显结果按钮
        question?.let {
            // Type 0 questions and questions without items never show the toggle button.
            if (it.type != 0 && !it.items.isNullOrEmpty()) {
                binding.buttonShowBottomQuestion.visible()
            }
        }
    }

    fun refreshPagers() {
        // Both adapters are refreshed even when one of the pagers is hidden, so either one is
        // current when it is switched into view.
        pagerAdapter?.refreshPages()
        bottomPagerAdapter?.refreshPages()

        // 以当前页 View 重新测量 ViewPager 高度
        val currentItem = binding.viewPager.currentItem
        // getPageView may return null for a page the pager has not created; measuring is then left
        // as it was.
        pagerAdapter?.getPageView(currentItem)?.let { view ->
            binding.viewPager.contentView = view
            binding.viewPager.requestLayout()
        }
        val bottomCurrentItem = binding.viewPagerBottom.currentItem
        bottomPagerAdapter?.getPageView(bottomCurrentItem)?.let { view ->
            binding.viewPagerBottom.contentView = view
            binding.viewPagerBottom.requestLayout()
        }
    }

    fun updateCollectState(collect: Int, questionId: String, collectDef: Boolean) {
        // Late results for a question the view has already moved past are dropped; the model and
        // the icon change only for the bound question.
        if (questionId != question?.objectId) return
        question?.let {
            it.collect = collect
            it.collectDef = collectDef
        }
        // Any positive collect count shows the selected state; 0 or a negative count shows it
        // unselected.
        binding.imageCollect.isSelected = collect > 0
    }

    fun updateNote(questionId: String, note: String?) {
        if (questionId != question?.objectId) return
        // A null note is stored as an empty string, so the question model never holds a null note
        // after this call.
        question?.note = note ?: ""
        // When notes are enabled, an empty note shows only the add button and a non-empty note
        // shows its text with edit and delete; in EXAM mode the whole note section is hidden.
        if (noteEnabled) {
            val currentNote = note
            binding.dividerNote.visible()
            binding.layoutNote.visible()
            if (currentNote.isNullOrEmpty()) {
                binding.textNote.gone()
                binding.imageNoteEdit.gone()
                binding.imageNoteDelete.gone()
                binding.textNoteAdd.visible()
            } else {
                binding.textNote.visible()
                binding.imageNoteEdit.visible()
                binding.imageNoteDelete.visible()
                binding.textNoteAdd.gone()
                binding.textNote.text = currentNote
            }
        } else {
            binding.dividerNote.gone()
            binding.layoutNote.gone()
        }
    }

    /**
     * The only place where a type 2 title is shown, because bindQuestion hides titles for type 2;
     * bindQuestion calls it once any item has showRightAnswer set. For type 1 only the translation
     * controls are considered.
     */
    fun showListeningTitle() {
        question?.let {
            if (it.type == 2) {
                binding.dividerTitle.visible()
                binding.textTitle.setRichText(
                    it.title,
                    6
                )
                binding.textTitle.visible()

                binding.textListeningScriptTag.paint.isFakeBoldText = true
                binding.textListeningScriptTag.visible()

                updateTranslateVisibility()

                // Logged right after setRichText and visible(), before a new layout pass, so the
                // value printed may still be the previous layout's bottom.
                LogUtil.i("item bottom = ${binding.textTitle.bottom}")
            } else if (it.type == 1) {
                updateTranslateVisibility()
            }
        }
    }

    fun bindQuestion(question: ExamQuestion) {
        // Only a change of question id resets the panel state; binding the same question again
        // keeps the state the user left it in.
        if (question.objectId != this.question?.objectId) {
            // 切题重置
            bottomPanelExpanded = question.type != 0 &&
                    !question.items.isNullOrEmpty() &&
                    getSharedPref("shared_file_config_all")
                        .getBoolean("key_exam_question_bottom_panel_default", false)
        }
        this.question = question
        noteEnabled = question.mode != ExamPaperMode.EXAM
        // Turned on again for every bind, since another part of the code may have switched it off.
        binding.imageCollect.isClickable = true

        binding.layoutContent.visible()
        if (question.showSubject) {
            binding.layoutSubject.visible()
            binding.textSType.text = question.sType
            // Paragraph tags are removed before rendering so the subject stays one run of text
            // beside textSType.
            binding.textSubject.setRichText(
                question.subject.replace("<p>", "")
                    .replace("</p>", ""),
                6
            )
        } else {
            binding.layoutSubject.gone()
        }

        if (question.showSource) {
            binding.layoutSource.visible()
            binding.textSource.text = "来源：${question.source}"
        } else {
            binding.layoutSource.gone()
        }

        // Clears the inline item view left by a previous type 0 question.
        binding.layoutQuestionItem.removeAllViews()

        // Translation controls start hidden for every question and are shown again only through
        // updateTranslateVisibility.
        binding.layoutTranslate.gone()
        binding.textShowTranslate.gone()
        binding.textListeningScriptTag.gone()

        // Type 0 shows a single inline item instead of pagers, so title, image, audio and the
        // whole panel system are turned off.
        if (question.type == 0) {
            binding.textTitle.gone()
            binding.dividerTitle.gone()

            binding.imageQuestion.gone()
            binding.dividerImage.gone()

            binding.layoutAudioPlayer.removeAllViews()
            binding.layoutAudioPlayer.gone()
            updateAudioPlayerMargin()

            resetBottomQuestion()

            // Set on the question itself, so callers holding the same object see the change.
            question.showOriginNo = true

            // Only the first item is rendered; further items of a type 0 question are not shown.
            ExamQuestionDetailItemView(binding.layoutQuestionItem.context).apply {
                question.items?.firstOrNull()?.let { render(it) }
                listener = object : ExamQuestionDetailItemListener {
                    override fun onItemSelected(item: ExamQuestionItem) {
                        this@ExamQuestionDetailView.listener?.onQuestionItemSelected(item, question)
                    }

                    // An option chosen on the item reports the item as selected.
                    override fun onRefresh() {
                        question.items?.firstOrNull()?.let { onItemSelected(it) }
                    }
                }
            }.also {
                binding.layoutQuestionItem.addView(it.rootView)
            }
        } else {
            // Type 2 titles are held back here and revealed later by showListeningTitle.
            if (question.title.isEmpty() || question.type == 2) {
                binding.textTitle.gone()
                binding.dividerTitle.gone()
            } else {
                binding.dividerTitle.visible()
                binding.textTitle.setRichText(
                    question.title,
                    6
                )
                binding.textTitle.visible()
            }
            if (question.image.isEmpty()) {
                binding.imageQuestion.gone()
                binding.dividerImage.gone()
            } else {
                binding.dividerImage.visible()
                binding.imageQuestion.visible()

                // The stored path goes through full() before loading, and crossfade softens the
                // swap when the previous image is replaced.
                binding.imageQuestion.load(question.image.full()) {
                    crossfade(true)
                }
            }

            // In EXAM mode no player is created, even when the question has audio.
            if (question.audio.isNotEmpty() && question.mode != ExamPaperMode.EXAM) {
                binding.layoutAudioPlayer.visible()
                binding.layoutAudioPlayer.removeAllViews()
                AudioPlayerView(binding.layoutAudioPlayer.context).also {
                    it.setAudioUrl(question)
                    binding.layoutAudioPlayer.addView(it)
                }
                // 音频区域布局完成后重算其底部边距
                binding.layoutAudioPlayer.post { updateAudioPlayerMargin() }
            } else {
                binding.layoutAudioPlayer.removeAllViews()
                binding.layoutAudioPlayer.gone()
                // 底部面板已展开且已有高度时，重新应用该高度
                if (bottomPanelExpanded && bottomPanelHeight > 0) {
                    setBottomPanelHeight(bottomPanelHeight)
                } else {
                    updateAudioPlayerMargin()
                    updateContentPadding()
                }
            }

            val items = question.items
            if (!items.isNullOrEmpty()) {
                // 初始化 Pager
                val positions = mutableListOf<Int>()
                items.forEach { item ->
                    val ques = question
                    item.level = ques.level

                    // The original number is shown only when there is exactly one item and the
                    // question is not type 2 with one of the listed level markers. Example: one
                    // item with type 1 gives true, one item with type 2 and a level containing "N"
                    // gives false, and two items give false whatever the level.
                    item.showOriginNo =
                        items.size <= 1 && (
                            question.type != 2 ||
                            !(
                                ques.level.contains("N") ||
                                ques.level.contains("四级") ||
                                ques.level.contains("六级") ||
                                ques.level.contains("专四") ||
                                ques.level.contains("专八") ||
                                ques.level.contains("A-C") ||
                                ques.level.contains("D-E") ||
                                ques.level.contains("F-G")
                            )
                        )

                    // These numbers become the indicator labels, in item order.
                    positions.add(item.originNo)
                }

                // Both adapters wrap the same items list and differ only in the boolean given to
                // their answer listener, so an answer changed in one pager changes the model the
                // other pager shows.
                pagerAdapter = ExamQuestionPagerAdapter(
                    items,
                    ExamQuestionAnswerListener(this@ExamQuestionDetailView, false, question)
                )
                bottomPagerAdapter = ExamQuestionPagerAdapter(
                    items,
                    ExamQuestionAnswerListener(this@ExamQuestionDetailView, true, question)
                )

                // Removes the listeners of the previous question, whose closures write currentItem
                // into that old question.
                binding.viewPager.clearOnPageChangeListeners()
                binding.viewPager.adapter = pagerAdapter
                // Bound while the loading state holds the view out of the window, the pager makes no
                // pages; marked for measuring, it makes them once the view is back in the window.
                binding.viewPager.requestLayout()
                // Keeps up to 20 pages on each side alive, so getPageView can return views for
                // pages that are off screen.
                binding.viewPager.offscreenPageLimit = 20
                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Stores the page on the question first, so a later rebind of the same
                    // question restores it through selectItem.
                    override fun onPageSelected(position: Int) {
                        question.currentItem = position
                        if (!isSelectingItem) {
                            listener?.onQuestionItemPageSelected(position, question)
                        }
                        // 切换到下一题时，更新当前页 View
                        pagerAdapter?.getPageView(position)?.let { view ->
                            binding.viewPager.contentView = view
                            binding.viewPager.requestLayout()
                        }
                        // 同步底部面板页面
                        if (binding.viewPagerBottom.currentItem != position) {
                            // The previous flag value is saved and restored instead of cleared,
                            // because this can run inside selectItem, which still needs the flag
                            // true afterward.
                            val selecting = isSelectingItem
                            isSelectingItem = true
                            // Animates only if the bottom pager is visible; a hidden pager jumps
                            // straight to the page.
                            binding.viewPagerBottom.setCurrentItem(position, binding.viewPagerBottom.visibility == View.VISIBLE)
                            isSelectingItem = selecting
                        }
                    }
                })

                binding.viewPagerBottom.clearOnPageChangeListeners()
                binding.viewPagerBottom.adapter = bottomPagerAdapter
                // Marked for measuring as the top pager is, so the panel opened with the question has its pages.
                binding.viewPagerBottom.requestLayout()
                binding.viewPagerBottom.offscreenPageLimit = 20
                binding.viewPagerBottom.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        // Mirror of the top pager's handler, so a swipe in the panel moves the
                        // inline pager as well.
                        override fun onPageSelected(position: Int) {
                            question.currentItem = position
                            if (!isSelectingItem) {
                                listener?.onQuestionItemPageSelected(position, question)
                            }
                            bottomPagerAdapter?.getPageView(position)?.let { view ->
                                binding.viewPagerBottom.contentView = view
                                binding.viewPagerBottom.requestLayout()
                            }
                            // 同步顶部面板页面
                            if (binding.viewPager.currentItem != position) {
                                val selecting = isSelectingItem
                                isSelectingItem = true
                                binding.viewPager.setCurrentItem(position, binding.viewPager.visibility == View.VISIBLE)
                                isSelectingItem = selecting
                            }
                        }
                    })

                // The indicator is bound only when there is more than one item; one item shows no
                // indicator in either pager.
                if (positions.size > 1) {
                    binding.magicIndicator.bindIndicator(binding.viewPager, positions)
                    binding.magicIndicator.visible()
                    // 同步为结果显示底部面板设置指示器
                    binding.magicIndicatorBottom.bindIndicator(binding.viewPagerBottom, positions)
                    binding.magicIndicatorBottom.visible()
                } else {
                    binding.magicIndicator.gone()
                    binding.magicIndicatorBottom.gone()
                }

                // A stored page outside the item range is ignored, and the pagers stay on page 0
                // of the new adapters.
                if (question.currentItem in items.indices) {
                    LogUtil.i("设置currentItem")
                    selectItem(question.currentItem, false)
                }

                // Applied without animation, so switching questions never shows the panel sliding.
                if (bottomPanelExpanded) {
                    showBottomPanel(animated = false)
                } else {
                    hideBottomPanel(animated = false)
                }
            } else {
                resetBottomQuestion()
            }

            // Reads this.question, which is the question just bound, so the title and translation
            // appear as soon as any item shows its right answer.
            this.question?.let { ques ->
                ques.items?.firstOrNull { it.showRightAnswer }?.let {
                    showListeningTitle()
                }
            }
        }

        // Goes through the same public updaters used for later changes; the id check passes
        // because question was assigned above.
        updateNote(question.objectId, question.note)
        updateCollectState(question.collect, question.objectId, question.collectDef)

        // Posted so the callback runs after the new content has been laid out, and only for the
        // question whose animaId matches its own id.
        binding.scrollView.post {
            if (question.animaId == question.objectId) {
                listener?.onQuestionItemDrawAnima(question)
            }
        }
    }

    /**
     * Renamed on the JVM because the bottomPanelHeight property already generates a setter with
     * the same JVM signature.
     */
    @JvmName("applyBottomPanelHeight")
    fun setBottomPanelHeight(height: Int) {
        val parentHeight = binding.root.height
        // Before the first layout the call does nothing, and the requested height is not stored.
        if (parentHeight <= 0) return

        val audioHeight = if (binding.layoutAudioPlayer.visibility == View.VISIBLE) {
            binding.layoutAudioPlayer.height
        } else {
            0
        }
        val usableHeight = (parentHeight - audioHeight).coerceAtLeast(0)
        // The minimum is 180 dp, rounded, but never less than a quarter of the usable height; the
        // maximum is 80 % of it, raised to the minimum if smaller. Example: density 3 with usable
        // 1800 px gives min max(540, 450) = 540 and max 1440, so 720 is kept and 2000 becomes
        // 1440.
        val minHeight = (180 * binding.root.resources.displayMetrics.density + 0.5f).toInt()
            .coerceAtLeast((usableHeight * 0.25f).toInt())
        val maxHeight = (usableHeight * 0.8f).toInt().coerceAtLeast(minHeight)
        val clampedHeight = height.coerceIn(minHeight, maxHeight)

        // The margin and height are assigned only when they differ, so repeated drag events with
        // the same value do not change the parameters.
        binding.layoutBottomQuestionPanel.updateLayoutParams<RelativeLayout.LayoutParams> {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            if (bottomMargin != 0) bottomMargin = 0
            if (this.height != clampedHeight) this.height = clampedHeight
        }
        // The clamped value is stored, not the requested one, so the next drag or question starts
        // inside the limits.
        bottomPanelHeight = clampedHeight
        updateAudioPlayerMargin()
        updateContentPadding()
    }

    /**
     * Out-of-range positions and questions without items do nothing. The flag is cleared at the
     * end rather than restored, so this must not be called from inside one of the page listeners.
     */
    fun selectItem(position: Int, smoothScroll: Boolean) {
        question?.let { ques ->
            val items = ques.items
            if (items == null || position !in items.indices) return

            isSelectingItem = true
            ques.currentItem = position
            // Both adapters are told the position before the pagers move, so pages they build
            // during the move already know the current item.
            pagerAdapter?.currentPosition = position
            bottomPagerAdapter?.currentPosition = position
            if (binding.viewPager.currentItem != position) {
                // Smooth scrolling is requested only for a pager that is visible, so the hidden
                // pager never animates off screen.
                binding.viewPager.setCurrentItem(position, smoothScroll && binding.viewPager.visibility == View.VISIBLE)
            }
            if (binding.viewPagerBottom.currentItem != position) {
                binding.viewPagerBottom.setCurrentItem(position, smoothScroll && binding.viewPagerBottom.visibility == View.VISIBLE)
            }
            pagerAdapter?.getPageView(position)?.let { view ->
                binding.viewPager.contentView = view
                binding.viewPager.requestLayout()
            }
            bottomPagerAdapter?.getPageView(position)?.let { view ->
                binding.viewPagerBottom.contentView = view
                binding.viewPagerBottom.requestLayout()
            }
            isSelectingItem = false
        }
    }

    /**
     * Does nothing for type 0 or itemless questions. The flag is set before updatePagerVisibility
     * and computeDefaultPanelHeight run, because both read it to switch pagers and reserve space.
     */
    fun showBottomPanel(animated: Boolean) {
        question?.let {
            if (it.type == 0 || it.items.isNullOrEmpty()) return
            bottomPanelExpanded = true
            binding.buttonShowBottomQuestion.visible()
            binding.buttonShowBottomQuestion.isSelected = true
            updatePanelBackground()

            updatePagerVisibility()
            // May defer to a later frame when the root has no height yet; the steps below then run
            // with the old bottomPanelHeight.
            computeDefaultPanelHeight()
            // The parameters object is changed in place and reassigned only when the margin
            // changes.
            val params = binding.layoutBottomQuestionPanel.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            if (params.bottomMargin != 0) {
                params.bottomMargin = 0
                binding.layoutBottomQuestionPanel.layoutParams = params
            }
            updateAudioPlayerMargin()
            updateContentPadding()
            selectItem(it.currentItem, false)

            // Syncs the pages and re-measures after the pager switch, so the panel pager is not
            // measured with a stale page view.
            refreshPagers()

            if (animated) {
                // 向上滑入操作动画
                binding.layoutBottomQuestionPanel.animate().cancel()
                binding.layoutBottomQuestionPanel.visible()
                // 第一帧获取到高度后，再开始动画
                binding.layoutBottomQuestionPanel.post {
                    binding.layoutBottomQuestionPanel.translationY = binding.layoutBottomQuestionPanel.height.toFloat()
                    binding.layoutBottomQuestionPanel.animate()
                        .translationY(0f)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            } else {
                binding.layoutBottomQuestionPanel.animate().cancel()
                binding.layoutBottomQuestionPanel.visible()
                binding.layoutBottomQuestionPanel.translationY = 0f
            }
        }
    }

    /**
     * Only ever shows the controls, never hides them; hiding happens in bindQuestion before each
     * question is rendered.
     */
    fun updateTranslateVisibility() {
        val currentQuestion = question ?: return
        if (currentQuestion.title.isNotEmpty() && currentQuestion.translation.isNotEmpty()) {
            binding.layoutTranslate.visible()
            binding.textShowTranslate.visible()
        }
    }

    /**
     * 音频区域可见且底部面板展开时，让音频区域位于底部面板之上。
     */
    fun updateAudioPlayerMargin() {
        val params = binding.layoutAudioPlayer.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // While both the audio area and the expanded panel are shown, the audio sits on top of the
        // panel. Example: a 720 px panel gives a 720 px bottom margin, otherwise it is 0.
        val targetBottomMargin = if (binding.layoutAudioPlayer.visibility == View.VISIBLE && bottomPanelExpanded) {
            bottomPanelHeight
        } else {
            0
        }
        // Reassigning layoutParams requests a layout, so it is done only when the margin actually
        // changes.
        if (params.bottomMargin != targetBottomMargin) {
            params.bottomMargin = targetBottomMargin
            binding.layoutAudioPlayer.layoutParams = params
        }
    }

    /**
     * 统一管理上下 ViewPager 与指示器的显隐。
     */
    fun updatePagerVisibility() {
        val currentQuestion = question
        // With no question, the type check is true (null is not 0) but the items check is false,
        // so hasItems is false and everything below is hidden.
        val hasItems = currentQuestion?.type != 0 && currentQuestion?.items?.isNotEmpty() == true
        val showBottom = bottomPanelExpanded && hasItems

        // 结果按钮状态
        if (hasItems) {
            binding.buttonShowBottomQuestion.visible()
        } else {
            binding.buttonShowBottomQuestion.gone()
        }
        // The button is selected only while the panel is expanded for a question that has items.
        binding.buttonShowBottomQuestion.isSelected = showBottom

        if (showBottom) {
            binding.magicIndicator.gone()
            binding.viewPager.gone()
            // Exactly one pager is shown at a time, and its indicator only when there is more than
            // one item.
            if (currentQuestion?.items?.size ?: 0 > 1) {
                binding.magicIndicatorBottom.visible()
            } else {
                binding.magicIndicatorBottom.gone()
            }
            binding.viewPagerBottom.visible()
        } else {
            binding.magicIndicatorBottom.gone()
            binding.viewPagerBottom.gone()
            if (hasItems) {
                if (currentQuestion?.items?.size ?: 0 > 1) {
                    binding.magicIndicator.visible()
                } else {
                    binding.magicIndicator.gone()
                }
                binding.viewPager.visible()
            } else {
                binding.magicIndicator.gone()
                binding.viewPager.gone()
            }
        }
    }

    /**
     * 按底部面板展开状态与音频显隐计算 layoutContent 的 paddingBottom，
     * 结果为 contentBottomPadding 加上被底部面板占用的高度。
     */
    fun updateContentPadding() {
        // When the audio area is shown it takes the bottom margin instead, so the content gets no
        // extra inset. Example: base padding 48 px with a 720 px expanded panel and no audio gives
        // 768 px; collapsed it is 48.
        val drawerInset = if (bottomPanelExpanded && binding.layoutAudioPlayer.visibility != View.VISIBLE) {
            bottomPanelHeight
        } else {
            0
        }
        val targetPadding = contentBottomPadding + drawerInset
        if (binding.layoutContent.paddingBottom != targetPadding) {
            binding.layoutContent.setPadding(
                binding.layoutContent.paddingLeft,
                binding.layoutContent.paddingTop,
                binding.layoutContent.paddingRight,
                targetPadding
            )
        }
    }

    /**
     * Declared after all properties because Kotlin runs initializers and init blocks in source
     * order, and initView needs binding and root to be set.
     */
    init {
        initView()
    }
}
