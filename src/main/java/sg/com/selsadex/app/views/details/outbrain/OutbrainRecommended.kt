/*
 * Defines the row model of the recommendation list and the mapping from an Outbrain recommendation
 * to a row. Header rows set only the header text and the header type. Item rows fill the remaining
 * fields and keep a reference to the source recommendation.
 */
package sg.com.selsadex.app.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.timeAgo
import sg.com.selsadex.appbt.views.details.outbrain.OBCardType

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

/**
 * Every missing text field becomes an empty string. The publish time is read as a millisecond
 * duration and formatted by timeAgo against the given clock, and a missing date leaves the date
 * empty.
 */
fun OBRecommendation.toOutbrainRecommended(clock: Clock) =
  OutbrainRecommended(
    title = content ?: "",
    date = publishDate?.time
      ?.toDuration(DurationUnit.MILLISECONDS)
      ?.let { it.timeAgo(clock) }
      ?: "",
    type = if (thumbnail != null) OBCardType.ITEM_IMAGE else OBCardType.DEFAULT,
    source = sourceName ?: "",
    isPaid = isPaid,
    imageUrl = thumbnail?.url ?: "",
    outBrainRecommended = this,
    disClosureClickUrl = disclosure?.clickUrl ?: "",
    disClosureIconUrl = disclosure?.iconUrl ?: ""
  )
