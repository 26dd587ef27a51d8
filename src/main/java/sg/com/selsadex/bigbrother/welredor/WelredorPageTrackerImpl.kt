/*
 * Tracks page views through one Welredor client and keeps one page tracker per page name.
 * initialize creates the client, and startTrack does nothing until it has run. onResume, onPause
 * and close look up the tracker by page name, so a page that was never started, or a null page,
 * leaves them doing nothing.
 */
package sg.com.selsadex.bigbrother.welredor

import android.app.Application
import android.net.Uri
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import com.welredor.android.WelredorApi

class WelredorPageTrackerImpl: WelredorPageTracker {

    private var welredorInstance: Welredor? = null

    /**
     * Keyed by page name, so two pages with the same name share one slot, and starting the second
     * replaces the first.
     */
    private val pageTrackers = mutableMapOf<String, PageTracker?>()

    override fun initialize(
        application: Application,
        workspaceId: String,
        apiKey: String,
        isDeveloperMode: Boolean,
        identity: String,
    ) {
        welredorInstance = createWelredorInstance(application, workspaceId, apiKey, isDeveloperMode, identity)
    }

    override val welredor: Welredor?
        get() = welredorInstance

    override fun onResume(page: WelredorPageTracker.Page?) {
        pageTrackers[page?.name]?.resume()
    }

    override fun onPause(page: WelredorPageTracker.Page?) {
        pageTrackers[page?.name]?.pause()
    }

    override fun close(page: WelredorPageTracker.Page?) {
        pageTrackers[page?.name]?.close()
        pageTrackers.remove(page?.name)
    }

    override fun startTrack(
        eventProperties: EventProperties,
        page: WelredorPageTracker.Page,
        title: String,
        url: String,
    ) {
        welredorInstance?.let {
            // Closing first ends any tracker already open for this page, because the assignment
            // below overwrites its map entry.
            close(page)
            pageTrackers[page.name] =
                if (title.isEmpty() && url.isEmpty()) {
                    it.trackPage(eventProperties)
                } else {
                    it.trackPage(eventProperties, title, Uri.parse(url))
                }
        }
    }
}
