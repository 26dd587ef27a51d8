package sg.com.selsadex.app.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendation

/**
 * One row of the recommendation list. Header rows set only header and type.
 */
data class OutbrainRecommended(
    var header: String = "",
    var title: String = "",
    var date: String = "",
    var url : String = "",
    var imageUrl : String = "",
    var type: OBCardType = OBCardType.DEFAULT,
    var isPaid: Boolean = false,
    var source : String = "",
    var disClosureIconUrl : String = "",
    var disClosureClickUrl : String = "",
    var outBrainRecommended: OBRecommendation? = null
)
