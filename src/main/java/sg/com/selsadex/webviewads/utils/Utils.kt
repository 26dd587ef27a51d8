package sg.com.selsadex.webviewads.utils

import android.content.Context
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem

object Utils {

    /**
     * An ad the page asks for can be shown only with the element it goes beside and an ad unit to
     * load into it.
     */
    fun isValidAds(context: Context, item: ArticleDetailAdItem): Boolean =
        item.elementId.isNotBlank() && !item.adsUnitId.isNullOrBlank()
}
