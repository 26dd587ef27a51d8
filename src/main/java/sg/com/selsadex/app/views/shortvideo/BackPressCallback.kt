/*
 * Closes the short video player activity on back press; the callback is enabled from creation.
 */
package sg.com.selsadex.app.views.shortvideo

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val activity: ShortVideoPlayerActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
