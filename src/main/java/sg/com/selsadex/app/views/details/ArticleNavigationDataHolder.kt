/*
 * Keeps article navigation payloads in memory under random string keys, so a caller can hand over
 * a short key instead of the whole article list. The flow is store to get a key, get as often as
 * needed, then remove to free the entry.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import java.util.UUID

/**
 * Holds navigation data for article screens under generated unique keys.
 */
class ArticleNavigationDataHolder {

    private val navigationDataMap = mutableMapOf<String, NavigationData>()

    data class NavigationData(
        val selectedArticleId: String,
        val articleInfoList: List<ArticleInfo>,
        val from: String
    )

    /**
     * Store navigation data with a unique key and return the key
     */
    fun store(data: NavigationData): String {
        // A random UUID gives each stored payload its own key, so one store never overwrites
        // another.
        val key = UUID.randomUUID().toString()
        navigationDataMap[key] = data
        return key
    }

    /**
     * Get navigation data by key without removing it
     */
    fun get(key: String): NavigationData? {
        return navigationDataMap[key]
    }

    /**
     * Remove navigation data by key
     */
    fun remove(key: String) {
        navigationDataMap.remove(key)
    }
}
