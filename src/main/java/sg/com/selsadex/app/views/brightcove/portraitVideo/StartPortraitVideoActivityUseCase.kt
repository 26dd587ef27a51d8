package sg.com.selsadex.app.views.brightcove.portraitVideo

import android.content.Context
import java.util.ArrayList
import sg.com.selsadex.platformdata.models.cards.VideoData

/**
 * Use case for starting the brightcove portrait video activity.
 */
interface StartPortraitVideoActivityUseCase {
    /**
     * Implementations may do nothing; the common one launches no activity.
     */
    fun start(context: Context, videoList: ArrayList<VideoData>, videoId: String)
}
