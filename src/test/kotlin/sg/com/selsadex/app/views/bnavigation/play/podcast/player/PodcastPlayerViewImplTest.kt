/*
 * Checks the podcast player's views and its casting setup inside Robolectric activities. Two tests
 * drive the mini and full players through render, expand, collapse and updatePlayer, and read back
 * text, visibility and the resource id a drawable was made from. Two tests set up a casting view
 * model while withConnectedCastSession installs a Cast context whose session manager reports a
 * connected session. They then check the Connected state on both the view model and the
 * PodcastPlayHandler the Koin graph serves. After each test, running compositions are ended.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.app.endCompositions
import sg.com.selsadex.app.R
import sg.com.selsadex.app.casting.CastingState
import sg.com.selsadex.app.casting.CastingVM
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType

@RunWith(RobolectricTestRunner::class)
class PodcastPlayerViewImplTest {

    /** The test's compositions end, and their last frames run, so the next tests' Compose screens update. */
    @After
    fun endTheCompositions() = endCompositions()

    @Test
    fun miniPlayerShowsThePlayingEpisodeAndOpensToTheFullPlayer() {
        // setup() takes the activity through its start-up lifecycle, so it can give a working
        // inflater and context.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val playerView = PodcastPlayerViewImpl()
        // The inflated root holds both containers; the test looks up the mini and full players
        // inside it by id.
        val root = playerView.inflate(LayoutInflater.from(activity), null, null)
        val mini = root.findViewById<View>(R.id.collapseContainer)
        val full = root.findViewById<View>(R.id.expandedContainer)
        // Only id, title and date are set; every other episode field keeps its default.
        val episode = PodcastData(podcastId = "ep-1", title = "Morning Brief", publicationDate = "17 Dec 2026")

        // In the Playing state the mini player shows the title and the date text as given, with
        // pause shown and play gone.
        playerView.render(PodcastPlayerState.Playing(episode), null)
        assertEquals("Morning Brief", mini.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("17 Dec 2026", mini.findViewById<TextView>(R.id.txtDateTime).text.toString())
        assertEquals(View.VISIBLE, mini.findViewById<View>(R.id.btnPause).visibility)
        assertEquals(View.GONE, mini.findViewById<View>(R.id.btnPlay).visibility)

        // Paused: the mini player offers play again.
        playerView.render(PodcastPlayerState.Pause(episode), null)
        assertEquals(View.VISIBLE, mini.findViewById<View>(R.id.btnPlay).visibility)
        assertEquals(View.GONE, mini.findViewById<View>(R.id.btnPause).visibility)

        // Expanding hides the mini player and shows the full one. The full player's title shows
        // that the last rendered episode reached it too.
        playerView.expandPlayer()
        assertTrue(playerView.isFullscreen)
        assertEquals(View.GONE, mini.visibility)
        assertEquals(View.VISIBLE, full.visibility)
        assertEquals("Morning Brief", full.findViewById<TextView>(R.id.txtTitle).text.toString())

        // Collapsing reverses every change that expanding made.
        playerView.collapsePlayer()
        assertFalse(playerView.isFullscreen)
        assertEquals(View.VISIBLE, mini.visibility)
        assertEquals(View.GONE, full.visibility)
    }

    @Test
    fun fullPlayerShowsTheQueuedIconOfAnEpisodeThatFollowsATextToSpeechArticle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The expanded view is built alone on the activity, with no player view around it.
        val full = PodcastPlayerExpandedViewImpl(activity)
        val queue = full.findViewById<ImageView>(R.id.imgQueue)

        // A text-to-speech article hides the queue button; a queued episode after it shows it with the remove icon.
        full.updatePlayer(PodcastData(podcastId = "tts-1", title = "Read Aloud", podcastType = PodcastType.TTS.toValue()))
        // The text-to-speech type hides the queue button.
        assertEquals(View.GONE, queue.visibility)
        full.updatePlayer(PodcastData(podcastId = "ep-2", title = "Evening Brief", isQueued = true))
        assertEquals(View.VISIBLE, queue.visibility)
        // createdFromResId gives the resource id the drawable was loaded from, which tells the
        // remove-from-queue icon apart from any other.
        assertEquals(R.drawable.ic_podcast_expanded_remove_queue, shadowOf(queue.drawable).createdFromResId)
    }

    @Test
    fun castingSetUpDuringAConnectedCastSessionShowsCasting() {
        // Takes the handler from the Koin graph that is already running, not from a new instance,
        // so the check below reads state that setup changed.
        val handler = GlobalContext.get().get<PodcastPlayHandler>()
        val castingVM = CastingVM()
        // The states are read after the block returns and the shared context is cleared, so they
        // show what setup left behind.
        withConnectedCastSession { castingVM.setup(RuntimeEnvironment.getApplication()) }
        assertEquals(CastingState.Connected, castingVM.castingState.value)
        assertEquals(CastingState.Connected, handler.castingState)
    }

    @Test
    fun appbtCastingSetUpDuringAConnectedCastSessionShowsCasting() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = GlobalContext.get().get<PodcastPlayHandler>()
        // A second CastingVM class; it reports its state through an observer tied to the activity,
        // not through a readable value.
        val castingVM = sg.com.selsadex.appbt.casting.CastingVM()
        val states = mutableListOf<CastingState>()
        castingVM.observeCastingState(activity) { states += it }
        withConnectedCastSession { castingVM.setup(activity) }
        // Only the last reported state is checked; earlier states may differ.
        assertEquals(CastingState.Connected, states.last())
        assertEquals(CastingState.Connected, handler.castingState)
    }

    /** Serves the Cast framework's shared context, whose session manager holds a connected cast session, while [block] runs. */
    private fun withConnectedCastSession(block: () -> Unit) {
        // The Cast framework builds its context and sessions over Play services' remote module, which the host lacks.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates an object without running any constructor, so neither
        // CastSession's nor CastContext's own set-up runs, and their fields stay at their default
        // values.
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        val session = allocate.invoke(unsafe, ConnectedCastSession::class.java) as CastSession
        // The manager always returns the connected session and drops every listener, so no session
        // callbacks are ever sent.
        val manager = object : SessionManager(null, RuntimeEnvironment.getApplication()) {
            override fun getCurrentCastSession(): CastSession = session
            override fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {}
        }
        val castContext = allocate.invoke(unsafe, CastContext::class.java)
        // The field is found by its type, not its name; single() throws unless CastContext
        // declares exactly one SessionManager field.
        CastContext::class.java.declaredFields.single { it.type == SessionManager::class.java }
            .apply { isAccessible = true }.set(castContext, manager)
        // This is the one field of type CastContext, the shared instance. Setting it with a null
        // owner works only because it is static.
        val shared = CastContext::class.java.declaredFields.single { it.type == CastContext::class.java }
            .apply { isAccessible = true }
        shared.set(null, castContext)
        // The finally block clears the shared context even when the block throws, so later tests
        // never see this fake.
        try {
            block()
        } finally {
            shared.set(null, null)
        }
    }

    /**
     * Never built through this constructor: instances come only from allocateInstance, and
     * isConnected is the only behaviour given.
     */
    private class ConnectedCastSession : CastSession(null, null, null, null, null, null) {
        override fun isConnected() = true
    }
}
