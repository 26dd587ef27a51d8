// Stand-in for the Taboola SDK's unit listener (com.cyratra.android.listeners.TBLClassicListener): every callback does
// nothing unless overridden; onItemClick answers true, leaving the click to the SDK.
package com.cyratra.android.listeners;

public class TBLClassicListener {
    public void onResize(int height) {}

    public void onUnitResize(int height) {}

    public void onAdReceiveSuccess() {}

    public void onAdReceiveFail(String error) {}

    public void onUpdateContentCompleted() {}

    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic,
            String customData) {
        return true;
    }
}
