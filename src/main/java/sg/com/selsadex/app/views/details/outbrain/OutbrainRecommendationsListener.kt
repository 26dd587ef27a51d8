/*
 * Bridges Outbrain's recommendation callback to an RxJava Single. A failure is passed on as the
 * Single's error, and a success is parsed into display rows and emitted as its value.
 */
package sg.com.selsadex.app.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener
import io.reactivex.SingleEmitter

class OutbrainRecommendationsListener(
    private val emitter : SingleEmitter<List<OutbrainRecommended>>,
    private val parser: OutbrainModelParser
) : RecommendationsListener {

    override fun onOutbrainRecommendationsFailure(exception: Exception) {
        emitter.onError(exception)
    }

    override fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse) {
        // A response with no recommendations still succeeds and emits an empty list.
        val outbrainRecommended = parser.toOutbrainRecommendations(recommendations)
        emitter.onSuccess(outbrainRecommended)
    }
}
