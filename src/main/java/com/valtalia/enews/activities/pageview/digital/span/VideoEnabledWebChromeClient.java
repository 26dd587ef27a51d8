/*
 * Moves HTML5 video into a fullscreen container. onShowCustomView hides the normal content view
 * and adds the video frame to activityVideoContainer, and onHideCustomView reverses this.
 * videoFullscreen, customViewContainer and customViewCallback are set together on show and cleared
 * together on hide. A back press, the end of a video and a player error all lead to
 * onHideCustomView. toggledFullscreenCallback hears about each switch.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public View activityNonVideoView;
    public ViewGroup activityVideoContainer;
    public View videoLoadingProgressView;
    public DigitalWebView webView;

    /**
     * True from a handled onShowCustomView until onHideCustomView. This one flag decides whether a
     * back press or a hide request does anything.
     */
    public boolean videoFullscreen;
    public FrameLayout customViewContainer;
    public CustomViewCallback customViewCallback;
    public ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoContainer) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoContainer = activityVideoContainer;
        this.videoLoadingProgressView = null;
        this.webView = null;
        this.videoFullscreen = false;
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only FrameLayout views are handled. Any other view leaves the state non-fullscreen, and
        // its callback is not stored.
        if (view instanceof FrameLayout) {
            // A video wants to be shown
            FrameLayout frameLayout = (FrameLayout) view;
            View focusedChild = frameLayout.getFocusedChild();

            // Save video related variables
            this.videoFullscreen = true;
            this.customViewContainer = frameLayout;
            this.customViewCallback = callback;

            // Hide the non-video view, add the video view, and show it
            activityNonVideoView.setVisibility(View.INVISIBLE);
            activityVideoContainer.addView(customViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Player listeners are attached only when the focused child is a VideoView. Otherwise,
            // the end of the video does not leave fullscreen on its own.
            if (focusedChild instanceof VideoView) {
                // Handle android.widget.VideoView
                VideoView videoView = (VideoView) focusedChild;

                // Handle HTML5 video ended
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            }

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The progress view is made visible each time WebView asks for it, and onPrepared hides it
        // again.
        if (videoLoadingProgressView != null) {
            videoLoadingProgressView.setVisibility(View.VISIBLE);
            return videoLoadingProgressView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    /**
     * Leaves the fullscreen video if one is shown.
     *
     * @return true if the back press was handled here, false if the caller should handle it.
     */
    public boolean onBackPressed() {
        if (videoFullscreen) {
            onHideCustomView();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Video completed so return to non-video state
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        // Returning false lets the player go on to call onCompletion, which leaves fullscreen.
        return false;
    }

    @Override
    public void onHideCustomView() {
        // A no-op when not fullscreen, so a completion followed by a back press runs the teardown
        // once.
        if (videoFullscreen) {
            // Hide the video view, remove it, and show the non-video view
            activityVideoContainer.removeView(customViewContainer);
            activityNonVideoView.setVisibility(View.VISIBLE);

            // Call back unless the callback belongs to the chromium WebView
            if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
                customViewCallback.onCustomViewHidden();
            }

            // Reset video related variables
            videoFullscreen = false;
            customViewContainer = null;
            customViewCallback = null;

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(false);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (videoLoadingProgressView != null) {
            videoLoadingProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves both container views null. They must be assigned through the public fields before a
     * video is shown.
     */
    public VideoEnabledWebChromeClient() {
    }

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoContainer, View videoLoadingProgressView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoContainer = activityVideoContainer;
        this.videoLoadingProgressView = videoLoadingProgressView;
        this.webView = null;
        this.videoFullscreen = false;
    }

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoContainer, View videoLoadingProgressView, DigitalWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoContainer = activityVideoContainer;
        this.videoLoadingProgressView = videoLoadingProgressView;
        this.webView = webView;
        this.videoFullscreen = false;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }
}
