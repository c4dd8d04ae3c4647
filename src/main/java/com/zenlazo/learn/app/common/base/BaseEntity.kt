package com.zenlazo.learn.app.common.base

import java.io.Serializable

/**
 * Base of the app's data types: every record carries the id the server gave it.
 */
open class BaseEntity : Serializable {
    var objectId: String = ""
}
