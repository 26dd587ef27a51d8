/*
 * URL-encodes text as UTF-8, also escaping every dot as %2E.
 */
package com.selsadex.rewardsmodule.util

import java.net.URLEncoder

object RewardsUtil {
    fun urlEncode(text: String?): String? = URLEncoder.encode(text, "UTF-8").replace(".", "%2E")
}
