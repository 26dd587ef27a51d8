/*
 * Forwards the error listener's next-video request to the activity, which scrolls to the following
 * item.
 */
package sg.com.selsadex.app.views.shortvideo

class ScrollToNextVideoListener(private val activity: ShortVideoPlayerActivity) :
    ShortVideoErrorListener {
    override fun nextVideo() {
        activity.scrollToNextVideo()
    }
}
