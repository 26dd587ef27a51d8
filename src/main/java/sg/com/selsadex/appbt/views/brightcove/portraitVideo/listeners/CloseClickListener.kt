/*
 * On any click it disposes the scrollable video view first and then finishes the activity, so the
 * view is released before teardown.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.listeners

import android.app.Activity
import android.view.View
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView

class CloseClickListener(
  private val activity: Activity,
  private val rootView: ScrollablePortraitVideoView
) : View.OnClickListener {

  override fun onClick(v: View) {
    rootView.dispose()
    activity.finish()
  }
}
