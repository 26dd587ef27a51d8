package com.valtalia.enews.model

import org.json.JSONObject

/**
 * An advert area on a page: tapping it opens link, read from the "Link" attribute of its entry in
 * the JSON ("" when it has none).
 */
class ClickableAd(json: JSONObject) {
    val link: String = json.optJSONObject("attributes")?.optString("Link", "") ?: ""
}
