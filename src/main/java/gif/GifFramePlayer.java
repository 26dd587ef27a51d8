/*
 * Plays a GIF by decoding one frame at a time through Glide and showing each frame when it is due.
 * loadNextFrame advances the decoder and starts a bitmap request into a FrameTarget. That target
 * posts to the main-thread handler at the frame's due time, and the handler calls
 * handleLoadedFrame. handleLoadedFrame makes the frame current, notifies callbacks, has the old
 * frame cleared and calls loadNextFrame again. The flags running, loading, recycled and
 * restartFromFirstFrame gate each step of this loop.
 */
package gif;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifFrameLoader$FrameCallback;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class GifFramePlayer {

    /**
     * Callbacks are notified from the last added to the first each time a frame becomes current.
     */
    public final ArrayList frameCallbacks;
    public final RequestManager requestManager;
    /**
     * The handler is bound to the main looper, so delivered frames and target clearing are handled
     * on the main thread.
     */
    public final Handler handler;
    public final BitmapPool bitmapPool;
    public final GifDecoder decoder;
    public boolean recycled;
    public boolean loading;
    public boolean running;
    public boolean restartFromFirstFrame;
    public RequestBuilder requestBuilder;

    public FrameTarget currentFrame;
    /**
     * Holds a frame that arrived while playback was stopped. The next loadNextFrame shows it
     * instead of decoding a new one.
     */
    public FrameTarget pendingTarget;
    public FrameTarget nextTarget;

    public Transformation transformation;
    /**
     * Holds the frame given to updateTransformation until a decoded frame replaces it, at which
     * point it goes back to the bitmap pool.
     */
    public Bitmap spareBitmap;
    public int frameByteSize;
    public int width;
    public int height;

    public GifFramePlayer(Glide glide,
                          GifDecoder gifDecoder,
                          int targetWidth,
                          int targetHeight,
                          Transformation transformation,
                          Bitmap firstFrame) {

        BitmapPool bitmapPool = glide.getBitmapPool();
        RequestManager requestManager = Glide.with(glide.getContext());
        // Frame requests skip the disk and memory caches, use the animation pool and decode at the
        // target size.
        RequestBuilder requestBuilderNew = Glide.with(glide.getContext()).asBitmap().apply(
                ((RequestOptions)
                        ((RequestOptions)
                        ((RequestOptions)
                                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).useAnimationPool(true)).skipMemoryCache(true))
                        .override(targetWidth, targetHeight)));

        this.frameCallbacks = new ArrayList();
        this.requestManager = requestManager;
        this.handler = new Handler(Looper.getMainLooper(), new FrameMessageHandler(this, 0));
        this.bitmapPool = bitmapPool;
        // This must be set before updateTransformation runs, because that method applies the
        // transform to this builder.
        this.requestBuilder = requestBuilderNew;
        this.decoder = gifDecoder;
        this.updateTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {

        if (!this.running) {
            return;
        }

        if (this.loading) {
            return;
        }

        boolean restartFullAnim = this.restartFromFirstFrame;
        if (restartFullAnim) {
            // A restart is allowed only with no held frame. Preconditions throws otherwise.
            Preconditions.checkArgument(this.pendingTarget == null,
                    "Pending target must be null when starting from the first frame");
            this.decoder.resetFrameIndex();
            this.restartFromFirstFrame = false;
        }

        FrameTarget pendingTarget = this.pendingTarget;
        if (pendingTarget != null) {
            this.pendingTarget = null;
            this.handleLoadedFrame(pendingTarget);
        } else {
            this.loading = true;
            int delay = this.decoder.getNextDelay();
            // Example: a 100 ms delay read at uptime 5000 gives a targetTime of 5100, when the
            // target's message reaches handleLoadedFrame.
            long targetTime = SystemClock.uptimeMillis() + (long)delay;
            GifDecoder gifDecoder = this.decoder;
            // The delay is read before advance, and the new target records the index the decoder
            // has just moved to.
            gifDecoder.advance();

            FrameTarget frameTarget = new FrameTarget(this.handler, this.decoder.getCurrentFrameIndex(), targetTime);
            // A random signature gives every request a distinct key, so Glide never treats two
            // frame requests on the same decoder as the same load.
            RequestBuilder requestBuilder =
                    this.requestBuilder.apply(RequestOptions.signatureOf(new ObjectKey(Math.random()))).load_2(gifDecoder);
            nextTarget = frameTarget;
            requestBuilder.into(frameTarget);
        }
    }

    public final void handleLoadedFrame(FrameTarget frameTarget) {

        // Cleared first so that the loadNextFrame call at the end can start another request.
        this.loading = false;
        // 2: clear the target through the handler
        int what;

        // A recycled player discards the frame and does not load another, which ends the loop.
        if (this.recycled) {
            what = 2;
            Message msg = this.handler.obtainMessage(what, frameTarget);
            msg.sendToTarget();
            return;
        }

        // While stopped, the frame is held for later, unless a restart is due. In that case it is
        // discarded, because the decoder will be reset.
        if (!this.running) {
            if (this.restartFromFirstFrame) {
                what = 2;
                Message msg = this.handler.obtainMessage(what, frameTarget);
                msg.sendToTarget();
            } else {
                this.pendingTarget = frameTarget;
            }
            return;
        }

        // If the load was cleared before use, currentFrame is null. The frame is skipped, but
        // loading still continues.
        if (frameTarget.currentFrame != null) {
            Bitmap spareBitmap = this.spareBitmap;
            if (spareBitmap != null) {
                bitmapPool.put(spareBitmap);
                this.spareBitmap = null;
            }

            FrameTarget current = this.currentFrame;
            this.currentFrame = frameTarget;

            ArrayList list = this.frameCallbacks;
            for (int i = list.size() - 1; i >= 0; i += -1) {
                ((GifFrameLoader$FrameCallback)list.get(i)).onFrameReady();
            }

            // The replaced frame is cleared by message only after the callbacks have switched to
            // the new one.
            if (current != null) {
                what = 2;
                Message msg = this.handler.obtainMessage(what, current);
                msg.sendToTarget();
            }
        }

        this.loadNextFrame();
    }

    public final void updateTransformation(Transformation transformation, Bitmap currentFrame) {
        // Preconditions throws if the transformation or the frame is null.
        this.transformation = Preconditions.<Transformation>checkNotNull(transformation);
        this.spareBitmap = Preconditions.<Bitmap>checkNotNull(currentFrame);
        this.requestBuilder =
                requestBuilder.apply(new RequestOptions().transform(transformation));

        // The byte size and dimensions are all taken from the frame passed in.
        this.frameByteSize = Util.getBitmapByteSize(currentFrame);
        this.width = currentFrame.getWidth();
        this.height = currentFrame.getHeight();
    }

}
