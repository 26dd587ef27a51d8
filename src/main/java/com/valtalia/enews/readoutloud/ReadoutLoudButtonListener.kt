/*
 * Handles taps on the read out loud player controls by switching on the action code fixed at
 * construction. Each branch acts on the shared state held by ReadoutLoudPlayer: readoutLoudStatus,
 * playList and mediaPlayer. After acting, most branches tell buttonsListener about the current
 * playListIndex. Stop branches change the status and refresh the display by themselves, while play
 * branches leave that to ReadoutLoudPlayer.play.
 */
package com.valtalia.enews.readoutloud

import android.view.View
import com.valtalia.enews.settings.CCISettingsManager
import com.mikepenz.aboutlibraries.LibsConfiguration

/**
 * ReadoutLoudButtonListener is an on click listener for the read out loud player buttons (play/stop, play this, pause,
 * next, prev). The action selects the button; any other action forwards the click to the LibsConfiguration listener.
 */
class ReadoutLoudButtonListener(private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            PLAY_STOP_BUTTON -> {
                // Three outcomes: NOT_INITIATED does nothing, PLAYING stops, and every other state
                // plays the current index. Any status other than NOT_INITIATED therefore needs a
                // non-null playList, since the !! throws otherwise.
                if (ReadoutLoudPlayer.readoutLoudStatus == ReadoutLoudPlayer.State.NOT_INITIATED) {
                    // ignore nothing is to do
                } else if (ReadoutLoudPlayer.readoutLoudStatus == ReadoutLoudPlayer.State.PLAYING) {
                    ReadoutLoudPlayer.mediaPlayer?.stop()
                    ReadoutLoudPlayer.readoutLoudStatus = ReadoutLoudPlayer.State.STOPPED
                    ReadoutLoudPlayer.displayStatus(ReadoutLoudPlayer.readoutLoudStatus, "")
                    ReadoutLoudPlayer.buttonsListener?.onStopButtonClick(ReadoutLoudPlayer.playList!!.playListIndex)
                } else {
                    ReadoutLoudPlayer.play(ReadoutLoudPlayer.playList!!.playListIndex)
                    ReadoutLoudPlayer.buttonsListener?.onPlayButtonClick(ReadoutLoudPlayer.playList!!.playListIndex)
                }
            }
            // Unlike play/stop, NOT_INITIATED starts nothing here, but it still reaches the
            // callback below.
            PLAY_THIS_BUTTON -> {
                if (ReadoutLoudPlayer.readoutLoudStatus == ReadoutLoudPlayer.State.PLAYING) {
                    ReadoutLoudPlayer.mediaPlayer?.stop()
                    ReadoutLoudPlayer.readoutLoudStatus = ReadoutLoudPlayer.State.STOPPED
                    ReadoutLoudPlayer.displayStatus(ReadoutLoudPlayer.readoutLoudStatus, "")
                } else if (ReadoutLoudPlayer.readoutLoudStatus == ReadoutLoudPlayer.State.INITIATED
                    || ReadoutLoudPlayer.readoutLoudStatus == ReadoutLoudPlayer.State.STOPPED
                    || ReadoutLoudPlayer.readoutLoudStatus == ReadoutLoudPlayer.State.PAUSED
                ) {
                    ReadoutLoudPlayer.play(ReadoutLoudPlayer.playList!!.playListIndex)
                }
                // Fires in every state, so playList must be non-null even when the player is not
                // initiated.
                ReadoutLoudPlayer.buttonsListener?.onPlayThisReadableClicked(ReadoutLoudPlayer.playList!!.playListIndex)
            }
            PAUSE_BUTTON -> ReadoutLoudPlayer.pause()
            NEXT_BUTTON -> {
                // The callback reads playListIndex after play returns, so it reports whatever
                // index play left in place.
                ReadoutLoudPlayer.play(ReadoutLoudPlayer.playList!!.playListIndex + 1)
                ReadoutLoudPlayer.buttonsListener?.onNextButtonClick(ReadoutLoudPlayer.playList!!.playListIndex)
            }
            PREV_BUTTON -> {
                // Milliseconds since the current audio file started playing.
                val elapsedTime = System.currentTimeMillis() - ReadoutLoudPlayer.audioStartFileIntervalTime
                // Converts the seconds setting to milliseconds, e.g. readoutPreviousSeconds 3
                // becomes 3000.
                val seekBack = CCISettingsManager.INSTANCE.cciEmbedKitSettings.readoutPreviousSeconds * 1000
                // within the seek back interval the current audio track is replayed, otherwise the previous one is played
                val pos = if ((elapsedTime).toFloat() < seekBack) {
                    ReadoutLoudPlayer.playList!!.playListIndex
                } else ReadoutLoudPlayer.playList!!.playListIndex - 1

                // The second argument is true only when the current track is being replayed.
                ReadoutLoudPlayer.play(pos, pos == ReadoutLoudPlayer.playList!!.playListIndex)
                ReadoutLoudPlayer.buttonsListener?.onPrevButtonClick(ReadoutLoudPlayer.playList!!.playListIndex)
            }
            else -> {
                LibsConfiguration.listener?.onIconClicked(v)
            }
        }
    }

    /**
     * Action codes 0 to 4 match the when branches above, and any other value falls to the else
     * branch.
     */
    companion object {
        const val PLAY_STOP_BUTTON = 0
        const val PLAY_THIS_BUTTON = 1
        const val PAUSE_BUTTON = 2
        const val NEXT_BUTTON = 3
        const val PREV_BUTTON = 4
    }
}
