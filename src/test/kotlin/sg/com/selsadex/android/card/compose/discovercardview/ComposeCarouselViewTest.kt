package sg.com.selsadex.android.card.compose.discovercardview

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.TextStyle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.app.endCompositions
import sg.com.selsadex.platformdata.models.cards.CardData

@RunWith(RobolectricTestRunner::class)
class ComposeCarouselViewTest {
    /** The test's compositions end, and their last frames run, so the next tests' Compose screens update. */
    @After
    fun endTheCompositions() = endCompositions()

    @Test
    fun anEmptyCarouselComposesAndReportsNoSwipe() {
        // A failure in the carousel's page effect reaches the main thread's handler, not the composition.
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        val swiped = mutableListOf<Int>()
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                ComposeCarouselView(emptyList(), { _, _ -> }, { _, page -> swiped += page })
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }

        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals(emptyList<Int>(), swiped)
    }

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun aSwipeAfterTheParentPassesALongerListAndANewCallbackReportsTheNewItem() {
        fun item(text: String) = DiscoverCardItem<CardData>("", text, TextStyle(), CardData())
        var items by mutableStateOf(listOf(item("a")))
        val swiped = mutableListOf<String>()
        var onSwiped by mutableStateOf<(DiscoverCardItem<CardData>, Int) -> Unit>({ _, _ -> })
        lateinit var scope: CoroutineScope
        lateinit var pagerState: PagerState
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            scope = rememberCoroutineScope()
            pagerState = rememberPagerState()
            ComposeCarouselView(items, { _, _ -> }, onSwiped, pagerState)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The same pager state stays; the parent passes three items and a callback that records.
        items = listOf(item("a"), item("b"), item("c"))
        onSwiped = { swipedItem, page -> swiped += "${swipedItem.text}@$page" }
        // Changes made outside the composition reach it once applied, and a frame recomposes it.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        scope.launch { pagerState.scrollToPage(2) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

        assertEquals(listOf("c@2"), swiped)
    }
}
