package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.platformdata.models.network.Keyword

/**
 * Interface for click callbacks to Keywords
 */
interface KeywordClickListener {

    /**
     * Indicate that user clicked on a Keyword
     */
    fun onClick(keyword: Keyword)
}
