/*
 * Click handler that closes the portrait player: it disposes the given view first, then finishes
 * the activity.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.listeners

import android.app.Activity
import android.view.View
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView

class CloseClickListener(
    private val activity: Activity,
    private val rootView: ScrollablePortraitVideoView
) : View.OnClickListener {
    override fun onClick(v: View) {
        rootView.dispose()
        activity.finish()
    }
}
