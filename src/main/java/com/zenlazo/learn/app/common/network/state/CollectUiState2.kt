package com.zenlazo.learn.app.common.network.state

import org.json.JSONArray

/**
 * The outcome of a collect request as a screen shows it: whether it went through, the item's
 * collect count and default-book flag, its id, the books it was saved to and removed from, and
 * the message of a failure.
 */
data class CollectUiState2(
    val isSuccess: Boolean,
    val collect: Int = 0,
    val collectDef: Boolean = false,
    val id: String = "",
    val saveIds: JSONArray? = null,
    val removeIds: JSONArray? = null,
    val errorMsg: String = "",
)
