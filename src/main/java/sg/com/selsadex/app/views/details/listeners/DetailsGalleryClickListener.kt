/*
 * Turns gallery clicks into screen launches through a Koin-injected ActivityLauncher. Videos pick
 * their player by provider, and image clicks need the current article's url from the activity view
 * model.
 */
package sg.com.selsadex.app.views.details.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.cards.VideoProvider
import sg.com.selsadex.platformdata.models.network.ArticleVideo

class DetailsGalleryClickListener(
    private val context: Context,
    private val viewModel: ArticleDetailsActivityViewModel
) : GalleryClickListener, KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()

    override fun onVideoClicked(video: ArticleVideo) {
        // A Brightcove provider opens the dedicated player by video id; any other provider opens
        // the video url in a custom tab.
        if (VideoProvider.getType(video.provider) == VideoProvider.BRIGHTCOVE) {
            activityLauncher.launchBrightCoveActivity(context, video.id)
        } else {
            activityLauncher.launchCustomTab(context, video.url)
        }
    }

    override fun onImagesClick(images: List<GalleryMedia>, position: Int) {
        // With no current article or no url, the click does nothing.
        viewModel.currentArticleDetail?.url?.let {
            activityLauncher.launchImageGallery(context, images, it, position)
        }
    }
}
