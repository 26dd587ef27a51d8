// Stand-in for the Prebid Mobile SDK's MRAID script runner (org.prebid.mobile.rendering.views.webview.mraid.JsExecutor):
// no MRAID creative is loaded, so there is no script to tell of a volume change.
package org.prebid.mobile.rendering.views.webview.mraid;

public class JsExecutor {
    public void executeAudioVolumeChange(Float volume) {
    }
}
