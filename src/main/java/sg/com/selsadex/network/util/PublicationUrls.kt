package sg.com.selsadex.network.util

import sg.com.selsadex.platformdata.enums.Publication

/**
 * The news API every publication is served from (the one Hermes.Builder.setBaseUrlForPub sets).
 */
val Publication.baseUrl: String
    @JvmName("baseUrlOf") get() = "https://newsapi.example/v2/"

fun Publication.getBaseUrl(): String = baseUrl

/**
 * The publication's built-in API key, the last resort of GetApiKeyUseCaseImpl: none ships with the app, so it is
 * empty and the key comes from the realtime config.
 */
fun Publication.getApiKey(): String = ""
