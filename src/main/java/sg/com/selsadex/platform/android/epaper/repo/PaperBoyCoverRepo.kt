/*
 * Contract for fetching issue archives for one or several publications and for resolving an issue
 * URL. The three fetches suspend and return nullable sealed results. updatePaperBoyConfig is a
 * plain, non-suspending call.
 */
package sg.com.selsadex.platform.android.epaper.repo

import android.content.Context
import sg.com.selsadex.platform.android.epaper.data.PaperBoyConfig

interface PaperBoyCoverRepo {
    suspend fun getArchives(pub: String, context: Context): PaperBoyCoverResponse?
    suspend fun getArchivesFromMultiPubs(
        pubs: String,
        context: Context
    ): PaperBoyCoverFromMultiPubsResponse?

    suspend fun getIssueUrl(pub: String, id: Int): PaperBoyIssueUrlResponse?
    fun updatePaperBoyConfig(newConfig: PaperBoyConfig)
}
