package sg.com.selsadex.appbt.views.details.gamification

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.selsadex.rewardsmodule.usecase.TrackingArticleReadEvent

/**
 * Every method has an empty default body. Implementers override only what they need, and calls to
 * methods left unoverridden do nothing.
 */
interface GamificationTrackingArticleRead {

    /**
     * Starts or resumes tracking of the article being read.
     * */
    fun startOrResumeTrackingArticleRead(){}

    /**
     * Call when screen being paused or going to background.
     * like for example onPause.
     * */
    fun pauseTrackingArticleRead(){}

    /**
     * Call when user scrolled to the end of the article.
     * */
    fun userScrolledToEndOfArticle(){}

    /**
     * Observes tracking events of the article being read.
     * */
    fun observeTrackingArticleReadEvent(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<TrackingArticleReadEvent>
    ) {
    }

    /**
     * Call this when current article being read is not same anymore.
     * */
    fun updateGamificationArticleId(articleIdWithoutPrefix: String){}
}
