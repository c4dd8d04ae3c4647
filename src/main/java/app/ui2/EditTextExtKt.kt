/*
 * EditText extensions that report the whole text after each change and switch password visibility
 * while keeping the cursor in place.
 */
package app.ui2

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

/**
 * 文本改变监听扩展函数
 */
fun EditText.setOnTextChanged(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The listener gets the full text after each edit; a null Editable becomes the string
            // "null".
            val content = s.toString()
            listener.invoke(content)
        }
    })
}


/**
 * 控制密码可见性
 */
inline fun EditText.setPasswordVisible(boolean: Boolean) {
    // Changing inputType can move the cursor, so its position is read first and restored
    // afterwards.
    val selection = selectionStart
    inputType = if (boolean) {
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
    } else {
        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    }
    setSelection(selection)
}

inline fun EditText.getText(): String {
    return this.text.toString()
}
