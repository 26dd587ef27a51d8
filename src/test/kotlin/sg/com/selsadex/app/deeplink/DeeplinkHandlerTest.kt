/*
 * Tests DeeplinkHandler.getDeepLinkUrl with a remote config built as a dynamic proxy. The proxy
 * answers only the gamification config, which names the rewards host, and the JSON value, which
 * lists the allowed domains; any other call throws, so an unexpected config read fails the test.
 * Each case builds a VIEW intent and compares the URL that the handler returns.
 */
package sg.com.selsadex.app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.model.GamificationConfig

@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    private val context = RuntimeEnvironment.getApplication()

    // Remote config with the rewards host and the domains links may lead to.
    private val remoteConfig = Proxy.newProxyInstance(
        RemoteConfigProvider::class.java.classLoader,
        arrayOf(RemoteConfigProvider::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getGamificationConfig" -> GamificationConfig(enabled = true, host = "rewards.example")
            "getJsonValue" -> JSONObject("""{"domains":["news.example"]}""")
            else -> throw UnsupportedOperationException(method.name)
        }
    } as RemoteConfigProvider

    private val handler = DeeplinkHandler(remoteConfig)

    /**
     * A null link gives an intent with no data.
     */
    private fun open(link: String?) =
        handler.getDeepLinkUrl(context, Intent(Intent.ACTION_VIEW, link?.let(Uri::parse)))

    @Test
    fun appLinksOpenAsWebPagesAndRewardsLinksOpenThePageTheyCarry() {
        // A link in the app's own scheme comes back as an https URL with the same host and path.
        assertEquals("https://news.example/world/story-1", open("zaobao://news.example/world/story-1"))
        assertNull(open(null))

        // A rewards link opens the page it carries, here on an allowed domain.
        assertEquals(
            "https://news.example/rewards/mall",
            open("https://rewards.example/go?applinkURL=zaobao://news.example/rewards/mall")
        )
    }

    @Test
    fun appLinkToTheAppsOwnSchemeWithoutATargetParameterKeepsTheLink() {
        // An inbound app link whose target uses the app's scheme and carries no "u" parameter.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/world/story-2"))
            .putExtra("al_applink_data", Bundle().apply { putString("target_url", "zaobao://news.example/world/story-3") })

        // With no u parameter in the app link data, the handler returns the intent's own URL
        // rather than target_url.
        assertEquals("https://news.example/world/story-2", handler.getDeepLinkUrl(context, intent))
    }
}
