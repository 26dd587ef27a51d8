/*
 * Glide target for one decoded GIF frame. When the bitmap is ready, it keeps it and posts message
 * 1, carrying itself, to its handler at targetTime. targetTime is an uptime-based timestamp, which
 * is what sendMessageAtTime expects. When the load is cleared it drops the bitmap, so a later
 * reader sees null.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class FrameTarget extends CustomTarget {

    public final Handler handler;
    public final int frameIndex;
    public final long targetTime;
    public Bitmap currentFrame;

    public FrameTarget(Handler handler, int frameIndex, long targetTime) {
        this.handler = handler;
        this.frameIndex = frameIndex;
        this.targetTime = targetTime;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.currentFrame = null;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        this.currentFrame = (Bitmap) resource;
        Handler handler = this.handler;
        // 1: frame is ready, delivered at the frame's due time
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTime);
    }
}
