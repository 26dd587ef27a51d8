/*
 * Contract for the scrollable portrait video screen's view: inflate builds and returns the root
 * view, and render, which the activity calls after inflate, shows the videos starting from the
 * selected id.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.base.BaseView
import sg.com.selsadex.platformdata.models.cards.VideoData

interface ScrollablePortraitVideoActivityView : BaseView {

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun render(videoDataList: ArrayList<VideoData>, selectedVideoID: String, supportFragmentManager: FragmentManager)
}
