/*
 * Switches the app type to the China app and the build type to development, aims the China
 * development seven-day URL and ServerSetting's system property at a local server, and checks that
 * the seven-day paper manager singleton fetches that list and exposes its publication dates. The
 * manager, app type, build type and URL are all process-wide. So the finally block clears the
 * delegate, restores the property's earlier value or removes it, and puts back the URL, app type
 * and build type.
 */
package com.selsadex.zb.pdf

import com.selsadex.zb.activities.ZBBaseActivity
import com.selsadex.zb.buildsetting.BuildSetting
import com.selsadex.zb.buildsetting.ZbChinaContstants
import com.selsadex.zb.controller.NetworkMonitorSingleton
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.network.util.ServerSetting
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SevenDaysPaperManagerTest {

    @Test
    fun theChinaAppsDevelopmentBuildListsThePapersOfTheChinaDevelopmentFeed() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only this path is served; a request to any other URL gets a 404 and the manager would
        // not reach SEVEN_DAYS_OK.
        server.createContext("/china-dev/paper/pdf/list") { exchange ->
            val body = """{"SPH-ZAOBAO":[{"pub_date":"2026-12-20","cover":"c.jpg"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Kept so finally can restore the constant for other tests.
        val givenUrl = ZbChinaContstants.DEV_SEVEN_DAYS_JSON_FETCH_URL
        ZbChinaContstants.DEV_SEVEN_DAYS_JSON_FETCH_URL = "http://127.0.0.1:${server.address.port}/china-dev/paper/pdf/list"
        ZBBaseActivity.appType = ZBBaseActivity.APP_TYPE.ZBCHINA
        BuildSetting.buildType = BuildSetting.BUILD_TYPE.DEVELOPMENT
        // The property's earlier value, possibly null, so finally can restore it exactly.
        val givenServer = System.getProperty(ServerSetting.PROPERTY)
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        NetworkMonitorSingleton.instance.connected = true
        val answered = CountDownLatch(1)
        val manager = SevenDaysPaperManager.instance
        // Both callbacks count down so an error does not wait out the timeout; the status
        // assertion tells the outcomes apart.
        manager.delegate = object : PaperInfoCallback {
            override fun paperInfoReady(jsonFeed: JSONObject?) = answered.countDown()
            override fun paperInfoErrored(strError: String?) = answered.countDown()
        }
        try {
            manager.triggerInfoFetch(RuntimeEnvironment.getApplication())

            assertTrue(answered.await(10, TimeUnit.SECONDS))
            assertEquals(SevenDaysPaperManager.STATUS.SEVEN_DAYS_OK, manager.status)
            assertEquals(listOf("2026-12-20"), manager.availablePapers)
        } finally {
            manager.delegate = null
            if (givenServer == null) System.clearProperty(ServerSetting.PROPERTY) else System.setProperty(ServerSetting.PROPERTY, givenServer)
            ZbChinaContstants.DEV_SEVEN_DAYS_JSON_FETCH_URL = givenUrl
            ZBBaseActivity.appType = ZBBaseActivity.APP_TYPE.ZBSINGAPORE
            BuildSetting.buildType = BuildSetting.BUILD_TYPE.PRODUCTION
            server.stop(0)
        }
    }
}
