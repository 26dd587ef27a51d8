/*
 * Contract for the scrollable portrait video screen. inflate builds its layout, and render hands
 * the video list and selected id to a fragment through the given fragment manager.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import sg.com.selsadex.app.base.BaseView
import sg.com.selsadex.platformdata.models.cards.VideoData

interface ScrollablePortraitVideoActivityView : BaseView{
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun render(videoDataList: ArrayList<VideoData>, selectedVideoID:String, supportFragmentManager: FragmentManager)
}
