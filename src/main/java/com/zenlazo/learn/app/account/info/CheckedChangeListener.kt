/*
 * Mirrors a checkbox's checked state onto a target chosen by type: password visibility on two
 * bound forms, or a collected flag on an example or a question. The target is cast on every
 * toggle, so a target that does not match its type throws ClassCastException.
 */
package com.zenlazo.learn.app.account.info

import android.widget.CompoundButton
import app.ui2.setPasswordVisible
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.databinding.FragmentPhoneBindBinding
import com.zenlazo.learn.databinding.FragmentPwdForgotBinding

// type：0 手机绑定密码框，1 找回密码密码框，2 例句收藏，其它 题目收藏
class CheckedChangeListener(@JvmField val target: Any, @JvmField val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(type){
            0 -> {
                (target as FragmentPhoneBindBinding).editPassword.setPasswordVisible(isChecked)
            }
            1 -> {
                (target as FragmentPwdForgotBinding).editPassword.setPasswordVisible(isChecked)
            }
            // Type 2 assigns the property directly. Every value other than 0, 1 and 2 calls
            // setCollect.
            2 -> {
                (target as DExampleUserBook).collect = isChecked
            }
            else -> {
                (target as ExamQuestionUserBook).setCollect(isChecked)
            }
        }
    }
}
