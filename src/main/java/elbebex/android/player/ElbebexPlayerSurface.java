/*
 * Provides the SurfaceView that a VideoView's player draws on, and sizes itself to the video's
 * aspect ratio. Calling init registers the holder callback. The callback records whether the
 * surface exists and its size, opens the video on creation, reattaches the display and resumes
 * playback on change, and releases the player on destruction. Playback starts only once both the
 * surface and the prepared player are ready.
 */
package elbebex.android.player;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ElbebexPlayerSurface extends SurfaceView implements IVideoPlayerContainer<VideoView> {

    /**
     * These are the video dimensions reported by the player, and zero means unknown, in which case
     * onMeasure keeps the default size.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Holds the last size reported by surfaceChanged, which mediaPlayerPrepared compares with the
     * video size.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    private VideoView videoView;
    protected boolean surfaceCreated;

    public ElbebexPlayerSurface(Context context) {
        super(context);
    }

    @Override
    public void init() {
        videoWidth = 0;
        videoHeight = 0;
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so touch and trackball events are not consumed here.
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 ) {

            // Compares aspect ratios by cross-multiplying instead of dividing. For a 1920x1080
            // video in 1000x1000 space, 1920*1000 > 1080*1000, so height becomes 1080*1000/1920 =
            // 562 and the view measures 1000x562.
            if ( videoWidth * height  > videoHeight * width  ) {
                height = videoHeight * width / videoWidth;
            } else if ( videoWidth * height  < videoHeight * width ) {
                width = videoWidth * height / videoHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void videoSizeChanged(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (this.videoWidth != 0 && this.videoHeight != 0) {
            getHolder().setFixedSize(this.videoWidth, this.videoHeight);
            requestLayout();
        }
    }

    @Override
    public void mediaPlayerPrepared(VideoPlayer videoPlayer, int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (this.videoWidth != 0 && this.videoHeight != 0) {
            getHolder().setFixedSize(this.videoWidth, this.videoHeight);

            // Playback waits unless the surface already has the fixed size, and otherwise the
            // surfaceChanged call that follows setFixedSize attaches the display and starts it.
            if (surfaceWidth == this.videoWidth && surfaceHeight == this.videoHeight) {
                videoPlayer.setDisplay(this.getHolder());
                videoView.startPlayback();
            }
        } else {
            // When the size is unknown there is no resize to wait for, so the display is attached
            // and playback starts right away.
            videoPlayer.setDisplay(this.getHolder());
            videoView.startPlayback();
        }
    }

    @Override
    public boolean isInitialised() {
        return surfaceCreated;
    }

    @Override
    public void setPlayer(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    public VideoView getPlayer() {
        return videoView;
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.i("VideoView", "surface created");
            surfaceCreated = true;
            // A video marked as in the background is not opened when the surface appears.
            if (videoView != null && !videoView.isInBackground()) {
                videoView.openVideo();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (videoView != null) {
                surfaceWidth = w;
                surfaceHeight = h;

                VideoPlayer player = videoView.getCurrentPlayer();
                if (player != null) {
                    // Applies a pending seek position before playback resumes on the new surface.
                    int seekTo = videoView.getSeekWhenPrepared();
                    if (seekTo != 0) {
                        videoView.seekTo(seekTo);
                    }
                    player.setDisplay(ElbebexPlayerSurface.this.getHolder());
                    videoView.startPlayback();
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (videoView != null) {
                VideoPlayer player = videoView.getCurrentPlayer();
                if (player != null) {
                    // Releases the player because the surface it was drawing on no longer exists.
                    player.resetAndRelease();
                }
            }
        }
    };
}
