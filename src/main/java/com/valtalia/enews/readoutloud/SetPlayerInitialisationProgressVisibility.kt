package com.valtalia.enews.readoutloud

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Set Player Initialisation Progress Visibility
 *
 * @param context coroutine context the progress view is updated in
 */
internal fun setPlayerInitialisationProgressVisibility(context: CoroutineContext) {
    scope.launch(context) {
        // Visible only while the player is not initiated or still initialising; every other state
        // hides it.
        progressView?.visibility = if (currentState == State.NOT_INITIATED || currentState == State.INITIALISING_PLAYER) View.VISIBLE else View.GONE
    }
}
