/*
 * Receives start, done and error callbacks, each carrying the played content id.
 */
package com.valtalia.enews.readoutloud

interface IPlayerListener {
    fun onStart(playedContentId: String?)
    fun onDone(playedContentId: String?)
    fun onError(
        playedContentId: String?,
        message: String?
    )
}
