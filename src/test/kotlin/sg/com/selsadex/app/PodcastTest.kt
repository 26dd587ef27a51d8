package sg.com.selsadex.app

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.koin.core.context.GlobalContext
import sg.com.selsadex.app.analytic.SphAnalyticTracker
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStoreImpl
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.data.model.PodcastData as QueuedPodcast
import sg.com.selsadex.texttospeech.TextToSpeech
import java.lang.reflect.Proxy
import java.util.Locale
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.app.testing.ShadowPacedAudioTrack
import sg.com.selsadex.app.testing.ShadowServiceIntentCopy
import sg.com.selsadex.android.card.views.PodcastCardView
import sg.com.selsadex.internal.podcastmodule.player.IxvoNoService
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.podcastmodule.PodcastInstance
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The podcast jobs, in sequence (the player stands once in a process): a home tab's podcast card queues and downloads
 * its episode (its "Delete download" deletes the file), another plays its episode in the main screen's player, whose
 * mini player pauses and resumes it and opens the full player, whose download button downloads it, sleep timer pauses
 * it, cast button opens the listen-on picker, and playlist button opens the playlists, whose downloaded tab's remove
 * control deletes a download.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowServiceIntentCopy::class, ShadowPacedAudioTrack::class])
class PodcastTest {
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    private val data = JSONObject(File("stubs/server/news.json").readText())
    private lateinit var service: IxvoNoService

    /** Robolectric runs no service: the test hosts the player's playback service as Android does, connects it to the
     *  program, which bound it as it started (PodcastInstance), and hands it each command the program starts it with. */
    @Before
    fun hostThePlaybackService() {
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(IxvoNoService::class.java).create().get()
        shadowOf(app).boundServiceConnections.filter { it.javaClass.name.startsWith(PodcastInstance::class.java.name) }
            .forEach { it.onServiceConnected(ComponentName(app, IxvoNoService::class.java), service.onBind(Intent(app, IxvoNoService::class.java))) }
    }

    @Test
    fun aPodcastCardOfAHomeTabPlaysItsEpisodeInThePlayerWhichPausesResumesAndOpensInFullToDownloadSleepTimerAndPlaylists() {
        val main = StartApp().run()
        val (episode, other) = episodes()

        // Another episode's card queues its episode, and downloads it into the app's files.
        val card = homeFeedCard(main, other.getString("headline"))
        assertTrue(card.podcastAddQueue.width > 0 && card.podcastDownload.width > 0)
        card.podcastAddQueue.performClick()
        pump { card.podcastAddQueue.text == main.getString(R.string.podcast_queued_remove) }
        assertEquals(main.getString(R.string.podcast_queued_remove), card.podcastAddQueue.text.toString())
        card.podcastDownload.performClick()
        pump { card.podcastDownload.text == main.getString(R.string.podcast_downloaded_delete) }
        val file = File(main.filesDir, "podcast/${other.getString("podcast")}.mp3")
        assertTrue(file.length() > 0)
        draw(main, "podcast-card")
        // Its "Delete download" deletes the file, and a download fetches it again.
        card.podcastDownload.performClick()
        pump { !file.exists() && card.podcastDownload.text == main.getString(R.string.podcast_download) }
        assertTrue(!file.exists())
        card.podcastDownload.performClick()
        pump { card.podcastDownload.text == main.getString(R.string.podcast_downloaded_delete) }
        assertTrue(file.length() > 0)

        homeFeedCard(main, episode.getString("headline")).imagePlayButton.performClick()

        // The main screen's mini player shows the episode, whose audio the service's player holds.
        val mini = main.findViewById<View>(R.id.collapseContainer)
        pump { mini.isShown && mini.findViewById<TextView>(R.id.txtTitle).text == episode.getString("headline") }
        assertTrue(main.findViewById<View>(R.id.playerHostFragment).isShown)
        assertEquals(episode.getString("headline"), mini.findViewById<TextView>(R.id.txtTitle).text.toString())
        val audio = PodcastInstance.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(audio, audio.startsWith(System.getProperty(ServerSetting.PROPERTY)!!) && episode.getString("podcast") in audio)

        // Its pause button pauses the episode, and its play button plays it on.
        val player = PodcastInstance.exoPlayer!!
        pump { mini.findViewById<View>(R.id.btnPause).isShown }
        mini.findViewById<View>(R.id.btnPause).performClick()
        pump { mini.findViewById<View>(R.id.btnPlay).isShown }
        assertTrue(!player.isPlaying && !player.playWhenReady && !mini.findViewById<View>(R.id.btnPause).isShown)
        mini.findViewById<View>(R.id.btnPlay).performClick()
        pump { mini.findViewById<View>(R.id.btnPause).isShown }
        assertTrue(player.isPlaying && !mini.findViewById<View>(R.id.btnPlay).isShown)

        // A tap on the mini player opens the full player with the episode.
        (mini as ViewGroup).getChildAt(0).performClick()
        val full = main.findViewById<View>(R.id.expandedContainer)
        pump { full.isShown && full.findViewById<TextView>(R.id.txtTitle).text == episode.getString("headline") }
        assertTrue(full.isShown && !mini.isShown)
        assertEquals(episode.getString("headline"), full.findViewById<TextView>(R.id.txtTitle).text.toString())
        // Its header names the episode's podcast after the prefix, a colon and a space.
        val podcasts = data.getJSONArray("podcasts").let { p -> (0 until p.length()).map { p.getJSONObject(it) } }
        val program = podcasts.first { it.getString("id") == episode.getString("podcast") }.getString("program")
        assertEquals(main.getString(R.string.podcast_category_text_prefix).trim() + " " + program, full.findViewById<TextView>(R.id.txtCategory).text.toString())

        // Its download button downloads the episode into the app's files, and then shows it downloaded.
        val download = full.findViewById<View>(R.id.btnDownload)
        download.performClick()
        pump { download.isShown && !download.isEnabled }
        assertTrue(download.isShown && !download.isEnabled && File(main.filesDir, "podcast/${episode.getString("podcast")}.mp3").length() > 0)

        // Its sleep timer shows a picture of its own, not the playlist button's.
        val picture = { id: Int -> shadowOf(full.findViewById<ImageView>(id).drawable).createdFromResId }
        assertNotEquals(picture(R.id.btnPlayList), picture(R.id.imgTimer))
        // Its sleep timer's five minutes set an alarm, which its label names, and at whose time (the host fires it) the
        // episode pauses and the label reads off.
        full.findViewById<View>(R.id.layoutTimer).performClick()
        val fiveMinutes = main.getString(R.string.podcast_timer_5_min)
        pump { ShadowDialog.getLatestDialog()?.window?.decorView?.let { text(it, fiveMinutes) } != null }
        (text(ShadowDialog.getLatestDialog().window!!.decorView, fiveMinutes)!!.parent as View).performClick()
        val alarm = shadowOf(main.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 290_000..300_000 && player.isPlaying)
        // The alarm's broadcast names the program's own package, the one the code names, or no receiver of it hears it.
        assertEquals(listOf("com.zb.sph.zaobaosingapore", main.packageName),
            listOf(main.packageName, shadowOf(alarm.operation).savedIntent.`package`))
        assertEquals(fiveMinutes, full.findViewById<TextView>(R.id.txtTimer).text.toString())
        alarm.operation!!.send()
        pump { full.findViewById<View>(R.id.btnPlay).isShown }
        assertTrue(!player.playWhenReady && full.findViewById<View>(R.id.btnPlay).isShown)
        assertEquals(main.getString(R.string.podcast_timer_off), full.findViewById<TextView>(R.id.txtTimer).text.toString())

        // Its cast button (the reader allows nearby devices) opens the listen-on picker: its title and line above the
        // devices the host offers, the phone, chosen, its picture, name and check apart; choosing it keeps it chosen.
        shadowOf(main.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        touch(full.findViewById(R.id.btnConnectedDevice))
        val phone = main.getString(R.string.podcast_module_player_device_phone)
        pump { ShadowDialog.getLatestDialog()?.window?.decorView?.let { text(it, phone) } != null }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val row = text(picker, phone)!!.parent as View
        assertEquals(listOf(main.getString(R.string.podcast_module_item_listen_on), main.getString(R.string.podcast_module_dialog_listen_on_select_title)),
            listOf(R.id.title, R.id.selectTitle).map { picker.findViewById<TextView>(it).text.toString() })
        assertApart(listOf<View>(picker.findViewById(R.id.title), picker.findViewById(R.id.selectTitle), row.findViewById(R.id.icon), text(picker, phone)!!, row.findViewById(R.id.selected)))
        touch(row)
        assertTrue(ShadowDialog.getLatestDialog().isShowing && row.findViewById<View>(R.id.selected).isShown)
        ShadowDialog.getLatestDialog().dismiss()

        // Its playlist button opens the playlist screen: recently played (which lists the episode), queued, downloaded.
        full.findViewById<View>(R.id.btnPlayList).performClick()
        pump { episode.getString("headline") in composeTexts(main.window.decorView) }
        val playlist = composeTexts(main.window.decorView)
        assertTrue(playlist.toString(), playlist.containsAll(listOf(main.getString(R.string.podcast_recent_play),
            main.getString(R.string.queued_episode), main.getString(R.string.downloaded_episode), episode.getString("headline"))))
        draw(main, "playlist")

        // Its queued tab lists the card's queued episode, its downloaded tab both downloads.
        tap(main, main.getString(R.string.queued_episode))
        pump { other.getString("headline") in composeTexts(main.window.decorView) }
        assertTrue(other.getString("headline") in composeTexts(main.window.decorView))
        tap(main, main.getString(R.string.downloaded_episode))
        pump { composeTexts(main.window.decorView).containsAll(listOf(episode.getString("headline"), other.getString("headline"))) }
        assertTrue(composeTexts(main.window.decorView).containsAll(listOf(episode.getString("headline"), other.getString("headline"))))

        // Its remove control, a button on a card's picture, takes the card's episode off and deletes its file.
        val root = composeRoots(main.window.decorView).first { node(it.view, other.getString("headline")) != null }
        val title = node(root.view, other.getString("headline"))!!.boundsInRoot
        val clicks = root.semanticsOwner.getAllSemanticsNodes(false).filter { SemanticsActions.OnClick in it.config }.map { it.boundsInRoot }
        val remove = clicks.single { c -> c.left in title.left..title.right && clicks.any { it != c && it.contains(c.topLeft) && it.contains(c.bottomRight) } }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, remove.center.x, remove.center.y, 0)) }
        pump { !file.exists() && other.getString("headline") !in composeTexts(main.window.decorView) }
        assertTrue(!file.exists() && other.getString("headline") !in composeTexts(main.window.decorView))
        assertTrue(File(main.filesDir, "podcast/${episode.getString("podcast")}.mp3").length() > 0)
    }

    @Test
    fun aTextToSpeechPlaylistPlaysEachOfItsArticles() {
        // Two articles read aloud: the first is synthesized to a file, then the player gets both, each as itself.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        val played = mutableListOf<List<QueuedPodcast>>()
        val player = Proxy.newProxyInstance(PodcastService::class.java.classLoader, arrayOf(PodcastService::class.java)) { _, method, args ->
            if (method.name == "playPodcast") played += (args[0] as List<*>).map { it as QueuedPodcast }
            null
        } as PodcastService
        val handler = PodcastPlayHandler(PodcastDataStoreImpl(), player, TextToSpeech(RuntimeEnvironment.getApplication(), Locale.ENGLISH),
            GlobalContext.get().get<SphAnalyticTracker>())
        handler.play(listOf("a1", "a2").mapIndexed { i, id ->
            PodcastData(podcastId = id, title = "Article $id", podcastType = "tts", ttsContent = "Text of $id.", position = i + 1)
        })
        handler.playTextToSpeechAudioFile()
        assertEquals(listOf("a1", "a2"), played.single().map { it.podcastId })
        assertTrue(played.single()[0].filePath.isNotEmpty())
    }

    private fun composeTexts(view: View): List<String> =
        (if (view is ViewRootForTest && view.isShown) { view.measureAndLayoutForTest(); view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } } else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) } else emptyList())

    /** The podcast articles of the data, newest (the podcast row's first episode) first. */
    private fun episodes(): List<JSONObject> {
        val articles = data.getJSONArray("articles")
        return (0 until articles.length()).map { articles.getJSONObject(it) }.filter { it.has("podcast") }.sortedByDescending { it.getLong("time") }
    }

    /** Turns the home tabs to the section of the episode's article and brings its podcast card into view. */
    private fun homeFeedCard(main: Activity, name: String): PodcastCardView {
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        var card: PodcastCardView? = null
        for (page in 0 until pager.adapter!!.itemCount) {
            pager.currentItem = page
            pump(3_000) { false }
            val feed = recycler((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView ?: continue) ?: continue
            for (position in 0 until (feed.adapter?.itemCount ?: 0)) {
                feed.scrollToPosition(position)
                repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
                card = (feed.findViewHolderForAdapterPosition(position)?.itemView as? PodcastCardView)?.takeIf { it.textViewHeadline.text == name }
                if (card != null) break
            }
            if (card != null) break
        }
        // The feed hands its episodes to the player's store as it shows them.
        pump(2_000) { false }
        return card!!
    }


    /** Runs the main looper and hands the playback service its commands until [done] or the time is up. */
    private fun pump(millis: Long = 60_000, done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            while (true) {
                val command = shadowOf(app).nextStartedService ?: break
                if (command.component?.className == IxvoNoService::class.java.name) service.onStartCommand(command, 0, 1)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** Leaves the screen in target/[name].png. */
    private fun draw(main: Activity, name: String) {
        snapshot(main.window.decorView, name)
    }

    private fun text(view: View, text: String): TextView? = (view as? TextView)?.takeIf { it.text == text }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { text(group.getChildAt(it), text) } }

    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }
}
