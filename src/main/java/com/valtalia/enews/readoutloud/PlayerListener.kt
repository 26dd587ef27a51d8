/*
 * Reacts to text-to-speech playback callbacks by updating the shared currentState and the player
 * view. When an item finishes, it waits pauseBetweenArticles and then plays the next play list
 * index. On error it shows a toast and closes the player view on the main thread.
 */
package com.valtalia.enews.readoutloud

import android.content.Context
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerListener(private val context: Context) : IPlayerListener {

    override fun onDone(utteranceId: String?) {
        currentState = State.INITIATED
        updatePlayerView(currentState, "")
        if (playList.playListIndex < playList.size) {
            // Blocks the calling thread for pauseBetweenArticles before the next item starts.
            Thread.sleep(pauseBetweenArticles)
            play(playList.playListIndex + 1)
        }
    }

    override fun onStart(utteranceId: String?) {
        currentState = State.PLAYING
        updatePlayerView(currentState, " ")
        lastStartTime = System.currentTimeMillis()
    }

    override fun onError(utteranceId: String?, message: String?) {
        currentState = State.INITIATED
        Log.e(TAG, "Got error while playing : $utteranceId")

        scope.launch(Dispatchers.Main.immediate) {
            // Shows the engine's message when there is one, otherwise a generic message.
            message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                ?: Toast.makeText(context,"Got error, please try again later.", Toast.LENGTH_SHORT).show()
            closePlayerView()
        }
    }
}
