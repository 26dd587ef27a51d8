/*
 * Shows a list of videos full screen, starting from a selected id, both read from the launch
 * intent. The companion's startActivity fills the two extras and launches with a fade transition.
 * onCreate inflates the view into the container and passes both values to it, and that view places
 * the video fragment. Each resume pauses a playing podcast through the view model, and destroy
 * releases the view.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.platformdata.models.cards.VideoData

class ScrollablePortraitVideoActivity : BaseActivity() {

    companion object {
        private const val KEY_VIDEO_LIST = "video_list"
        private const val KEY_SELECTED_VIDEO_ID = "selected_video_id"
        fun startActivity(context: Context, videoList: ArrayList<VideoData>, videoId: String) {
            val intent = Intent(context, ScrollablePortraitVideoActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_VIDEO_LIST, videoList)
            intent.putExtra(KEY_SELECTED_VIDEO_ID, videoId)
            context.startActivity(
                intent,
                ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                ).toBundle()
            );
        }
    }

    private val activityView by lazy { getKoinScope().get<ScrollablePortraitVideoActivityView>() }
    private val portraitVideoViewModel by viewModel<PortraitVideoViewModel>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = activityView.inflate(layoutInflater, findViewById<ConstraintLayout>(R.id.container), savedInstanceState)
        setContentView(rootView)

        // Rendering runs only on first creation, because after recreation the fragment manager
        // restores the fragment it already committed.
        if (savedInstanceState == null) {
            // Both extras must be present; a launch that does not go through startActivity and
            // omits them throws on the non-null assertion.
            val videoDataList = intent.getParcelableArrayListExtra<VideoData>(KEY_VIDEO_LIST)!!
            val selectedVideoID = intent.getStringExtra(KEY_SELECTED_VIDEO_ID)!!
            activityView.render(videoDataList, selectedVideoID, supportFragmentManager)
        }
    }

    override fun onDestroy() {
        activityView.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        portraitVideoViewModel.pausePodcastPlayer()
        super.onResume()
    }

}
