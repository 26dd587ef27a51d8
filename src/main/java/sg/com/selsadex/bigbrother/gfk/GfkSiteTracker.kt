/*
 * Sends one impression per call through an S2SAgent, tagged with a subscriber code that depends on
 * the user type; the agent is built from the URL, media id and context unless one is passed in.
 */
package sg.com.selsadex.bigbrother.gfk

import android.content.Context
import com.cyvinex.s2s.s2sagent.S2SAgent
import sg.com.selsadex.platformdata.enums.UserType

class GfkSiteTracker(
    context: Context,
    configUrl: String,
    mediaId: String,
    private val agent: S2SAgent = S2SAgent(configUrl, mediaId, context)
) {
    fun sendTracker(userType: UserType) {
        // PAID and LITE share "1"; because this when has no else branch, a new UserType value will
        // not compile until it is mapped here.
        val subscriber = when (userType) {
            UserType.PAID, UserType.LITE -> "1"
            UserType.REGISTERED -> "2"
            UserType.LOGGED_OUT -> "3"
        }

        val userData = mutableMapOf("subscriber" to subscriber)

        agent.impression("default", userData)
    }

    companion object
}
