package sg.com.selsadex.android.card.compose.discovercardview

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeCarouselViewTest {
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
}
