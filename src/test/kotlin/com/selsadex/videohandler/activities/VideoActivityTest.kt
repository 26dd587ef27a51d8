/*
 * Runs the video activity and the video handler singleton against a local HTTP server on a free
 * loopback port whose contexts return fixed session, media and playlist XML. The first test builds
 * the player client from a properties object aimed at the server and waits for the player's
 * media-queued event. The second aims ServerSetting's system property at the server and waits for
 * the handler's failure callback. Both poll by sleeping and idling the main looper until a
 * callback fires or a minute passes. The server is stopped and the property cleared after each
 * test.
 */
package com.selsadex.videohandler.activities

import android.content.Intent
import android.os.Looper
import com.selsadex.videohandler.MediaInfoListener
import com.selsadex.videohandler.SphVideoHandler
import com.selsadex.videohandler.Video
import com.sun.net.httpserver.HttpServer
import elbebex.android.Elbebex
import elbebex.android.enums.EventType
import elbebex.android.event.IEventListener
import elbebex.android.event.MediaEvent
import java.net.InetSocketAddress
import java.util.Properties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.network.util.ServerSetting

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    /**
     * Port 0 lets the system pick a free port; base is a getter, so it always reads the port
     * actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}"

    /**
     * The body is built on each request, so the XML lambda sees base with the real port; its
     * length is sent before the bytes are written.
     */
    private fun serve(path: String, xml: () -> String) = server.createContext(path) { exchange ->
        val body = xml().toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    fun playsTheCataloguesVideoInTheStreamUnderItsBitrateCap() {
        serve("/rest/session") { "<session><token>T1</token><application alias=\"news\"/></session>" }
        // The expected choice is the 900000 stream, so the cap lies between it and the 3000000
        // stream, and the 300000 stream, which also fits, loses to it.
        serve("/rest/media") {
            """<media id="v1"><title>Harbour clip</title><durationInMillis>10000</durationInMillis>
               <mediaType>VIDEO</mediaType><smil>
               <stream source="$base/v1-low.mp4" bitrate="300000" width="320" height="180"/>
               <stream source="$base/v1-high.mp4" bitrate="900000" width="1280" height="720"/>
               <stream source="$base/v1-hd.mp4" bitrate="3000000" width="1920" height="1080"/>
               </smil></media>"""
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // The client's API URL comes from this property, so its REST calls go to the local
        // server's /rest/ contexts.
        val configuration = Properties().apply { setProperty("elbebex.api.url", "$base/rest/") }
        SphVideoHandler.getInstance().elbebex = Elbebex(app, "key", "news", configuration)
        // Written by the listener and read by the polling loop below.
        var queued: MediaEvent? = null
        SphVideoHandler.getInstance().elbebex.elbebexPlayer
            .addListener(EventType.MEDIA_PLAY_QUEUED, IEventListener { queued = it as MediaEvent })

        // setup() takes the activity through create, start and resume; the VIDEO extra names the
        // media id to fetch.
        Robolectric.buildActivity(VideoActivity::class.java, Intent(app, VideoActivity::class.java).putExtra("VIDEO", "v1")).setup()
        // Each pass sleeps briefly and idles the main looper so callbacks posted there run; the
        // loop stops at the event or the deadline.
        val deadline = System.currentTimeMillis() + 60_000
        while (queued == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The non-null assertion throws if the deadline passed without an event.
        assertEquals("Harbour clip", queued!!.media.title)
        assertEquals("$base/v1-high.mp4", queued!!.mediaFile.source)
    }

    @Test
    fun aPlaylistReplyThatCannotBeReadIsReportedAsAFailure() {
        serve("/rest/session") { "<session><token>T1</token></session>" }
        // The XML is cut off mid-element, so reading the playlist reply fails.
        serve("/rest/playlist") { "<list><media><title>Harbour clip" }
        server.start()
        // Redirects the handler's server base to the local server; stop clears it.
        System.setProperty(ServerSetting.PROPERTY, "$base/")
        SphVideoHandler.getInstance().initialize(RuntimeEnvironment.getApplication(), "news", "key")
        var failure: String? = null
        SphVideoHandler.getInstance().getMediaInfoFromElbebex("p1", object : MediaInfoListener {
            override fun fetchMediaListDetailsSuccess(videos: ArrayList<Video>) = Unit
            override fun fetchMediaListDetailsFail(messageIfAny: String) { failure = messageIfAny }
        })
        val deadline = System.currentTimeMillis() + 60_000
        while (failure == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The handler reports the unreadable reply with this fixed message.
        assertEquals("Error fetching media", failure)
    }
}
