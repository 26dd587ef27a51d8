/*
 * Checks podcast download state in two places. A PodcastDownloadListenerImpl passes updated
 * PodcastData to its callback at each step. A card's updatePodcastDownloadProgress sets the
 * progress of the card's podcast and leaves a card without one untouched.
 */
package sg.com.selsadex.composescreen.card

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.com.selsadex.composescreen.card.listeners.PodcastDownloadListenerImpl
import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.card.model.PodcastData
import sg.com.selsadex.composescreen.card.model.podcast
import sg.com.selsadex.composescreen.card.model.updatePodcastDownloadProgress

@RunWith(RobolectricTestRunner::class)
class PodcastDownloadStateTest {

    @Test
    fun aDownloadGoesFromStartedThroughProgressToDone() {
        val updates = mutableListOf<PodcastData>()
        // Collects each PodcastData that the listener passes to its callback.
        val listener = PodcastDownloadListenerImpl(PodcastData(clipId = "clip-1", title = "Episode")) { updates += it }

        listener.startProgress()
        listener.onProgress(40)
        listener.endProgress()

        // Start gives (true, 0), progress 40 gives (true, 40), and end gives (false, 100).
        assertEquals(listOf(true to 0, true to 40, false to 100), updates.map { it.isDownloadInProgress to it.downloadProgress })
        // Every update keeps the original clip id.
        assertEquals(listOf("clip-1"), updates.map { it.clipId }.distinct())
    }

    @Test
    fun aCardTakesItsPodcastsProgressAndACardWithoutOneStaysAsItIs() {
        // A standard card whose content holds one podcast.
        val card = ComposeCardType.Standard(ContentData(title = "Card", podcast = listOf(PodcastData(clipId = "clip-1"))))

        val updated = card.updatePodcastDownloadProgress(isDownloadInProgress = true, progress = 55)

        // The card's podcast should carry the new flag and the progress of 55.
        assertEquals(true to 55, updated.podcast!!.let { it.isDownloadInProgress to it.downloadProgress })
        // The card's other content, such as its title, stays the same.
        assertEquals("Card", (updated as ComposeCardType.Standard).data.title)
        val noPodcast = ComposeCardType.Standard(ContentData(title = "Article"))
        // With no podcast, the same card instance comes back.
        assertSame(noPodcast, noPodcast.updatePodcastDownloadProgress(isDownloadInProgress = true, progress = 10))
    }
}
