package sg.com.selsadex.appbt.views.details.outbrain

import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import com.outbrain.OBSDK.Outbrain
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Starts one Outbrain fetch for each subscriber; OutbrainRecommendationsListener ends the Single.
 */
internal class OutbrainFetchSingleSubscriber(
    private val request: OBRequest,
    private val parser: OutbrainModelParser
) : SingleOnSubscribe<List<OutbrainRecommended>> {

    override fun subscribe(emitter: SingleEmitter<List<OutbrainRecommended>>) {
        Outbrain.fetchRecommendations(request, OutbrainRecommendationsListener(emitter, parser))
    }
}
