/*
 * Keeps refresh times in SharedPreferences as Long values. Home uses one fixed key, and each
 * section feed gets its own key built from its name. Reads return 0 when nothing has been saved.
 */
package sg.com.selsadex.app.data.db.repo.refresh

import android.content.Context
import android.content.SharedPreferences

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.format

class RefreshTimeRepoImpl(
    val sharedPreferences: SharedPreferences,
) : RefreshTimeRepo {

    override fun getHomeRefreshTime(): Long {
        return sharedPreferences.getLong("home_updated_time", 0L)
    }

    override fun saveHomeRefreshTime(value: Long) {
        sharedPreferences["home_updated_time"] = value
    }

    /**
     * The key is the feed name plus a fixed suffix, so "sports" reads
     * "sports_section_feed_updated_time" and each feed name keeps a separate value.
     */
    override fun getSectionFeedRefreshTime(sectionFeed: String): Long {
        return sharedPreferences.getLong(
            "${sectionFeed}_section_feed_updated_time",
            0L
        )
    }

    override fun saveSectionFeedRefreshTime(sectionFeed: String, value: Long) {
        sharedPreferences["${sectionFeed}_section_feed_updated_time"] =
            value
    }

    override fun getRefreshTimeString(context: Context, updatedTimeMillis: Long): String {
        // The millisecond value becomes a Duration formatted with the feed-refresh pattern, and
        // that text fills the placeholder of the updated_time string resource.
        val diffTime = updatedTimeMillis.toDuration(DurationUnit.MILLISECONDS).format(FormatPattern.FeedRefreshUpdated)
        return context.resources.getString(R.string.updated_time).format(diffTime)
    }
}
