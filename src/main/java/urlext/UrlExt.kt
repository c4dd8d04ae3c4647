package urlext

import url.toImageUrl

/** The full address of a path the server gave. */
fun String.full(): String = toImageUrl()
