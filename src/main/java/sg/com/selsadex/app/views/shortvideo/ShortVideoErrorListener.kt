/*
 * Lets a player request the next video; the default body does nothing, so implementers override it
 * only when needed.
 */
package sg.com.selsadex.app.views.shortvideo

interface ShortVideoErrorListener {
    fun nextVideo() {}
}
