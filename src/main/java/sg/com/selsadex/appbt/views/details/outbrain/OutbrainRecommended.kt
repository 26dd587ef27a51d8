/*
 * Holds the display data for one recommendation card, and turns a recommendation object from the
 * Outbrain SDK into that form. Missing SDK values become empty strings, and the source object is
 * kept for later lookups.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendation
import sg.com.selsadex.appbt.utils.DateUtils

data class OutbrainRecommended(
        var header: String = "",
        var title: String = "",
        var date: String = "",
        var url: String = "",
        var imageUrl: String = "",
        var type: OBCardType = OBCardType.DEFAULT,
        var isPaid: Boolean = false,
        var source: String = "",
        var disClosureIconUrl:String = "",
        var disClosureClickUrl:String = "",
        var outBrainRecommended: OBRecommendation? = null
)

/**
 * The publish time in milliseconds is divided by 1000 before it goes to timeAgo, so
 * 1_700_000_000_000 ms becomes 1_700_000_000 s. The card is ITEM_IMAGE only when a thumbnail
 * exists. header and url keep their empty defaults.
 */
fun OBRecommendation.toOutbrainRecommended(): OutbrainRecommended {
    return OutbrainRecommended(
            title = content ?: "",
            date = publishDate?.let { date -> DateUtils.timeAgo(date.time / 1000) } ?: "",
            imageUrl = thumbnail?.url ?: "",
            type = if (thumbnail != null) OBCardType.ITEM_IMAGE else OBCardType.DEFAULT,
            isPaid = isPaid,
            source = sourceName?:"",
            disClosureIconUrl = disclosure?.iconUrl ?:"",
            disClosureClickUrl = disclosure?.clickUrl?:"",
            outBrainRecommended = this
    )
}
