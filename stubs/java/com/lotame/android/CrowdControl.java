// Stand-in for the Lotame data-collection SDK (com.lotame.android.CrowdControl), an analytics service: it collects the
// behaviours that are added and bcpAsync drops them, since no Lotame server is reached; there is no audience profile.
package com.lotame.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CrowdControl {
    public enum Protocol { HTTP, HTTPS }

    private final int clientId;
    private final List<String[]> behaviors = new ArrayList<>();
    private boolean initialized;

    public CrowdControl(Context context, int clientId, Protocol protocol) {
        this.clientId = clientId;
        initialized = true;
    }

    public void startSession() {
        behaviors.clear();
    }

    public void add(String type, String value) {
        behaviors.add(new String[] {type, value});
    }

    public boolean isInitialized() { return initialized; }

    public void bcpAsync() {
        behaviors.clear();
    }

    /** No audience server is reached, so there is no profile: always null. */
    public String getAudienceJSON(long timeout, TimeUnit unit) { return null; }
}
