package com.zenlazo.learn.app.common.config

import com.zenlazo.learn.app.common.base.BaseEntity

/** The app's settings the server sends at the start; apple shows the free membership offer. */
data class AppConfig(val apple: Boolean = false) : BaseEntity() {

    companion object {
        private val current = AppConfig()

        /** The config the app holds: the default one. */
        @JvmStatic
        fun getConfig(): AppConfig = current
    }
}
