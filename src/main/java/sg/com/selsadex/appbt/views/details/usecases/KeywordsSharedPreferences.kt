/*
 * Records whether each tooltip has been shown, using one Boolean SharedPreferences key per
 * tooltip. Each didShow reader pairs with a showed writer that uses the same literal key. Reads
 * default to false, so every tooltip counts as unshown until its writer runs.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.content.SharedPreferences

import sg.com.selsadex.appbt.utils.set

class KeywordsSharedPreferences(private val sharedPreferences: SharedPreferences) {

    fun didShowTooltipForListingKeyword(): Boolean =
        sharedPreferences.getBoolean("listing_keyword_tooltip", false)

    fun didShowTooltipForArticleKeyword(): Boolean =
        sharedPreferences.getBoolean("article_keyword_tooltip", false)

    fun didShowTooltipForArticleAuthor(): Boolean =
        sharedPreferences.getBoolean("article_author_tooltip", false)

    fun didShowTooltipForArticleTopicAuthor(): Boolean =
        sharedPreferences.getBoolean("article_topic_author_tooltip", false)

    /**
     * Keys are plain string literals repeated in the reader and the writer, so renaming only one
     * side makes that tooltip read as unshown again.
     */
    fun didShowTooltipForAuthorBioAuthorGeneral(): Boolean =
        sharedPreferences.getBoolean("author_bio_author_general_tooltip", false)

    fun didShowTooltipForAuthorBioAuthorFollowed(): Boolean =
        sharedPreferences.getBoolean("author_bio_author_followed_tooltip", false)

    /**
     * Uses the set operator imported from the app's utils, and the key must match
     * didShowTooltipForListingKeyword exactly or the flag is never read back.
     */
    fun showedTooltipForListingKeyword() {
        sharedPreferences["listing_keyword_tooltip"] = true
    }

    fun showedTooltipForArticleKeyword() {
        sharedPreferences["article_keyword_tooltip"] = true
    }

    fun showedTooltipForArticleAuthor() {
        sharedPreferences["article_author_tooltip"] = true
    }

    fun showedTooltipForArticleTopicAuthor() {
        sharedPreferences["article_topic_author_tooltip"] = true
    }

    fun showedTooltipForAuthorBioAuthorGeneral() {
        sharedPreferences["author_bio_author_general_tooltip"] = true
    }

    fun showedTooltipForAuthorBioAuthorFollowed() {
        sharedPreferences["author_bio_author_followed_tooltip"] = true
    }
}
