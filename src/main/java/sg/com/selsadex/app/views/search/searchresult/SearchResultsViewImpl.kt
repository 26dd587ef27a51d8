/*
 * Phone view for search results that shows the active sort filter by bolding one of two radio
 * buttons and reports the choice to a listener. The recency and relevance handlers swap the
 * typefaces on the given view and then call onCheckChanged with RECENCY or RELEVANCY.
 * setRadioSearchFilter brings back the recency-bold look on rootView without notifying anyone, and
 * setSearchTerm writes the query into the header text view. Methods that work on rootView do
 * nothing while it is null.
 */
package sg.com.selsadex.app.views.search.searchresult

import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.search.searchresult.BaseSearchResultViewImpl
import sg.com.selsadex.appbt.views.search.searchresult.OnSearchFilterChangedListener
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView

open class SearchResultsViewImpl constructor(private val bookmarkErrorHandler: BookmarkErrorHandler) : BaseSearchResultViewImpl(
    bookmarkErrorHandler
) {

    /**
     * The typefaces are swapped before the listener is told, so the bold button already matches
     * the filter the listener receives.
     */
    override fun searchRecentChecked(
        view: View,
        onSearchFilterChangedListener: OnSearchFilterChangedListener
    ) {
        val radioSearchRecent = view.findViewById<RadioButton>(R.id.radioSearchRecent)
        radioSearchRecent.typeface = Typeface.DEFAULT_BOLD

        val radioSearchRelevance = view.findViewById<RadioButton>(R.id.radioSearchRelevance)
        radioSearchRelevance.typeface = Typeface.DEFAULT
        onSearchFilterChangedListener.onCheckChanged(SearchResultView.SearchFilter.RECENCY)
    }

    override fun searchRelevanceChecked(
        view: View,
        onSearchFilterChangedListener: OnSearchFilterChangedListener
    ) {
        // Reuses setRelevanceChecked for styling, while the recency path repeats its swap inline.
        setRelevanceChecked(view)
        onSearchFilterChangedListener.onCheckChanged(SearchResultView.SearchFilter.RELEVANCY)
    }

    /**
     * Same styling as searchRecentChecked, but on rootView and with no listener call, so only the
     * look is reset.
     */
    override fun setRadioSearchFilter() {
        rootView
            ?.run {
                val radioSearchRecent = findViewById<RadioButton>(R.id.radioSearchRecent)
                radioSearchRecent.typeface = Typeface.DEFAULT_BOLD

                val radioSearchRelevance = findViewById<RadioButton>(R.id.radioSearchRelevance)
                radioSearchRelevance.typeface = Typeface.DEFAULT
            }
    }

    override fun setRelevanceChecked(view: View) {
        val radioSearchRecent = view.findViewById<RadioButton>(R.id.radioSearchRecent)
        radioSearchRecent.typeface = Typeface.DEFAULT

        val radioSearchRelevance = view.findViewById<RadioButton>(R.id.radioSearchRelevance)
        radioSearchRelevance.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Each ?.run stops the chain on null: with no rootView or no textViewSearchText, the query is
     * not shown.
     */
    override fun setSearchTerm(query: String) {
        rootView
            ?.run {
                findViewById<GambitTextView>(R.id.textViewSearchText)
            }
            ?.run {
                text = query
            }
    }
}
