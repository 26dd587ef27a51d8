// Stand-in for the GfK-style site-measurement agent (S2SAgent), an audience-measurement service that can't be had
// here: impressions are counted and go nowhere, since no measurement server is reached.
package com.cyvinex.s2s.s2sagent;

import android.content.Context;
import java.util.Map;

public class S2SAgent {
    private final String configUrl;
    private final String mediaId;
    private int impressions;

    public S2SAgent(String configUrl, String mediaId, Context context) {
        this.configUrl = configUrl;
        this.mediaId = mediaId;
    }

    public void impression(String contentId, Map<String, ?> customParams) {
        impressions++;
    }
}
