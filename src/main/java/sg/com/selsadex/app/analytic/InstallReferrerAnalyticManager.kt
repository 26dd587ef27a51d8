/*
 * Turns an install referrer query string into a click event. It splits the string into key-value
 * pairs, picks the five utm parameters, copies them onto analytics data built by the helper and
 * sends that data through the inherited sendClickEvent.
 */
package sg.com.selsadex.app.analytic

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager

class InstallReferrerAnalyticManager(
    private val analyticHelper: AnalyticHelper,
) : AnalyticManager() {

    fun sendInstallReferrerEvent(referrerUrl: String) {
        if (referrerUrl.isEmpty()) return // dont send anything if no referrer
        val campaign: String
        val term: String
        val source: String
        val medium: String
        val content: String

        // For example, "utm_source=abc&utm_medium" gives utm_source to abc and utm_medium to an
        // empty string. "a=b=c" yields a to b, since only the first two pieces are used. A
        // repeated key keeps its last value because associate overwrites earlier ones.
        val referParams = referrerUrl.split("&").associate {
            val keyValue = it.split("=")
            keyValue[0] to keyValue.getOrElse(1) { "" }
        }

        // Any parameter that is absent becomes an empty string, never null.
        campaign = referParams["utm_campaign"] ?: ""
        term = referParams["utm_term"] ?: ""
        source = referParams["utm_source"] ?: ""
        medium = referParams["utm_medium"] ?: ""
        content = referParams["utm_content"] ?: ""

        val analyticData = analyticHelper.createAnalyticsDataForInstallReferrer()
        analyticData.source = source
        analyticData.medium = medium
        analyticData.content = content
        analyticData.campaign = campaign
        analyticData.term = term

        sendClickEvent(analyticData)
    }


}
