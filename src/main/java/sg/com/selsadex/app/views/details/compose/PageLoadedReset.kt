/*
 * Suspends the caller for the full six seconds; if it is cancelled during the delay, the flag
 * stays false.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Marks the current page as not loaded, then as loaded again after six seconds.
internal suspend fun resetPageLoadedState(currentPageLoaded: MutableState<Boolean>) {
    currentPageLoaded.value = false
    delay(6000)
    currentPageLoaded.value = true
}
