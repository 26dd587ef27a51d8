/*
 * Decides when to show the Google Play in-app review and launches it. Both prompt paths first pass
 * isReviewAllowed, which needs the remote config switch on and at least 180 days since the stored
 * last-rated time. The article path also needs an in-memory read count at or above the configured
 * threshold. When the launched review flow finishes, the current time is saved as the new
 * last-rated time.
 */
package sg.com.selsadex.app.appreview

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.appconfig.AppConfigManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import timber.log.Timber

class AppReviewManager : KoinComponent {
    val storageProviderLazy = inject<StorageProvider>()
    private val storageProvider: StorageProvider by storageProviderLazy
    private val appConfigManager: AppConfigManager by inject()
    /**
     * Kept only in memory, so each new instance starts counting from zero.
     */
    private var articleReadCount = 0

    companion object {
        const val APP_REVIEW_MIN_INTERVAL_DAY = 180
        const val PREF_KEY_APP_REVIEW_LAST_RATED_TIME = "app_review_last_rated_time"
    }

    fun isReviewAllowed(): Boolean {
        val appReviewConfig = appConfigManager.getAppReviewConfig()

        if (!appReviewConfig.enabled) {
            Timber.d(">>> AppReviewManager: app review feature is disabled")
            return false
        }

        val lastRatedTime =
            storageProvider.getLong(PREF_KEY_APP_REVIEW_LAST_RATED_TIME, 0)

        // Zero is the default for a missing key and means no rating time was stored, so the
        // interval check is skipped.
        if (lastRatedTime != 0L) {
            val diff = System.currentTimeMillis() - lastRatedTime

            // Milliseconds are divided by 86,400,000 with integer truncation, so 179.9 days gives
            // 179, which is still under the 180-day minimum.
            val diffInDays = diff / (1000 * 60 * 60 * 24)
            Timber.d(">>> AppReviewManager: isRatedRecently diffInDays $diffInDays")

            if (diffInDays < APP_REVIEW_MIN_INTERVAL_DAY) {
                Timber.d(">>> AppReviewManager: user has already rated the app recently")
                return false
            }
        }

        return true
    }

    fun increaseArticleRead() {
        articleReadCount++
        Timber.d(">>> AppReviewManager: incremented article read count to $articleReadCount")
    }

    fun promptInAppReview(activity: Activity) {
        if (!isReviewAllowed()) return

        val reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        // If the request fails, nothing is launched or saved, so a later call can try again.
        request.addOnCompleteListener { reviewRequest ->
            if (reviewRequest.isSuccessful) {
                val flow = reviewManager.launchReviewFlow(activity, reviewRequest.result)
                // This listener fires whether the launch succeeds or fails, so the time is saved
                // whenever the launched flow finishes.
                flow.addOnCompleteListener {
                    storageProvider.setLong(
                        PREF_KEY_APP_REVIEW_LAST_RATED_TIME,
                        System.currentTimeMillis()
                    )
                }
            }
        }
    }

    fun promptInAppReviewIfArticleReadCountReached(activity: Activity) {
        if (!isReviewAllowed()) return

        val appReviewConfig = appConfigManager.getAppReviewConfig()

        Timber.d(">>> AppReviewManager: app review config $appReviewConfig")

        if (articleReadCount < appReviewConfig.articlesReadThreshold) {
            Timber.d(">>> AppReviewManager: user has not read enough articles")
            return
        }

        promptInAppReview(activity)
    }
}
