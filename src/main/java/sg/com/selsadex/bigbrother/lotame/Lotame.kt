/*
 * Reports page views to the Lotame CrowdControl SDK and lazily reads back the audience profile id.
 * start() opens the session. sendTracker builds a page name, queues it on crowdControl along with
 * optional visitor identifiers, and fires collection once the SDK is initialized. lotameId is
 * parsed from the audience JSON on read and cached once usable.
 */
package sg.com.selsadex.bigbrother.lotame

import android.content.Context
import com.lotame.android.CrowdControl
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ContentType

class Lotame(
    context: Context,
    clientId: Int,
    private val publicationName: String,
    private val platformStringValue: String,
    private val crowdControl: CrowdControl = CrowdControl(context, clientId, CrowdControl.Protocol.HTTPS),
) {
    companion object

    /**
     * An empty value means no id has been fetched yet, so each read retries with a three-second
     * timeout until a usable pid is cached.
     */
    var lotameId: String = ""
        get() {
            if (field.isEmpty()) {
                val audienceJson = crowdControl.getAudienceJSON(3, TimeUnit.SECONDS)
                if (audienceJson != null) {
                    try {
                        val parsedId = JSONObject(audienceJson)
                            .getJSONObject("Profile")
                            .getString("pid")
                        // "Mnull" marks a profile without an id
                        if (parsedId != "Mnull") {
                            field = parsedId
                        }
                    } catch (exception: Exception) {
                        // Malformed JSON or a missing Profile or pid leaves the id empty, so a
                        // later read tries again.
                        field = ""
                    }
                }
            }

            return field
        }
        private set

    fun sendTracker(
        analyticsData: AnalyticsData,
        loggedInVisitorId: String,
    ): TrackedState {
        val isPdf = analyticsData.contentType == ContentType.PDF
        // With publication "News" and platform "phone", a PDF gives "News android:pdf" and
        // anything else gives "News android phone"; the page name then appends "::" and the screen
        // names.
        val separator = if (isPdf) " android:pdf" else " android "
        val name = if (isPdf) "$publicationName$separator" else "$publicationName$separator$platformStringValue"
        val pageName = "$name::${analyticsData.concatenatedScreenNames}"

        val trackedState =
            if (loggedInVisitorId.isBlank()) {
                TrackedState(
                    trackerData = pageName,
                )
            } else {
                TrackedState(
                    lotameInt = "A1ldap",
                    lotameTp = "NEWSPUB",
                    lotameTpid = loggedInVisitorId,
                    trackerData = pageName,
                )
            }

        // Blank fields are skipped, and the "int" key can be added twice: once for lotameInt and
        // once for the page name.
        if (trackedState.lotameTp.isNotBlank()) crowdControl.add("TP", trackedState.lotameTp)
        if (trackedState.lotameTpid.isNotBlank()) crowdControl.add("tpid", trackedState.lotameTpid)
        if (trackedState.lotameInt.isNotBlank()) crowdControl.add("int", trackedState.lotameInt)
        if (trackedState.trackerData.isNotBlank()) crowdControl.add("int", trackedState.trackerData)
        // runCatching discards any exception from bcpAsync, so the state is still returned.
        if (crowdControl.isInitialized) runCatching { crowdControl.bcpAsync() }

        return trackedState
    }

    fun start() {
        crowdControl.startSession()
    }

    data class TrackedState(
        val lotameInt: String = "",
        val lotameTp: String = "",
        val lotameTpid: String = "",
        val trackerData: String,
    ) {
        /**
         * Identifier lines print only when a visitor id is present, matching the logged-in branch
         * of sendTracker.
         */
        override fun toString(): String {
            return buildString {
                if (lotameTpid.isNotBlank()) {
                    appendLine("TP = $lotameTp")
                    appendLine("tpid = $lotameTpid")
                    appendLine("int = $lotameInt")
                }
                appendLine("trackerData = $trackerData")
            }
        }
    }
}
