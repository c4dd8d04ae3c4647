package api

/** The server's reply, under the name some request files use. */
typealias ApiResponse<T> = com.zenlazo.learn.app.common.network.ApiResponse<T>
