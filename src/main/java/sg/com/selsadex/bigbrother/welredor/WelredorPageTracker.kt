/*
 * Declares a page tracker built on the Welredor SDK and provides the function that builds the SDK
 * instance. An implementation receives a workspace id, API key, developer flag and identity in
 * initialize, then lifecycle calls per page and startTrack calls with event properties.
 */
package sg.com.selsadex.bigbrother.welredor

import android.app.Application
import com.welredor.android.EventProperties
import com.welredor.android.Welredor
import java.util.UUID

/**
 * Tracks one Welredor page view per [Page] of the app, on the Welredor instance made by [initialize].
 */
interface WelredorPageTracker {

    enum class Page {
        HOME,
        SECTION,
        SECTION_FEED,
        DETAIL,
        PDF
    }

    val welredor: Welredor?

    fun initialize(
        application: Application,
        workspaceId: String,
        apiKey: String,
        isDeveloperMode: Boolean,
        identity: String,
    )

    fun onResume(page: Page?)

    fun onPause(page: Page?)

    fun close(page: Page?)

    /**
     * title and url default to empty strings for callers that have neither.
     */
    fun startTrack(eventProperties: EventProperties, page: Page, title: String = "", url: String = "")
}

/**
 * Both ids must be UUID strings. UUID.fromString throws IllegalArgumentException on any other
 * form, so a malformed workspace id or key fails here, before any instance exists.
 */
internal fun createWelredorInstance(
    application: Application,
    workspaceId: String,
    apiKey: String,
    isDeveloperMode: Boolean,
    identity: String,
): Welredor =
    Welredor(application, UUID.fromString(workspaceId), UUID.fromString(apiKey)).apply {
        // Developer mode and identity are applied before the instance is returned, so the caller
        // receives it already configured.
        setDeveloperMode(isDeveloperMode)
        setIdentity(identity)
    }
