/*
 * Redraws the play button, label, progress indicator and title from a given state. The button's
 * state is decided by the argument and, for the middle case, by the shared currentState.
 */
package com.valtalia.enews.readoutloud

import android.view.View

import com.valtalia.lib.enews.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Update player view and title textview
 *
 * @param currentStateToCheck current state
 * @param textToShow title text; when blank, the title of the current play list item is shown
 */
internal fun updatePlayerView(currentStateToCheck: State, textToShow: String) {
    // Work is queued on the main thread, so callers on any thread may use this, but the change
    // appears later.
    scope.launch(Dispatchers.Main) {

        when {
            currentStateToCheck == State.INITIATED -> {
                progressView?.visibility = View.GONE
                playButton?.isEnabled = true
                playButton?.setImageDrawable(playButton?.context?.getDrawable(R.drawable.ic_play))
                playLabel?.isEnabled = true
            }
            // Any state other than LOADING_TRACK or INITIATED reaches this branch once the shared
            // state has left setup. For example, PLAYING shows the stop icon and label.
            currentStateToCheck != State.LOADING_TRACK && currentState != State.INITIALISING_PLAYER
                && currentState != State.NOT_INITIATED -> {
                progressView?.visibility = View.GONE
                playButton?.isEnabled = true
                playLabel?.isEnabled = true
                if (currentStateToCheck == State.PLAYING) {
                    playButton?.setImageDrawable(playButton?.context?.getDrawable(R.drawable.ic_stop_beta))
                    playLabel?.text = playLabel?.context?.getText(R.string.play_this_button_text_stop)
                } else {
                    playButton?.setImageDrawable(playButton?.context?.getDrawable(R.drawable.ic_play))
                    playLabel?.text = playLabel?.context?.getText(R.string.play_this_button_text_play)
                }
            }
            else -> {
                // LOADING_TRACK, or any state while setup is still pending, shows the spinner and
                // disables the controls.
                progressView?.visibility = View.VISIBLE
                playButton?.isEnabled = false
                playButton?.setImageDrawable(playButton?.context?.getDrawable(R.drawable.ic_play))
                playLabel?.isEnabled = false
            }
        }

        titleView?.let { tv ->
            var textToUse = textToShow
            if (textToUse.isBlank() ){
                // Blank text, such as the single space passed by onStart, falls back to the title
                // at playListIndex. An empty play list gives an empty title.
                textToUse = if(!playList.isNullOrEmpty()) playList.get(playList.playListIndex).title else ""
            }
            tv.text = textToUse
        }

        titleView?.requestFocus()
    }
}
