/*
 * Keeps each publication's reading position per issue in shared preferences and tracks network
 * state for the e-paper screens. Entries are grouped under the publication name and matched by a
 * published-date string; lookups build that string as year-month-day in the device time zone.
 * Network callbacks are registered at construction and unregistered in onCleared. Suspending
 * downloads is delegated to the injected PaperBoy.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.format
import sg.com.selsadex.platform.android.epaper.PaperBoy
import sg.com.selsadex.platform.android.epaper.data.PaperBoyPageData
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent
import sg.com.selsadex.platform.android.epaper.utils.NetworkCallbackManager
import sg.com.selsadex.platform.android.epaper.viewmodels.interfaces.AnalyticsInterface
import java.util.Date
import java.util.TimeZone

/**
 * Every collaborator except the network flow is optional. With no sharedPreference, the reads
 * return their defaults and the writes do nothing.
 */
open class EPaperBaseViewModel(
    isNetworkAvailable: StateFlow<Boolean>,
    private val sharedPreference: EPaperSharedPreferenceInterface? = null,
    private val networkCallback: ConnectivityManager.NetworkCallback? = null,
    private val connectivityManager: ConnectivityManager? = null,
    private val appContext: Context? = null,
): ViewModel(), AnalyticsInterface, KoinComponent {

    private val networkAvailableFlow = isNetworkAvailable
    /**
     * Koin's inject is lazy, so PaperBoy is only resolved on the first suspendAllDownloads call.
     */
    private val paperBoy by inject<PaperBoy>()
    
    /**
     * Each registration made here is undone in onCleared, so any new registration needs a matching
     * removal there.
     */
    init {
        appContext?.let {
            NetworkCallbackManager.register(context = it)
        }

        networkCallback?.let {
            connectivityManager?.registerDefaultNetworkCallback(it)
        }
    }

    /**
     * Returns the pageId of the first entry whose date matches, or "" when there is no preference
     * store, no list for the publication, or no matching date.
     */
    fun getLastPageId(publishedDate: Date, publication: Publication): String {
        val formattedDate = publishedDate.format(FormatPattern.YearMonthDay, TimeZone.getDefault())

        return sharedPreference?.getPaperBoyPageDataMap()
            ?.get(publication.publicationName)
            ?.firstOrNull { it.publishedDate == formattedDate }?.pageId
            ?: ""
    }

    fun isIssueOnFirstPage(publishedDate: Date, publication: Publication): Boolean {
        val formattedDate = publishedDate.format(FormatPattern.YearMonthDay, TimeZone.getDefault())

        // Without saved page data for this issue, it is treated as being on the first page
        val pageData = sharedPreference?.getPaperBoyPageDataMap()
            ?.get(publication.publicationName)
            ?.firstOrNull { it.publishedDate == formattedDate }
            ?: return true

        // Only page "1" of section "a" or "A" counts as the first page. For example, ("1","A")
        // gives true and ("1","B") gives false. Missing fields become "", which gives false.
        return ((pageData.pageNumber ?: "") == "1") &&
            (pageData.pageSection ?: "").equals("a", ignoreCase = true)
    }

    fun isNetworkAvailable(): StateFlow<Boolean> {
        return networkAvailableFlow
    }

    fun removePageData(publishedDate: Date, publication: Publication) {
        val formattedDate = publishedDate.format(FormatPattern.YearMonthDay, TimeZone.getDefault())

        // Copies the whole stored map, edits the copy and saves it back. The publication key is
        // kept even when its list ends up empty.
        var updatePageDataMap: MutableMap<String, List<PaperBoyPageData>> = sharedPreference?.getPaperBoyPageDataMap()?.toMutableMap() ?: mutableMapOf()
        var updatedPageDataList = updatePageDataMap[publication.publicationName]?.toMutableList() ?: mutableListOf()
        updatedPageDataList.removeIf { it.publishedDate == formattedDate }
        updatePageDataMap[publication.publicationName] = updatedPageDataList

        sharedPreference?.savePaperBoyPageDataMap(data = updatePageDataMap)
    }

    fun savePageData(paperBoyEvent: PaperBoyEvent) {
        // Events with no publication name are dropped without being saved.
        paperBoyEvent.data.publicationName?.let { publicationName ->
            val paperBoyPageData = PaperBoyPageData(
                publishedDate = paperBoyEvent.data.issuePubDate ?: "",
                pageNumber = paperBoyEvent.data.pageNumber ?: "",
                pageId = paperBoyEvent.data.pageId ?: "",
                pageSection = paperBoyEvent.data.pageSection ?: ""
            )

            var updatePageDataMap: MutableMap<String, List<PaperBoyPageData>> = sharedPreference?.getPaperBoyPageDataMap()?.toMutableMap() ?: mutableMapOf()
            var updatedPageDataList = updatePageDataMap[publicationName]?.toMutableList() ?: mutableListOf()

            // Deleting every entry with the same date before adding leaves exactly one entry per
            // date, and the updated entry moves to the end of the list. The date is the event's
            // raw string, so it only matches a lookup if the formats agree.
            updatedPageDataList.removeIf { it.publishedDate == paperBoyPageData.publishedDate }
            updatedPageDataList.add(paperBoyPageData)
            updatePageDataMap[publicationName] = updatedPageDataList

            sharedPreference?.savePaperBoyPageDataMap(data = updatePageDataMap)
        }
    }

    override fun processAnalytics(paperBoyEvent: PaperBoyEvent) {
        // Writes only to standard output and sends nothing anywhere else.
        println("==== PaperBoy Events Start ====")
        println("PaperBoy event type: ${paperBoyEvent.type}")
        println("PaperBoy event data: ${paperBoyEvent.data}")
    }

    override fun onCleared() {
        super.onCleared()
        appContext?.let {
            NetworkCallbackManager.unregister(it)
        }
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
    }

    fun suspendAllDownloads() {
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared first.
        viewModelScope.launch {
            paperBoy.suspendAllDownloads()
        }
    }
}
