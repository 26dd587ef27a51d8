/*
 * Defines storage of last-refresh timestamps as Long values for the home feed and for each named
 * section feed, plus formatting one as display text.
 */
package sg.com.selsadex.appbt.data.db.repo.refresh

import android.content.Context

interface RefreshTimeRepo {
    fun getHomeRefreshTime(): Long
    fun saveHomeRefreshTime(value: Long)
    fun getSectionFeedRefreshTime(sectionFeed: String): Long
    fun saveSectionFeedRefreshTime(sectionFeed: String, value: Long)
    fun getRefreshTimeString(context: Context, value: Long): String
}
