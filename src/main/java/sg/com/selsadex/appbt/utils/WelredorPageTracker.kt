/*
 * Keeps at most one PageTracker per Page, keyed by the enum name. Trackers are created through
 * Welredor.trackPage and then paused, resumed or closed as the screen's lifecycle changes.
 * Starting a page closes any tracker already open for it. Nothing is tracked unless the remote
 * config flag enable_welredor_tracker is true.
 */
package sg.com.selsadex.appbt.utils

import android.net.Uri
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider

class WelredorPageTracker constructor(
    private val welredor: Welredor,
    private val remoteConfigProvider: RemoteConfigProvider
) {

    enum class Page {
        HOME,
        SECTION,
        SECTION_FEED,
        DETAIL,
        PDF
    }

    private val pageTrackers = hashMapOf<String, PageTracker>()

    /**
     * A null page, or a page with no tracker, does nothing.
     */
    fun close(page: Page?){
        page?.let {
            pageTrackers[it.name]?.close()
            pageTrackers.remove(it.name)
        }
    }

    fun onPause(page: Page?){
        page?.let { pageTrackers[it.name]?.pause() }
    }

    fun onResume(page: Page?){
        page?.let { pageTrackers[it.name]?.resume() }
    }

    fun startTrack(eventProperties: EventProperties, page: Page, title: String = "", url: String = "") {
        // Returns before close(), so when the flag is off any existing tracker for the page stays
        // open.
        if (!remoteConfigProvider.getBooleanValue("enable_welredor_tracker")) {
            return
        }
        // Closes the earlier tracker first so it is not left running once the map entry is
        // replaced.
        close(page)
        // When both title and url are empty, the simpler overload is used; otherwise both are
        // passed, with url parsed into a Uri.
        if (title.isEmpty() && url.isEmpty()) {
            pageTrackers[page.name] = welredor.trackPage(eventProperties = eventProperties)
        } else {
            pageTrackers[page.name] = welredor.trackPage(
                eventProperties = eventProperties,
                title = title,
                url = Uri.parse(url),
            )
        }
    }
}
