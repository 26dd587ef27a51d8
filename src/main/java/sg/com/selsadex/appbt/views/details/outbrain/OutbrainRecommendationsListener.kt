/*
 * Bridges the SDK's recommendations callback to an RxJava Single: a failure is passed on as the
 * Single's error, and a successful response is first parsed into the feed list, headers included,
 * then emitted as the Single's value.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener
import io.reactivex.SingleEmitter

internal class OutbrainRecommendationsListener(
    private val emitter: SingleEmitter<List<OutbrainRecommended>>,
    private val parser: OutbrainModelParser) : RecommendationsListener {

    override fun onOutbrainRecommendationsFailure(exception: Exception) {
        emitter.onError(exception)
    }

    override fun onOutbrainRecommendationsSuccess(recommendations: OBRecommendationsResponse) {
        this.parser.toOutbrainRecommendations(recommendations).also { recommended ->
            this.emitter.onSuccess(recommended)
        }
    }
}
