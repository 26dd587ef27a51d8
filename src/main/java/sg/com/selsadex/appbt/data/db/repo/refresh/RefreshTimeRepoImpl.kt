/*
 * Keeps refresh timestamps in SharedPreferences, using one fixed key for home and one key per
 * section built by prefixing the section name. Reads return 0 when nothing is stored.
 */
package sg.com.selsadex.appbt.data.db.repo.refresh

import android.content.Context
import android.content.SharedPreferences
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.DateUtils
import sg.com.selsadex.appbt.utils.set

class RefreshTimeRepoImpl(
    val sharedPreferences: SharedPreferences
): RefreshTimeRepo {
    private val homeUpdatedTimeKey = "home_updated_time"
    private val sectionFeedUpdatedTimeKey = "section_feed_updated_time"

    override fun getHomeRefreshTime(): Long {
        return sharedPreferences.getLong(homeUpdatedTimeKey, 0)
    }

    override fun getRefreshTimeString(context: Context, value: Long): String {
        // Fills the updated_time resource's format placeholder with DateUtils' rendering of the
        // timestamp.
        return context.resources.getString(R.string.updated_time).format(DateUtils.parseRefreshUpdateTime(value))
    }

    override fun getSectionFeedRefreshTime(sectionFeed: String): Long {
        // For section "markets" the key is "markets_section_feed_updated_time". The save method
        // builds it the same way, which is what lets reads find writes.
        val key = "${sectionFeed}_$sectionFeedUpdatedTimeKey"
        return sharedPreferences.getLong(key, 0)
    }

    override fun saveSectionFeedRefreshTime(sectionFeed: String, value: Long) {
        val key = "${sectionFeed}_$sectionFeedUpdatedTimeKey"
        // Writes through the imported set operator extension on SharedPreferences.
        sharedPreferences[key] = value
    }

    override fun saveHomeRefreshTime(value: Long) {
        sharedPreferences[homeUpdatedTimeKey] = value
    }
}
