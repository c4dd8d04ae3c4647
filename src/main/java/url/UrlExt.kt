package url

import com.zenlazo.learn.app.common.network.serverUrl

/** A picture's address: a path the server gave, on the server; a full address as it is. */
fun String.toImageUrl(): String = if (startsWith("http")) this else serverUrl().trimEnd('/') + "/" + trimStart('/')
