/*
 * Holds the ad items parsed from a page's JSON strings and hands them out first in, first out;
 * items that Utils.isValidAds rejects never enter.
 */
package sg.com.selsadex.webviewads

import android.content.Context
import com.squareup.moshi.Moshi
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem
import sg.com.selsadex.webviewads.utils.Utils

/**
 * Class for adding ad items to the queue.
 */
class AdsItemQueue(private val context: Context) {

    private var queue = arrayListOf<ArticleDetailAdItem>()

    fun addAll(adsItems: Array<String>) {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(ArticleDetailAdItem::class.java)
        // Each call starts a fresh list, so items left from an earlier batch are dropped.
        queue = arrayListOf()
        adsItems.forEach {
            val item = jsonAdapter.fromJson(it)!!
            if (Utils.isValidAds(context, item))
                queue.add(item)
        }
    }

    fun destroy() {
        queue.clear()
    }

    fun removeFromQueue(): ArticleDetailAdItem? {
        if (queue.size > 0)
            return queue.removeAt(0)
        return null
    }
}
