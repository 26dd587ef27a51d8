// Stand-in for the LiveRail VPAID ad view (com.liverail.library.AdView), an ad service that no longer exists: an empty
// view whose initAd finds no ad and fires AdError on the main thread; startAd has nothing to play.
package com.liverail.library;

import android.content.Context;
import android.widget.FrameLayout;
import com.liverail.library.events.VPAIDEvent;
import com.liverail.library.events.VPAIDEventListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdView extends FrameLayout {
    private final Map<String, List<VPAIDEventListener>> listeners = new HashMap<>();

    public AdView(Context context) { super(context); }

    public void addEventListener(String type, VPAIDEventListener listener) {
        List<VPAIDEventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
    }

    public void removeEventListener(String type, VPAIDEventListener listener) {
        List<VPAIDEventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void initAd(Map<String, String> parameters) {
        post(() -> {
            List<VPAIDEventListener> list = listeners.get("AdError");
            for (VPAIDEventListener listener : list == null ? new ArrayList<VPAIDEventListener>() : list) {
                listener.onEvent(new VPAIDEvent("AdError"));
            }
        });
    }

    public void startAd() {
    }
}
