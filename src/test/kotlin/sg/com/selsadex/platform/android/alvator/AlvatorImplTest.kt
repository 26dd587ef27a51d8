/*
 * Runs AlvatorImpl with one recording dispatcher per analytics service and checks how a single
 * sendEvent call fans out to every configured destination, each with its own event name and
 * payload keys. Each recorder appends what it receives to one shared list, and the test polls that
 * list, because dispatching happens in suspend functions rather than inside sendEvent's call. The
 * first test moves a fake clock forward to show that leaving a screen produces a timed unload
 * event. The second test shows per-service renaming from an EventRuleset.
 */
package sg.com.selsadex.platform.android.alvator

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.seconds
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.alvator.core.AlvatorEvent
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.Event
import sg.com.selsadex.platform.android.alvator.core.EventRuleset
import sg.com.selsadex.platform.android.alvator.core.PayloadKeyRuleset
import sg.com.selsadex.platform.android.alvator.core.standardRuleSet
import sg.com.selsadex.platform.android.alvator.core.with
import sg.com.selsadex.platform.android.alvator.core.payload.AlvatorPayloadKey
import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey
import sg.com.selsadex.platform.android.alvator.dispatcher.EventDispatcher
import sg.com.selsadex.platform.android.alvator.dispatcher.EventDispatcherCreator
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.commonutil.datetime.clock.testing.FakeClock
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.ScopedId
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.testing.FakeUniqueIdGenerator

@RunWith(RobolectricTestRunner::class)
class AlvatorImplTest {

    /**
     * CopyOnWriteArrayList is used because the dispatchers append from whatever thread runs their
     * coroutines while the test thread reads the list.
     */
    private val sent = java.util.concurrent.CopyOnWriteArrayList<Triple<AnalyticsServiceType, String, Map<String, Any>>>()

    /**
     * Creates a dispatcher that tags each payload it receives with the given service. handleAction
     * always answers "pseudo-1", which is the value the test later expects under the pseudo user
     * id key in Neuron payloads.
     */
    private fun recorder(service: AnalyticsServiceType) = EventDispatcherCreator { _, _, _, _ ->
        object : EventDispatcher {
            override fun updateConfig(config: AlvatorConfig) = Unit
            override suspend fun handleAction(action: AlvatorAction): Any? = "pseudo-1"
            override suspend fun dispatchEvent(eventName: String, payload: Map<String, Any>) {
                sent += Triple(service, eventName, payload)
            }
        }
    }

    /**
     * Waits up to five seconds, checking every 10 ms, then asserts the exact count. A shortfall
     * fails the test, and so does an extra event that has already arrived.
     */
    private fun awaitSent(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (sent.size < count && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(count, sent.size)
    }

    private val userId = AlvatorPayloadKey.Neuron.MySPHUserId.value
    private val pseudoUserId = InternalPayloadKey.PseudoUserId.value

    @Test
    fun eachDestinationGetsTheEventUnderItsOwnNameAndKeysAndALeftScreenIsTimed() {
        val clock = FakeClock()
        // The vendor-scoped id set here is expected back as the suid value in the GoogleAnalytics
        // payload.
        val ids = FakeUniqueIdGenerator().apply { vendorScopedId = ScopedId("vendor-1", ScopedId.Scope.VENDOR) }
        val alvator = AlvatorImpl(
            RuntimeEnvironment.getApplication(), TimberLogger(), clock, ids,
            mapOf(
                AnalyticsServiceType.GoogleAnalytics to recorder(AnalyticsServiceType.GoogleAnalytics),
                AnalyticsServiceType.Neuron to recorder(AnalyticsServiceType.Neuron),
            ),
        )
        alvator.setConfig(
            AlvatorConfig(
                ruleset = standardRuleSet.with(
                    eventDestinations = setOf(AnalyticsServiceType.GoogleAnalytics, AnalyticsServiceType.Neuron),
                ),
            ),
        )

        // One ScreenView produces two dispatches. GoogleAnalytics gets screen_view with clickLabel
        // and both user ids removed and the virtual page view flag set to "false". Neuron gets
        // ScreenLoad with the user id kept and the pseudo id added.
        alvator.sendEvent(
            AlvatorEvent.ScreenView,
            mapOf("screen_name" to "Home", "clickLabel" to "tab", userId to "u1"),
        )
        awaitSent(2)
        val ga = sent.single { it.first == AnalyticsServiceType.GoogleAnalytics }
        assertEquals("screen_view", ga.second)
        assertEquals("false", ga.third[InternalPayloadKey.IsVirtualPageView.value])
        assertEquals("vendor-1", ga.third["suid"])
        assertFalse(ga.third.containsKey("clickLabel"))
        assertFalse(ga.third.containsKey(userId))
        assertFalse(ga.third.containsKey(pseudoUserId))
        val neuron = sent.single { it.first == AnalyticsServiceType.Neuron }
        assertEquals("ScreenLoad", neuron.second)
        assertEquals("u1", neuron.third[userId])
        assertEquals("pseudo-1", neuron.third[pseudoUserId])

        // After 30 fake seconds, the second ScreenView raises the count from 2 to 5: the two new
        // screen events plus one Neuron-only ScreenUnload for Home. Its browsingSessionDuration is
        // 30 as a Long.
        clock.advanceTimeBy(30.seconds)
        alvator.sendEvent(AlvatorEvent.ScreenView, mapOf("screen_name" to "Article"))
        awaitSent(5)
        val unload = sent.single { it.second == "ScreenUnload" }
        assertEquals(AnalyticsServiceType.Neuron, unload.first)
        assertEquals(30L, unload.third["browsingSessionDuration"])
        assertEquals("Home", unload.third["screen_name"])
    }

    @Test
    fun anEventNamedForGoogleAnalyticsOnlyKeepsTheKeyNameGivenForNeuron() {
        val share = object : Event { override val name = "Share" }
        val alvator = AlvatorImpl(
            RuntimeEnvironment.getApplication(), TimberLogger(), FakeClock(), FakeUniqueIdGenerator(),
            mapOf(
                AnalyticsServiceType.GoogleAnalytics to recorder(AnalyticsServiceType.GoogleAnalytics),
                AnalyticsServiceType.Neuron to recorder(AnalyticsServiceType.Neuron),
            ),
        )
        // The rule names the event only for GoogleAnalytics and renames the item key for each
        // service. Neuron, given no name, receives the event as Generic, still under its own key
        // itemId.
        alvator.setConfig(
            AlvatorConfig(
                ruleset = standardRuleSet.with(
                    eventDestinations = setOf(AnalyticsServiceType.GoogleAnalytics, AnalyticsServiceType.Neuron),
                    eventRuleset = mapOf(
                        share to EventRuleset(
                            eventName = mutableMapOf(AnalyticsServiceType.GoogleAnalytics to "share"),
                            payloadKey = mutableMapOf(
                                "item" to PayloadKeyRuleset(
                                    alter = mapOf(
                                        AnalyticsServiceType.GoogleAnalytics to "item_id",
                                        AnalyticsServiceType.Neuron to "itemId",
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
            ),
        )

        alvator.sendEvent(share, mapOf("item" to "a1"))
        awaitSent(2)
        assertEquals("a1", sent.single { it.first == AnalyticsServiceType.GoogleAnalytics }.third["item_id"])
        val neuron = sent.single { it.first == AnalyticsServiceType.Neuron }
        assertEquals("Generic", neuron.second)
        assertEquals("a1", neuron.third["itemId"])
    }
}
