/*
 * Gives access to the build-time STAR_FEED_ENABLED flag through a function.
 */
package sg.com.selsadex.commonutil

object BuildConfigProvider {

    fun isStarFeedEnabled(): Boolean = BuildConfig.STAR_FEED_ENABLED
}
