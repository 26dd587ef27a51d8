/*
 * Records, in the injected SharedPreferences, whether each of seven tooltips has been shown, using
 * one Boolean key per tooltip. Each tooltip has a pair of methods. A showedTooltipFor writer
 * stores true under its key through the set operator imported from the utils package. A
 * didShowTooltipFor reader returns that flag, which is false until the writer has run. No method
 * here writes false, so nothing in this class resets a flag once it is set.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.app.utils.set

@StabilityInferred(parameters = 0)
class KeywordsSharedPreferences(private val sharedPreferences: SharedPreferences) {
    /**
     * These strings are the keys as stored on the device. Renaming one makes its reader return
     * false again for users who already saved the old key, so that tooltip would reappear.
     */
    companion object {
        const val ARTICLE_AUTHOR_TOOLTIP_KEY = "article_author_tooltip"
        const val ARTICLE_TOPIC_AUTHOR_TOOLTIP_KEY = "article_topic_author_tooltip"
        const val ARTICLE_KEYWORD_TOOLTIP_KEY = "article_keyword_tooltip"
        const val LISTING_KEYWORD_TOOLTIP_KEY = "listing_keyword_tooltip"
        const val AUTHOR_BIO_AUTHOR_FOLLOWED_TOOLTIP_KEY = "author_bio_author_followed_tooltip"
        const val AUTHOR_BIO_AUTHOR_GENERAL_TOOLTIP_KEY = "author_bio_author_general_tooltip"
        const val ARTICLE_SWIPE_TOOLTIP_KEY = "article_swipe_tooltip"
    }

    /**
     * Writes through the imported set operator rather than an editor here, so when the value
     * reaches storage depends on that helper.
     */
    fun showedTooltipForArticleAuthor() {
        sharedPreferences[ARTICLE_AUTHOR_TOOLTIP_KEY] = true
    }

    /**
     * Defaults to false, so a fresh install or cleared preferences reads as not yet shown.
     */
    fun didShowTooltipForArticleAuthor(): Boolean {
        return sharedPreferences.getBoolean(ARTICLE_AUTHOR_TOOLTIP_KEY, false)
    }

    fun showedTooltipForArticleTopicAuthor() {
        sharedPreferences[ARTICLE_TOPIC_AUTHOR_TOOLTIP_KEY] = true
    }

    fun didShowTooltipForArticleTopicAuthor(): Boolean {
        return sharedPreferences.getBoolean(ARTICLE_TOPIC_AUTHOR_TOOLTIP_KEY, false)
    }

    fun showedTooltipForArticleKeyword() {
        sharedPreferences[ARTICLE_KEYWORD_TOOLTIP_KEY] = true
    }

    fun didShowTooltipForArticleKeyword(): Boolean {
        return sharedPreferences.getBoolean(ARTICLE_KEYWORD_TOOLTIP_KEY, false)
    }

    fun showedTooltipForListingKeyword() {
        sharedPreferences[LISTING_KEYWORD_TOOLTIP_KEY] = true
    }

    fun didShowTooltipForListingKeyword(): Boolean {
        return sharedPreferences.getBoolean(LISTING_KEYWORD_TOOLTIP_KEY, false)
    }

    fun showedTooltipForAuthorBioAuthorFollowed() {
        sharedPreferences[AUTHOR_BIO_AUTHOR_FOLLOWED_TOOLTIP_KEY] = true
    }

    fun didShowTooltipForAuthorBioAuthorFollowed(): Boolean {
        return sharedPreferences.getBoolean(AUTHOR_BIO_AUTHOR_FOLLOWED_TOOLTIP_KEY, false)
    }

    fun showedTooltipForAuthorBioAuthorGeneral() {
        sharedPreferences[AUTHOR_BIO_AUTHOR_GENERAL_TOOLTIP_KEY] = true
    }

    fun didShowTooltipForAuthorBioAuthorGeneral(): Boolean {
        return sharedPreferences.getBoolean(AUTHOR_BIO_AUTHOR_GENERAL_TOOLTIP_KEY, false)
    }

    /**
     * The method names say SwipeArticle while the key says article_swipe; both refer to the same
     * single flag.
     */
    fun showedTooltipForSwipeArticle() {
        sharedPreferences[ARTICLE_SWIPE_TOOLTIP_KEY] = true
    }

    fun didShowTooltipForSwipeArticle(): Boolean {
        return sharedPreferences.getBoolean(ARTICLE_SWIPE_TOOLTIP_KEY, false)
    }
}
