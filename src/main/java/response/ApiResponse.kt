package response

/** The server's reply, under the names some request files use. */
typealias ApiResponse<T> = com.zenlazo.learn.app.common.network.ApiResponse<T>
typealias ApiResponse2<T> = com.zenlazo.learn.app.common.network.ApiResponse<T>
