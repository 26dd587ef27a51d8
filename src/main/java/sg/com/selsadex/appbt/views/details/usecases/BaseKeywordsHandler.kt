/*
 * Fills the keywords layout with up to five clickable keyword views and keeps a separate list of
 * followed tags for lookup by id. updateFollowedKeywords replaces that list and getFollowedState
 * reads it, while addKeywordTags never uses it.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.min
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.utils.capitalizeWords
import sg.com.selsadex.appbt.views.bnavigation.menu.CtaDescriptionClickListener
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.appbt.views.details.listeners.KeywordClickListener

abstract class BaseKeywordsHandler(private val viewProvider: DisplayViewProvider) {

    private val maxKeywords = 5
    var followedKeywords: List<TagDetailItem> = ArrayList()

    /**
     * Each view is inflated with a null parent, so the root layout params of the inflated layout
     * are not applied and the lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    open fun addKeywordTags(
        list: List<Keyword>,
        keywordClickListener: KeywordClickListener?
    ) {
        // Clearing first stops repeated calls from stacking old keyword views.
        viewProvider.keywordsLayout.removeAllViews()
        val context: Context = viewProvider.keywordsLayout.context
        // Caps at maxKeywords: 8 keywords give the first 5, 3 give all 3, and an empty list leaves
        // the layout empty.
        list.subList(0, min(list.size, maxKeywords)).forEach { keyword ->
            val view = LayoutInflater.from(context).inflate(R.layout.flexbox_keywords, null)
            view.findViewById<AppCompatTextView>(R.id.keyword).text =
                getStyledKeyword(keyword.name)
            // Each listener carries its own Keyword, so a click reports which keyword was tapped.
            view.setOnClickListener(
                CtaDescriptionClickListener(2, keywordClickListener, keyword)
            )
            viewProvider.keywordsLayout.addView(view)
        }
    }

    open fun updateFollowedKeywords(followedKeywords: List<TagDetailItem>) {
        this.followedKeywords = followedKeywords
    }

    /**
     * Linear scan where the first entry with a matching id decides. An unknown id or an empty list
     * gives false.
     */
    fun getFollowedState(id: Long): Boolean {
        followedKeywords.forEach {
            if ((it.id == id)) {
                return it.isFollowed
            }
        }
        return false
    }

    open fun getStyledKeyword(keyword: String): String {
        return keyword.capitalizeWords()
    }
}
