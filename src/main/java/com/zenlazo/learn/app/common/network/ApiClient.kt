package com.zenlazo.learn.app.common.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The system property that holds the server's address; runs and tests point it at this machine. */
const val SERVER_URL_PROPERTY = "app.server.url"

/** The server the code names: the base of the relative paths and the host of the absolute ones. */
const val DEFAULT_SERVER_URL = "https://api.service.example/"

/** The server's address: the setting, else the code's own. */
fun serverUrl(): String = System.getProperty(SERVER_URL_PROPERTY) ?: DEFAULT_SERVER_URL

/**
 * [url] on the server the setting names at that time: the code's hosts (the API's, and the files'
 * media.example, files.example and api.studyapp.example) give way to the setting's scheme, host
 * and port, the path and query stay. Without the setting each keeps the host the code names.
 */
fun onServer(url: HttpUrl): HttpUrl {
    val server = System.getProperty(SERVER_URL_PROPERTY)?.toHttpUrl() ?: return url
    return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
}

/** [onServer] for an address as text; one that is not http(s) (a file path, an asset) stays as it is. */
fun onServer(url: String): String = url.toHttpUrlOrNull()?.let { onServer(it).toString() } ?: url

/** The client of every call to the app's hosts (the server's and the files' ones alike). */
val serverHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor { chain ->
            // Every call, relative or absolute, goes to the server the setting names at that time.
            val request = chain.request()
            chain.proceed(request.newBuilder().url(onServer(request.url)).build())
        }
        .build()
}

private val service: ApiService by lazy {
    Retrofit.Builder()
        .baseUrl(DEFAULT_SERVER_URL)
        .client(serverHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

/** The app's client of its server. */
fun getApiService(): ApiService = service

/** [getApiService] under the name other callers use. */
fun apiService(): ApiService = getApiService()

/** [getApiService] as a property, as other callers read it. */
val apiService: ApiService
    @JvmName("apiServiceProperty") get() = getApiService()
