/*
 * Holds the UI state for a pager of portrait video cards and moves each card between poster,
 * fallback and video views as pages settle. The card list is built once from VideoData, and the
 * page callbacks then edit single cards in place through update on the shared state flow. Settling
 * on a page first resets the page that was active before, then switches the new page to video only
 * when it has a media source and Wi-Fi is on. After that a cancellable coroutine hides that page's
 * overlay after a delay.
 */
package sg.com.selsadex.android.card.compose.verticalvideo.viewModel

import android.content.Context
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sg.com.selsadex.android.card.utils.getFormattedDuration
import sg.com.selsadex.android.card.utils.getMediaSource
import sg.com.selsadex.platformdata.models.cards.VideoData

class PortraitVideoViewModel : ViewModel() {

    private val mutableUiState =
        MutableStateFlow(PortraitVideoUiState())

    val portraitVideoUiState: StateFlow<PortraitVideoUiState> = mutableUiState.asStateFlow()

    /**
     * -1 means no page has settled yet, so there is no earlier card to reset.
     */
    private var activePage = -1
    /**
     * Holds the pending overlay-hide coroutine, so a later settle can cancel it before it fires.
     */
    var timerJob: Job? = null

    /**
     * Replaces the whole card list and leaves activePage unchanged; every card starts with its
     * overlay shown and the play control, and an empty poster URL selects the fallback image.
     */
    fun updateCardList(list: List<VideoData>, context: Context) {
        mutableUiState.update {
            it.copy(
                portraitVideoCardItems = list.map {
                    PortraitVideoState(
                        viewType = if (it.posterImage.isNotEmpty()) ViewType.POSTER_IMAGE else ViewType.FALLBACK_IMAGE,
                        imageUrl = it.posterImage,
                        videoDuration = it.getFormattedDuration(),
                        videoTitle = it.title,
                        mediaSource = it.getMediaSource(context),
                        overlayState = OverlayState.SHOW,
                        videoControlState = VideoControlState.PLAY
                    )
                }.toMutableStateList()
            )
        }
    }

    // Hides the overlay of the given card after 2.5 seconds
    private suspend fun startHideOverlayTimer(index: Int) {
        // Cancelling timerJob during this delay stops the overlay from being hidden.
        delay(2500L)
        mutableUiState.update {
            val portraitCard = it.portraitVideoCardItems
            portraitCard[index] = portraitCard[index].copy(overlayState = OverlayState.HIDE)
            it.copy(portraitVideoCardItems = portraitCard)
        }
    }

    fun updatePageState(currentPage: Int, isWifiActive: Boolean) {
        onPageSettled(currentPage, isWifiActive)
    }

    fun setActivePage(index: Int) {
        // The reset runs even when index equals activePage, which is how onResume brings the
        // overlay back on the current card.
        if (activePage != -1) {
            mutableUiState.update {
                val portraitCard = it.portraitVideoCardItems
                portraitCard[activePage] = portraitCard[activePage].copy(
                    viewType = ViewType.POSTER_IMAGE,
                    overlayState = OverlayState.SHOW,
                    videoControlState = VideoControlState.PLAY
                )
                it.copy(portraitVideoCardItems = portraitCard)
            }
        }
        activePage = index
    }

    /**
     * For example, moving from page 1 to page 2 with Wi-Fi on resets page 1 to poster with overlay
     * and play, then sets page 2 to video with pause. currentPage must be a valid index, because
     * it is read from the list directly.
     */
    fun onPageSettled(currentPage: Int, isWifiActive: Boolean) {
        setActivePage(currentPage)
        val portraitUiState = mutableUiState.value.portraitVideoCardItems

        if (portraitUiState[currentPage].mediaSource != null && isWifiActive) {
            mutableUiState.update {
                val portraitCard = it.portraitVideoCardItems
                portraitCard[currentPage] = portraitCard[currentPage].copy(
                    viewType = ViewType.VIDEO,
                    videoControlState = VideoControlState.PAUSE
                )
                it.copy(portraitVideoCardItems = portraitCard)
            }
            // Only the most recent settled page's hide timer may run, so the earlier one is
            // cancelled first.
            timerJob?.cancel()
            timerJob = viewModelScope.launch {
                startHideOverlayTimer(currentPage)
            }
        }
    }

    fun onResume(isWifiActive: Boolean) {
        // onResume overlay will be shown
        if (activePage != -1) {
            onPageSettled(activePage, isWifiActive)
        }
    }

    /**
     * This resets the card that was active before to its poster, then records page as the active
     * page.
     */
    fun onPause(page: Int) {
        // go back to image view
        setActivePage(page)
    }
}
