/*
 * Handles the end of player setup by setting the shared state, refreshing the progress indicator
 * and player view, and closing the view if setup failed.
 */
package com.valtalia.enews.readoutloud

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetupListener : ISetupListener {

    override fun onSetupFinish(isSuccess: Boolean) {
        currentState = if (isSuccess) State.INITIATED else State.NOT_INITIATED
        setPlayerInitialisationProgressVisibility(uiContext)
        scope.launch(Dispatchers.Main.immediate) {
            updatePlayerView(currentState, "")
        }
        if(currentState == State.NOT_INITIATED) {
            scope.launch(Dispatchers.Main.immediate) {
                // delay suspends rather than blocks, so the failure stays visible for two seconds.
                delay(2000)
                closePlayerView()
            }
        }
    }
}
