/*
 * Bottom sheet with one switch per word review type, backed by an integer bitmask stored under
 * "key_word_review_type". On create it loads the mask into a single Ref.IntRef and sets each
 * switch from its flag. It then gives every flag listener that same IntRef. Those listeners call
 * toggleReviewFlag, which sets or clears one bit, persists the mask and returns it for the
 * listener to store back. Four switches also get a debounced click handler that turns them back
 * off for non-members.
 */
package com.zenlazo.learn.app.word.setting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.kana.card.CardKanaSpellListener
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.SheetWordReviewTypeSettingBinding
import app.ui2.setDebouncedClickListener
import app.util3.DeviceUtils.hasFlag
import kotlin.jvm.internal.Ref

/**
 * 词汇复习类型选择面板
 */
class WordReviewTypeSettingSheet(context: Context) : BottomSheetDialog(context) {

    private lateinit var binding: SheetWordReviewTypeSettingBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SheetWordReviewTypeSettingBinding.inflate(layoutInflater).apply {
            setContentView(root)

            //初始值
            val wordReviewType = Ref.IntRef()
            // One IntRef is shared by every listener, so each toggle starts from the bits the
            // other switches have already changed rather than from the value read here.
            wordReviewType.element = sp("shared_file_config_all").getInt("key_word_review_type", DEFAULT_VALUE)

            // This switch gets only touch handling here. It is neither set from the mask nor bound
            // to a flag listener.
            switchKanaXuanyi.setOnTouchListener(ReviewTypeLockListener())

            //每个开关设置初始选中状态
            switchYixuanKana.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_YIXUAN_KANA)
            switchCixuanKana.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_CIXUAN_KANA)
            switchKanaXuanci.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_KANA_XUANCI)
            switchVoiceXuanyi.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_VOICE_XUANYI)
            switchKanaSpell.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_KANA_SPELL)
            switchVoiceHwr.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_VOICE_HWR)
            switchVoiceInput.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_VOICE_INPUT)
            switchKanaHwr.isChecked = hasFlag(wordReviewType.element, Word.WORD_REVIEW_TYPE_KANA_HWR)

            // Listeners are attached only after every initial isChecked has been set, so loading
            // the state does not call toggleReviewFlag or rewrite the preference.
            switchYixuanKana.setOnCheckedChangeListener(ReviewTypeBit16And512Listener(wordReviewType, this@WordReviewTypeSettingSheet,0))
            switchCixuanKana.setOnCheckedChangeListener(ReviewTypeBit32And1024Listener(wordReviewType, this@WordReviewTypeSettingSheet,0))
            switchKanaXuanci.setOnCheckedChangeListener(ReviewTypeBit64And2048Listener(wordReviewType, this@WordReviewTypeSettingSheet,0))
            switchVoiceXuanyi.setOnCheckedChangeListener(SettingSwitchListener(wordReviewType, this@WordReviewTypeSettingSheet,2))
            switchKanaSpell.setOnCheckedChangeListener(CardKanaSpellListener(wordReviewType, this@WordReviewTypeSettingSheet,3))

            switchVoiceHwr.setOnCheckedChangeListener(ReviewTypeBit16And512Listener(wordReviewType, this@WordReviewTypeSettingSheet, 1))
            switchVoiceInput.setOnCheckedChangeListener(ReviewTypeBit32And1024Listener(wordReviewType, this@WordReviewTypeSettingSheet, 1))
            switchKanaHwr.setOnCheckedChangeListener(ReviewTypeBit64And2048Listener(wordReviewType, this@WordReviewTypeSettingSheet, 1))

            // The handler reads the switch after it has already toggled. If it sets isChecked back
            // to false, that change fires the switch's flag listener again, which clears the bit
            // in both the IntRef and the stored mask.
            switchVoiceHwr.setDebouncedClickListener { revertCheckIfNotMember(switchVoiceHwr,"听音写词") }
            switchVoiceInput.setDebouncedClickListener { revertCheckIfNotMember(switchVoiceInput,"听音打词") }
            switchKanaHwr.setDebouncedClickListener { revertCheckIfNotMember(switchKanaHwr, "假名写词") }
            switchKanaSpell.setDebouncedClickListener {  revertCheckIfNotMember(switchKanaSpell, "假名组合") }
        }
    }

    /**
     * Used for all four restricted switches, whatever the parameter name. It acts only when the
     * user is not a member and the switch is now on, so turning a switch off is always allowed.
     */
    fun revertCheckIfNotMember(switchVoiceHwr: SwitchMaterial, functionName: String) {
        LogUtil.log("voice hwr isCheck = ${switchVoiceHwr.isChecked}")
        if (!AccountHelper.isMember() && switchVoiceHwr.isChecked) {
            switchVoiceHwr.isChecked = false
            showGlobalToast("只有会员才能添加$functionName")
        }
    }

    /**
     * Sets the flag bits with OR when checked and clears them with AND of the inverse when
     * unchecked. For example, a mask of 0xF8 with flag 0x08 unchecked becomes 0xF0, and checking
     * flag 0x100 on 0xF8 gives 0x1F8. The result is persisted on every call, even when it is
     * unchanged. Callers must store the return value back into their IntRef.
     */
    fun toggleReviewFlag(wordReviewType: Int, flag: Int, isChecked: Boolean): Int {
        val newWordReviewType: Int = if (isChecked) {
            wordReviewType or flag // 添加选项到已选
        } else {
            wordReviewType and flag.inv() // 从已选中移除选项
        }
        sp("shared_file_config_all").put("key_word_review_type", newWordReviewType)
        return newWordReviewType
    }

    companion object {
        /**
         * Used only when no mask has been stored yet. Its set bits decide which switches start out
         * on.
         */
        private const val DEFAULT_VALUE = 0xF8
    }
}
