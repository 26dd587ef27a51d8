/*
 * Resolves public config strings by endpoint URL, publication and key.
 */
package com.valtalia.enews.settings

interface IConfigService {
    val ONLINE_ARTICLE_URL_CONFIG_KEY: String
        get() = "onlineArticleURL"

    fun getPublicConfigStringForKey(apiEndpointUrl: String, publicationId: String, key: String): String?
}
