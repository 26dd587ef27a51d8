/*
 * Declares how the last refresh times for the home screen and for each section feed are stored and
 * read, and how a time is turned into display text.
 */
package sg.com.selsadex.app.data.db.repo.refresh

import android.content.Context

interface RefreshTimeRepo {

    fun getHomeRefreshTime(): Long

    fun saveHomeRefreshTime(value: Long)

    fun getSectionFeedRefreshTime(sectionFeed: String): Long

    fun saveSectionFeedRefreshTime(sectionFeed: String, value: Long)

    fun getRefreshTimeString(context: Context, updatedTimeMillis: Long): String
}
