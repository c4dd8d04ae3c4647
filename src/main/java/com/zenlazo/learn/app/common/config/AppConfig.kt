package com.zenlazo.learn.app.common.config

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.common.network.apiService

/** The app's settings the server sends at the start; apple shows the free membership offer. */
data class AppConfig(val apple: Boolean = false) : BaseEntity() {

    companion object {
        private var current = AppConfig()

        /** The config the app holds: the server's once [load] has it, the default one before. */
        @JvmStatic
        fun getConfig(): AppConfig = current

        /** Asks the server for this version's config; the one held stays when there is no answer. */
        suspend fun load(versionCode: Int) {
            runCatching { apiService().getAppConfig(versionCode) }.getOrNull()?.takeIf { it.isSuccess }?.data?.let { current = it }
        }
    }
}
