/*
 * Turns a recommendations response into the flat list that the feed adapter shows. Free
 * recommendations come first under their header, then paid ones under a second, web-articles
 * header. Both headers are added even when a group is empty, and each group keeps the response's
 * order. For example, paid A, free B, free C gives: header, B, C, web header, A.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import android.content.Context
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import sg.com.selsadex.appbt.R

class OutbrainModelParser(private val context: Context) {
    fun toOutbrainRecommendations(recommendations: OBRecommendationsResponse): ArrayList<OutbrainRecommended> {
        val outbrainRecommended = arrayListOf<OutbrainRecommended>()

        recommendations.all.also {
            // An empty response yields an empty list with no headers at all.
            if (it.isNotEmpty()) {
                recommendations.all
                    .map { recommendation -> recommendation.toOutbrainRecommended() }
                    .partition { recommended -> !recommended.isPaid }
                    .also { pair ->
                        outbrainRecommended += OutbrainRecommended(
                            context.getString(R.string.outbrain_articles_header),
                            type = OBCardType.HEADER
                        )

                        outbrainRecommended += pair.first

                        outbrainRecommended += OutbrainRecommended(
                            context.getString(R.string.outbrain_web_articles_header),
                            type = OBCardType.HEADER
                        )

                        outbrainRecommended += pair.second
                    }
            }
        }
        return outbrainRecommended
    }
}
