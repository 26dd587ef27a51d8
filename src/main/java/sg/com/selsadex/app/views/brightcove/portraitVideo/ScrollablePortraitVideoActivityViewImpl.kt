package sg.com.selsadex.app.views.brightcove.portraitVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.ScrollablePortraitVideoFragment
import sg.com.selsadex.platformdata.models.cards.VideoData

class ScrollablePortraitVideoActivityViewImpl : ScrollablePortraitVideoActivityView {

    private var inflatedView: View? = null

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Because attachToRoot is true, the layout is added to a non-null container, and the
        // returned view is that container rather than the layout root.
        inflatedView = inflater.inflate(
            AppResources.layout.activity_scrollable_portrait_video,
            container,
            true
        )

        return inflatedView
    }

    override fun dispose() {
        inflatedView = null
    }

    override fun render(
        videoDataList: ArrayList<VideoData>,
        selectedVideoID: String,
        supportFragmentManager: FragmentManager
    ) {
        // replace swaps out any fragment already in the container. commitNow attaches the new one
        // before render returns, and the container id must already be inflated.
        supportFragmentManager.beginTransaction()
            .replace(AppResources.id.portraitVideoContainer, ScrollablePortraitVideoFragment.newInstance(videoDataList, selectedVideoID))
            .commitNow()
    }

}
