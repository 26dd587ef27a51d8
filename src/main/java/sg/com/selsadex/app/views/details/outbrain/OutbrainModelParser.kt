/*
 * Turns an Outbrain response into the flat row list the feed displays. Each recommendation is
 * mapped to a row, and the rows are split by their paid flag. Free items come first, after the
 * articles header, and paid items follow the web articles header.
 */
package sg.com.selsadex.app.views.details.outbrain

import android.content.Context
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.appbt.views.details.outbrain.OBCardType

class OutbrainModelParser(private val context: Context, private val clock: Clock) {
    fun toOutbrainRecommendations(recommendations: OBRecommendationsResponse): ArrayList<OutbrainRecommended> {
        val outbrainRecommended = ArrayList<OutbrainRecommended>()
        // An empty response gives an empty list with no header rows at all.
        if (recommendations.all.isNotEmpty()) {
            val obRecommended = recommendations.all.map { it.toOutbrainRecommended(clock) }
            val paidRecommended = ArrayList<OutbrainRecommended>()
            val freeRecommended = ArrayList<OutbrainRecommended>()
            // Each group keeps the order the rows had in the response.
            obRecommended.forEach {
                if (!it.isPaid) freeRecommended.add(it)
                else paidRecommended.add(it)
            }
            // For a response of paid A, free B and free C, the result is the articles header, B,
            // C, the web articles header, then A. Both headers are added even when one group is
            // empty.
            outbrainRecommended.add(
                OutbrainRecommended(
                    header = context.getString(R.string.outbrain_articles_header),
                    type = OBCardType.HEADER
                )
            )
            outbrainRecommended.addAll(freeRecommended)
            outbrainRecommended.add(
                OutbrainRecommended(
                    header = context.getString(R.string.outbrain_web_articles_header),
                    type = OBCardType.HEADER
                )
            )
            outbrainRecommended.addAll(paidRecommended)
        }
        return outbrainRecommended
    }
}
