/*
 * Fills the details screen's keyword container with one inflated, clickable tag per keyword, and
 * keeps a replaceable list of tag items whose follow flags can be looked up by id. Subclasses can
 * change the tag text through getStyledKeyword.
 */
package sg.com.selsadex.app.views.details.usecases

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.model.TagDetailItem
import sg.com.selsadex.app.utils.capitalizeWords
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.app.views.details.listeners.KeywordClickListener
import sg.com.selsadex.platformdata.models.network.Keyword

abstract class BaseKeywordsHandler(protected val viewProvider: DisplayViewProvider) {
    var followedKeywords: List<TagDetailItem> = ArrayList()

    open fun addKeywordTags(list: List<Keyword>, listener: KeywordClickListener?) {
        // Clearing first makes each call replace the existing tags rather than append to them.
        viewProvider.keywordsLayout.removeAllViews()
        val context = viewProvider.keywordsLayout.context
        list.forEach { keyword ->
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.flexbox_keywords, null)
            // A tag whose layout lacks the keyword view is still added and clickable, just without
            // text.
            inflate.findViewById<AppCompatTextView?>(R.id.keyword)?.let {
                it.text = getStyledKeyword(keyword.name)
            }
            // With a null listener the tag is still clickable but the click does nothing.
            inflate.setOnClickListener {
                listener?.onClick(keyword)
            }
            viewProvider.keywordsLayout.addView(inflate)
        }
    }

    protected open fun getStyledKeyword(keyword: String): String {
        return keyword.capitalizeWords()
    }

    open fun updateFollowedKeywords(followedKeywords: List<TagDetailItem>) {
        this.followedKeywords = followedKeywords
    }

    /**
     * Returns the flag of the first item with this id, or false when no item matches.
     */
    fun getFollowedState(id: Long): Boolean {
        return followedKeywords.firstOrNull { tagDetailItem -> tagDetailItem.id == id }?.isFollowed
            ?: false
    }
}
