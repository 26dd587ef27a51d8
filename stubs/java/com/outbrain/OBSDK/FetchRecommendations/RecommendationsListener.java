// Stand-in for the Outbrain SDK's callback (com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener).
package com.outbrain.OBSDK.FetchRecommendations;

import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;

/**
 * The stub Outbrain.fetchRecommendations only ever calls the failure method.
 */
public interface RecommendationsListener {
    void onOutbrainRecommendationsSuccess(OBRecommendationsResponse response);

    void onOutbrainRecommendationsFailure(Exception exception);
}
