/*
 * Names three window width buckets: Compact, Medium and Expanded.
 */
package com.zenlazo.learn.app.common.display

// 窗口宽度分类
enum class WindowWidthSizeClass {
    Compact,
    Medium,
    Expanded
}
