package sg.com.selsadex.app

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.app.testing.ShadowPacedAudioTrack
import sg.com.selsadex.app.views.feed.viewholders.ShortVideosViewHolder
import sg.com.selsadex.app.views.shortvideo.ShortVideoAdapter
import sg.com.selsadex.app.views.shortvideo.ShortVideoPlayerActivity
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The home page opens with the server's news ticker, and its rows of several articles show each of their headlines.
 * A video of its short-video row (after the sections' rows) opens the short-video player on that video, first in its
 * list, and plays it. The player shows its title and controls apart, and they work.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowPacedAudioTrack::class])
class HomeFeedTest {
    companion object {
        private lateinit var server: HttpServer
        private val data = JSONObject(File("stubs/server/news.json").readText())

        /** The stand-in's data with the home page (the section tagged 首页) as the first section, as the real menu has it. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val sections = data.getJSONArray("sections")
            val withHome = JSONObject(data.toString()).put("sections",
                org.json.JSONArray().put(JSONObject().put("code", "home").put("name", "首页")).apply {
                    for (i in 0 until sections.length()) put(sections.get(i))
                })
            val file = File.createTempFile("news-home", ".json").apply { deleteOnExit(); writeText(withHome.toString()) }
            server = NewsServer.start(0, file.toPath())
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    @Test
    fun theHomePageShowsTheTickerAndEachHeadlineOfARow() {
        val activity = StartApp().run()
        // Only the home page (the pager's current page): its neighbour, the first section's feed, lists the same articles.
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        // The news ticker row (NewsTickerViewHolder) heads the page with the term of the server's ticker. Its answer
        // may come after the rows' (the page shows the feed again then), so the screen is read until it shows.
        val ticker = JSONObject(URL("http://127.0.0.1:${server.address.port}/web2/homepage-newsticker").readText()).getJSONObject("data")
        pump(30_000) { texts(page).joinToString("\n").contains(ticker.getString("termName")) }
        val screen = texts(page).joinToString("\n")
        assertTrue(screen, screen.contains(ticker.getString("termName")))
        // The home page's first row: the first section's three newest articles.
        val articles = data.getJSONArray("articles")
        val first = data.getJSONArray("sections").getJSONObject(0).getString("code")
        val row = (0 until articles.length()).map { articles.getJSONObject(it) }.filter { it.getString("section") == first }
            .sortedByDescending { it.getLong("time") }.take(3).map { it.getString("headline") }
        row.forEach { assertTrue(it + "\n" + screen, screen.contains(it)) }
    }

    @Test
    fun aShortVideoOfTheRowOpensThePlayerPlayingItFirst() {
        val (controller, video) = openShortVideo()
        val player = controller.get()
        // Its first page is the tapped video, which plays the source of the server's catalog.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && player.currentViewHolder?.video == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val page = player.currentViewHolder!!
        assertEquals(0, page.bindingAdapterPosition)
        assertEquals(video.getString("id"), page.article?.id)
        assertEquals(video.getString("video"), page.video?.id)
        val view = page.itemView.findViewById<ViewGroup>(R.id.video_frame).getChildAt(0) as BrightcoveExoPlayerVideoView
        val source = view.videoDisplay.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(source, source.startsWith(System.getProperty(ServerSetting.PROPERTY)!!) && video.getString("video") in source)
        assertTrue(view.videoDisplay.exoPlayer.playWhenReady)
        // Closed, so that its players release their sources.
        controller.pause().stop().destroy()
    }

    /**
     * A further page of videos (here the stand-in's one page asked for again) is added after the pages shown, as
     * pages inserted there.
     */
    @Test
    fun aFurtherPageOfShortVideosIsInsertedAfterThePagesShown() {
        val (controller, _) = openShortVideo()
        val player = controller.get()
        pump(60_000) { player.adapter != null }
        val adapter = player.adapter!!
        val shown = adapter.itemCount
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart $itemCount" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart $itemCount" }
        })
        // As loadMoreVideos asks with the server's cursor (the stand-in's form of it).
        player.viewModel.getShortVideoList(searchAfter = "page=1")
        pump(30_000) { adapter.itemCount > shown }
        assertEquals(listOf("inserted $shown $shown"), events)
        controller.pause().stop().destroy()
    }

    /**
     * A page bound to another article before its first video arrives (a fast scroll) never takes that earlier video:
     * here the later article's video is one the catalog does not have, so the page ends with no video at all.
     */
    @Test
    fun aPageReboundBeforeItsVideoArrivesDoesNotTakeTheEarlierVideo() {
        val (controller, _) = openShortVideo()
        val player = controller.get()
        pump(60_000) { player.currentViewHolder?.video != null }
        val adapter = player.adapter!!
        adapter.addArticles(listOf(adapter.videoIds[0].copy(id = "missing", videoId = "missing")))
        val pages = player.currentViewHolder!!.itemView.parent as RecyclerView
        val page = adapter.onCreateViewHolder(pages, adapter.getItemViewType(0)) as ShortVideoAdapter.VideoViewHolder
        adapter.onBindViewHolder(page, 0)
        adapter.onBindViewHolder(page, adapter.itemCount - 1)
        pump(5_000) { page.video != null }
        assertNull(page.video?.id)
        controller.pause().stop().destroy()
    }

    /**
     * The player's page shows the video's title, its controls apart; pause pauses it and a tap on the page
     * plays it on, read more opens the article page (the navigation rule's route for the site's links), close closes.
     */
    @Test
    fun theShortVideoPlayersControlsStandApartAndWork() {
        val (controller, video) = openShortVideo()
        val player = controller.get()
        val (page, exo) = pageShowing(player, R.id.button_pause)
        val pause = { page.findViewById<View>(R.id.button_pause) }
        assertEquals(video.getString("headline"), page.findViewById<TextView>(R.id.textview_title).text.toString())
        assertApart(listOf(R.id.textview_title, R.id.button_read_more, R.id.playhead_duration_container, R.id.seekbar, R.id.button_pause,
            R.id.button_share, R.id.button_playback_speed).map { page.findViewById<View>(it) } + player.findViewById<View>(R.id.button_close))

        touch(pause())
        assertFalse(exo.playWhenReady)
        touch(page)
        assertTrue(exo.playWhenReady && pause().isShown)

        touch(page.findViewById(R.id.button_read_more))
        val opened = shadowOf(player).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, opened.component?.className)
        val info = opened.getParcelableExtra<ArticleInfoBundle>(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE)!!
        assertEquals(data.getString("site") + "news/" + video.getString("section") + "/" + video.getString("id"), info.articleInfoList.single().url)

        touch(player.findViewById(R.id.button_close))
        assertTrue(player.isFinishing)
        controller.pause().stop().destroy()
    }

    /**
     * The speed button opens the speed menu whole on the screen, its heading and every speed, the player's
     * speed ticked; a touch on another speed sets the player's speed and closes the menu. Opened again, the
     * menu ticks that speed.
     */
    @Test
    fun theSpeedMenuShowsWholeAndAChoiceSetsThePlayersSpeed() {
        val (controller, _) = openShortVideo()
        val player = controller.get()
        val (page, exo) = pageShowing(player, R.id.button_playback_speed)
        touch(page.findViewById(R.id.button_playback_speed))
        val menu = page.findViewById<View>(R.id.playback_speed_menu_compose_view)
        val root = player.window.decorView
        val speeds = listOf("0.25x", "0.50x", "0.75x", "1.00x", "1.25x", "1.50x", "2.00x")
        (listOf("\u500D\u901F") + speeds).forEach { text ->
            val box = node(menu, text)!!.boundsInWindow
            assertTrue("$text $box", box.width > 0 && box.left >= 0 && box.top >= 0 && box.right <= root.width && box.bottom <= root.height)
        }
        val ticked = {
            layOut(menu)
            composeRoots(menu).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Selected") }
                .map { n -> n.config[SemanticsProperties.Text].map { it.text } }
        }
        assertEquals(listOf(listOf("1.00x")), ticked())
        snapshot(root, "short-video-speed")

        touch(menu, "1.50x")
        assertEquals(1.5f, exo.playbackParameters.speed)
        assertFalse(menu.isShown)
        touch(page.findViewById(R.id.button_playback_speed))
        pump()
        assertEquals(listOf(listOf("1.50x")), ticked())
        snapshot(root, "short-video-speed-again")
        controller.pause().stop().destroy()
    }

    /**
     * Paused, a touch at three quarters of the seek bar moves the player there and the time shown; a drag
     * back to a quarter moves them again.
     */
    @Test
    fun theSeekBarMovesThePlayersPositionAndTheTimeShown() {
        val (controller, _) = openShortVideo()
        val player = controller.get()
        val (page, exo) = pageShowing(player, R.id.button_pause)
        touch(page.findViewById(R.id.button_pause))
        val bar = page.findViewById<android.widget.SeekBar>(R.id.seekbar)
        val time = page.findViewById<TextView>(R.id.playhead_duration)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val y = at[1] + bar.height / 2f
        val duration = exo.duration
        for (stroke in listOf(listOf(0.75f), listOf(0.5f, 0.25f))) {
            val start = SystemClock.uptimeMillis()
            val xs = stroke.map { at[0] + bar.width * it }
            (listOf(MotionEvent.ACTION_DOWN to xs.first()) + xs.drop(1).map { MotionEvent.ACTION_MOVE to it } + (MotionEvent.ACTION_UP to xs.last()))
                .forEach { (action, x) -> bar.rootView.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, action, x, y, 0)) }
            pump()
            val position = exo.currentPosition
            assertEquals(duration * stroke.last(), position.toFloat(), duration * 0.05f)
            assertEquals(Utils.getVideoDurationInFormat(position), time.text.toString())
        }
        snapshot(player.window.decorView, "short-video-seek")
        controller.pause().stop().destroy()
    }

    /**
     * Played to its end (from a touch near the seek bar's end), the page shows Replay and no Pause; a touch on
     * Replay plays the video from its start, Pause back and Replay gone.
     */
    @Test
    fun atItsEndTheShortVideoShowsReplayWhichPlaysItFromItsStart() {
        val (controller, _) = openShortVideo()
        val player = controller.get()
        val (page, exo) = pageShowing(player, R.id.button_pause)
        val (pause, replay) = listOf(R.id.button_pause, R.id.button_replay).map { page.findViewById<View>(it) }
        touch(page.findViewById(R.id.seekbar), 0.97f)
        pump(30_000) { replay.isShown }
        assertEquals(Player.STATE_ENDED, exo.playbackState)
        assertTrue(replay.isShown && !pause.isShown)
        snapshot(player.window.decorView, "short-video-end")

        touch(replay)
        pump(10_000) { exo.isPlaying && pause.isShown }
        assertTrue("${exo.currentPosition}", exo.isPlaying && exo.currentPosition < 2_000)
        assertTrue(pause.isShown && !replay.isShown)
        controller.pause().stop().destroy()
    }

    /**
     * The short video with captions in the data (the row's second video) shows the captions button; its
     * menu lists Off and both languages, a choice selects that language's text track, Off turns text off.
     */
    @Test
    fun theCaptionsMenuListsTheVideosLanguagesAndAChoiceSelectsItsTextTrack() {
        val (controller, _) = openShortVideo()
        val (page, exo) = pageShowing(controller.get(), R.id.button_caption)
        assertCaptionChoices(page.findViewById(R.id.caption_menu_compose_view), exo, "short-video-captions") {
            touch(page.findViewById(R.id.button_caption))
        }
        controller.pause().stop().destroy()
    }

    /** The player's page once its control [id] shows, and the page's player. */
    private fun pageShowing(player: ShortVideoPlayerActivity, id: Int): Pair<View, ExoPlayer> {
        pump(60_000) { player.currentViewHolder?.itemView?.findViewById<View>(id)?.isShown == true }
        val page = player.currentViewHolder!!.itemView
        return page to (page.findViewById<ViewGroup>(R.id.video_frame).getChildAt(0) as BrightcoveExoPlayerVideoView).videoDisplay.exoPlayer
    }

    /** Starts the program and taps the short-video row's second video (the newest comes first, so that the player's
     *  list starts with it only when pinned); the player it opens, and the video. */
    private fun openShortVideo(): Pair<ActivityController<ShortVideoPlayerActivity>, JSONObject> {
        val activity = StartApp().run()
        val articles = data.getJSONArray("articles")
        val video = (0 until articles.length()).map { articles.getJSONObject(it) }.filter { it.getString("mediaType") == "Video" }
            .sortedByDescending { it.getLong("time") }[1]
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val feed = recycler((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)!!
        // The short-video row (ShortVideosViewHolder's ZbShortVideoCard) follows the sections' rows: bring the feed's
        // rows in turn until it shows.
        var card: SemanticsNode? = null
        for (position in 0 until feed.adapter!!.itemCount) {
            feed.scrollToPosition(position)
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            val row = feed.findViewHolderForAdapterPosition(position) as? ShortVideosViewHolder ?: continue
            card = roots(row.itemView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == video.getString("headline") } }
            break
        }
        generateSequence(card!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShortVideoPlayerActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ShortVideoPlayerActivity::class.java, intent).setup() to video
    }

    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
