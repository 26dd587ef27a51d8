/*
 * Implements the screen's view by inflating the activity layout straight into the supplied
 * container and placing one ScrollablePortraitVideoFragment, built from the video list and
 * selected id, in the portrait video container. The root view is held only between inflate and
 * dispose.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.ScrollablePortraitVideoFragment
import sg.com.selsadex.platformdata.models.cards.VideoData

class ScrollablePortraitVideoActivityViewImpl : ScrollablePortraitVideoActivityView {

    private var rootView: View? = null

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is true, so the layout's children are added to a non-null container and
        // that container is the view returned.
        rootView = inflater.inflate(R.layout.activity_scrollable_portrait_video, container, true)
        return rootView
    }

    override fun render(
        videoDataList: ArrayList<VideoData>,
        selectedVideoID: String,
        supportFragmentManager: FragmentManager
    ) {

        // replace removes any fragment already in the container, and commitNow applies the change
        // synchronously, so the fragment exists when render returns.
        supportFragmentManager.beginTransaction().replace(
            R.id.portraitVideoContainer,
            ScrollablePortraitVideoFragment.newInstance(
                videoDataList,
                selectedVideoID
            )
        ).commitNow()
    }

    override fun dispose() {
        rootView = null
    }

    override fun setupToolbar(toolbar: Toolbar, onClickListener: () -> Unit) {
        super.setupToolbar(toolbar, onClickListener)
    }

}
