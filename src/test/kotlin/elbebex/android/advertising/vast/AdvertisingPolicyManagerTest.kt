package elbebex.android.advertising.vast

import com.google.inject.Guice
import com.sun.net.httpserver.HttpServer
import elbebex.android.ConfigurationModule
import elbebex.android.enums.EventType
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdvertisingPolicyManagerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}"

    private fun serve(path: String, xml: String) = server.createContext(path) { exchange ->
        val body = xml.replace("BASE", base).toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun policyManager() = Guice.createInjector(
        ConfigurationModule(RuntimeEnvironment.getApplication(), "key", "alias", null)
    ).getInstance(AdvertisingPolicyManager::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun aVast2WrapperIsFollowedToItsInlineAdsMediaAndTracking() {
        serve("/wrapper", """<VAST version="2.0"><Ad id="w"><Wrapper><AdSystem>s</AdSystem>
            <VASTAdTagURI>BASE/inline</VASTAdTagURI></Wrapper></Ad></VAST>""")
        serve("/inline", """<VAST version="2.0"><Ad id="i"><InLine><AdSystem>s</AdSystem><AdTitle>t</AdTitle>
            <Impression>BASE/seen</Impression>
            <Creatives><Creative sequence="2"><Linear><Duration>00:00:15</Duration>
              <TrackingEvents><Tracking event="start">BASE/start</Tracking><Tracking event="mute">BASE/mute</Tracking></TrackingEvents>
              <VideoClicks><ClickThrough> BASE/shop </ClickThrough><ClickTracking>BASE/click</ClickTracking></VideoClicks>
              <MediaFiles>
                <MediaFile delivery="progressive" type="video/x-flv" bitrate="300" width="640" height="360">BASE/ad.flv</MediaFile>
                <MediaFile delivery="progressive" type="video/mp4" bitrate="500" width="640" height="360">BASE/ad.mp4</MediaFile>
              </MediaFiles></Linear></Creative>
              <Creative sequence="1"><Linear><MediaFiles/></Linear></Creative></Creatives>
            </InLine></Ad></VAST>""")
        server.start()

        val ad = policyManager().getAdvertisingData("$base/wrapper")

        assertEquals(listOf("$base/seen"), ad.impressions.map { it.url })
        assertEquals(listOf(1, 2), ad.creatives.map { it.sequence })
        val creative = ad.creatives[1]
        assertEquals(listOf("$base/ad.mp4"), creative.advertMedia.map { it.source })
        assertEquals(500L, creative.advertMedia[0].bitrate)
        assertEquals("$base/shop", creative.clickThrough.url)
        assertEquals(
            listOf(EventType.AD_PLAY_STARTED to "$base/start", EventType.AD_CLICKED to "$base/click"),
            creative.trackingEvents.map { it.event to it.url }
        )
    }

    @Test
    fun aVast1DocumentIsReadWhenItIsNotVast2() {
        serve("/vast1", """<VideoAdServingTemplate><Ad id="1"><InLine><AdSystem>s</AdSystem>
            <Impression><URL id="i"><![CDATA[BASE/seen]]></URL></Impression>
            <TrackingEvents><Tracking event="complete"><URL>BASE/done</URL></Tracking></TrackingEvents>
            <Video><Duration>00:00:10</Duration>
              <VideoClicks><ClickThrough><URL id="c">BASE/shop</URL></ClickThrough></VideoClicks>
              <MediaFiles><MediaFile delivery="progressive" type="video/mp4" bitrate="400" width="320" height="180"><URL>BASE/ad.mp4</URL></MediaFile></MediaFiles>
            </Video></InLine></Ad></VideoAdServingTemplate>""")
        server.start()

        val creative = policyManager().getAdvertisingData("$base/vast1").creatives.single()

        assertEquals(listOf("$base/seen"), creative.impressions.map { it.url })
        assertEquals(listOf(EventType.AD_PLAY_COMPLETE to "$base/done"), creative.trackingEvents.map { it.event to it.url })
        assertEquals(listOf("$base/ad.mp4"), creative.advertMedia.map { it.source })
        assertEquals("$base/shop", creative.clickThrough.url)
    }
}
