/*
 * Wraps a Lotame CrowdControl client. initialize creates it, start opens a session, and
 * sendLotameTracker adds behaviour data for a screen and sends it asynchronously. Every client
 * call is null-checked, so before initialize these methods do nothing and getLotameId returns an
 * empty string. Tracker data combines login details from LoginManager with a string built from the
 * analytics bundle's content type and screen name.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import android.os.Bundle
import com.lotame.android.CrowdControl
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.loginmodule.LoginManager

class Lotame(private val loginManager: LoginManager) {

    private var crowdControl: CrowdControl? = null
    /**
     * Cached after the first successful lookup; an empty value means the next call queries the
     * client again.
     */
    private var lotameId: String = ""

    fun getLotameId(): String {
        if (lotameId.isEmpty()) {
            // Blocks for up to 3 seconds waiting for the audience JSON. Unparsable JSON, a missing
            // Profile or pid, or a pid equal to the literal checked below leaves the id empty, so
            // a later call retries.
            crowdControl?.getAudienceJSON(3, TimeUnit.SECONDS)?.let {
                try {
                    val audienceJson: JSONObject = JSONObject(it)
                    val profileJson: JSONObject = audienceJson.getJSONObject("Profile")
                    if (profileJson.getString("pid") != "Mnull") {
                        lotameId = profileJson.getString("pid")
                    }
                } catch (_: Exception) {
                    lotameId = ""
                }
            }
        }
        return lotameId
    }

    fun getLotameTrackerData(bundle: Bundle): String {
        // PDF content gives "<publication> android:pdf::<screen>", and any other content type
        // gives "<publication> android <platform>::<screen>".
        return if (bundle.getString(AnalyticManager.AnalyticKey.CONTENT_TYPE.value) == AnalyticManager.ContentType.PDF.value) {
            "${ProductConfig.publicationConfig.name} android:pdf::${bundle.getString(AnalyticManager.AnalyticKey.SCREEN_NAME.value)}"
        } else {
            "${ProductConfig.publicationConfig.name} android ${Utils.getPlatformValue()}::${bundle.getString(AnalyticManager.AnalyticKey.SCREEN_NAME.value)}"
        }
    }

    fun initialize(context: Context) {
        crowdControl = CrowdControl(context, 12374, CrowdControl.Protocol.HTTPS)
    }

    fun start() {
        crowdControl?.startSession()
    }

    fun prepareTrackerData(bundle: Bundle) {
        // For logged-in users, three extra entries are added before the bundle-based int entry.
        if (loginManager.isUserLoggedIn()) {
            crowdControl?.add("TP", "ACME")
            crowdControl?.add("tpid", loginManager.userSession.visitorId)
            crowdControl?.add("int", "A1ldap")
        }
        crowdControl?.add(
            "int",
            getLotameTrackerData(bundle)
        )
    }

    /**
     * Writes to stdout the same pairs that prepareTrackerData adds, without touching the client.
     */
    fun print(bundle: Bundle) {
        println("LotamePrint ========== LOTAME START ==========")
        if (loginManager.isUserLoggedIn()) {
            println("LotamePrint tp = ACME")
            println("LotamePrint tpid = ${loginManager.userSession.visitorId}")
            println("LotamePrint int = A1ldap")
        }
        println("LotamePrint int = ${getLotameTrackerData(bundle)}")
        println("LotamePrint ========== LOTAME END ==========")
    }

    fun sendLotameTracker(bundle: Bundle) {
        // Data is added before the isInitialized check, but it is sent only when the client
        // reports itself initialized. Any exception from bcpAsync is swallowed by runCatching.
        if (crowdControl == null) return
        prepareTrackerData(bundle)
        crowdControl?.let {
            if (it.isInitialized) {
                kotlin.runCatching {
                    it.bcpAsync()
                }
            }
        }
    }
}
