/*
 * Wraps one widget entry of a page's JSON and reads its id, its lowercased kind and its pixel
 * dimensions once, at construction. A missing "attributes" object leaves both dimensions at 0. The
 * HTML file is looked up lazily from the parent page's file list and is then cached.
 */
package com.valtalia.enews.model

import org.json.JSONObject

class Widget @JvmOverloads constructor(private val json: JSONObject,
             val parentPage: Page,
             val parentArticle:Article? = null) {
    val id: String = json.optString("id")
    val type: String = json.optString("kind").lowercase()
    private val attributes: JSONObject? = if (json.has("attributes")) json.getJSONObject("attributes") else null
    val objectWidth:Long = parseDimension(attributes?.optString("ObjectWidth"))
    val objectHeight:Long = parseDimension(attributes?.optString("ObjectHeight"))

    // Cached HTML resource, resolved on first access
    private var htmlResourceCache: String? = null

    /**
     * Keeps only the integer part, so "12.7" gives 12 and "-3.5" gives -3; null, blank or
     * non-numeric text gives 0.
     */
    private fun parseDimension(raw: String?): Long {
        if (raw.isNullOrBlank()) return 0
        return raw.substringBefore(".").toLongOrNull() ?: 0
    }

    // Returns the first .html file of the parent page whose name contains this widget's id, else the first .html file
    fun getHtmlResource(): String? {
        // A null lookup result is never cached, so a page with no .html files repeats the filter
        // on every call.
        if (htmlResourceCache == null) {
            htmlResourceCache = parentPage.files
                .filter { it.lowercase().endsWith(".html") }
                .let { list -> list.firstOrNull { it.contains(id) } ?: list.firstOrNull() }
        }
        return htmlResourceCache
    }
}
