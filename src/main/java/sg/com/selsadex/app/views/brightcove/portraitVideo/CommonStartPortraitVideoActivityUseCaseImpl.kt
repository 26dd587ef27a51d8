package sg.com.selsadex.app.views.brightcove.portraitVideo

import android.content.Context
import java.util.ArrayList
import sg.com.selsadex.platformdata.models.cards.VideoData

/**
 * Common implementation of [StartPortraitVideoActivityUseCase].
 * Starting the portrait video activity is currently a no-op.
 */
class CommonStartPortraitVideoActivityUseCaseImpl: StartPortraitVideoActivityUseCase {
    /**
     * Context, list and id are all ignored, so calling this has no visible effect.
     */
    override fun start(
        context: Context,
        videoList: ArrayList<VideoData>,
        videoId: String,
    ) {
    }
}
