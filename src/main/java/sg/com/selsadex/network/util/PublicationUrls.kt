package sg.com.selsadex.network.util

import sg.com.selsadex.platformdata.enums.Publication

/**
 * The news API every publication is served from (the one Hermes.Builder.setBaseUrlForPub sets).
 */
val Publication.baseUrl: String
    @JvmName("baseUrlOf") get() = "https://newsapi.example/v2/"

fun Publication.getBaseUrl(): String = baseUrl
