// Stand-in for the Outbrain SDK's response (com.outbrain.OBSDK.Entities.OBRecommendationsResponse).
package com.outbrain.OBSDK.Entities;

import java.util.ArrayList;

public interface OBRecommendationsResponse {
    ArrayList<OBRecommendation> getAll();
}
