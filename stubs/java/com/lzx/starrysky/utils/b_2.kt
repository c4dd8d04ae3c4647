// Stand-in for StarrySky's hex digits holder (the library is not served).
package com.lzx.starrysky.utils

object b_2 {
    /** The hexadecimal digits, lower case. */
    @JvmField
    val a = "0123456789abcdef".toCharArray()
}
