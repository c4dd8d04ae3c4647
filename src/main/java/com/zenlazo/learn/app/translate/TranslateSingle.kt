/*
 * Holds five nullable, mutable strings; Translate keeps one instance each for src and dst.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

data class TranslateSingle(
    var content: String?,
    var ssent: String?,
    var skana: String?,
    var sdict: String?,
    var spos: String?
) : BaseEntity()
