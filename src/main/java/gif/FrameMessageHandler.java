/*
 * Handler callback whose behaviour depends on index, with owner cast to match. Index 0 serves
 * GifFramePlayer. Message 1 hands a loaded FrameTarget to handleLoadedFrame, and message 2 clears
 * a target through the player's request manager. Any other index treats owner as RemitDatabase.
 * There, what 0 only passes g to LockSupport.unpark and nulls it. A non-zero what is stored in f,
 * passed to c and added to e.
 */
package gif;

import android.os.Handler;
import android.os.Message;

import com.liulishuo.filedownloader.database.RemitDatabase;

import java.util.concurrent.locks.LockSupport;

public final class FrameMessageHandler implements Handler.Callback {
    public final int index;
    public final Object owner;

    public FrameMessageHandler(Object $this, int index) {
        this.index = index;
        this.owner = $this;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (this.index) {
            case 0:
                int what = msg.what;
                GifFramePlayer framePlayer = (GifFramePlayer) this.owner;
                if (what == 1) {
                    FrameTarget frameTarget = (FrameTarget) msg.obj;
                    framePlayer.handleLoadedFrame(frameTarget);
                } else {
                    if (what == 2) {
                        FrameTarget frameTarget = (FrameTarget) msg.obj;
                        framePlayer.requestManager.clear(frameTarget);
                    }
                    // Code 2 is cleared but still reported as unhandled, as is every code other
                    // than 1.
                    handled = false;
                }
                return handled;
            default:
                int id = msg.what;
                if (id == 0) {
                    if (((RemitDatabase) this.owner).g != null) {
                        RemitDatabase remitDatabase = (RemitDatabase) this.owner;
                        LockSupport.unpark(remitDatabase.g);
                        ((RemitDatabase) this.owner).g = null;
                    }
                    break;
                } else {
                    // The finally block runs even if c throws and also after the break inside try.
                    // So f always returns to 0, and g is unparked and nulled whenever it is set.
                    try {
                        ((RemitDatabase) this.owner).f.set(id);
                        ((RemitDatabase) this.owner).c(id);
                        ((RemitDatabase) this.owner).e.add(Integer.valueOf(id));
                        break;
                    } finally {
                        ((RemitDatabase) this.owner).f.set(0);
                        if (((RemitDatabase) this.owner).g != null) {
                            RemitDatabase remitDatabase = (RemitDatabase) this.owner;
                            LockSupport.unpark(remitDatabase.g);
                            ((RemitDatabase) this.owner).g = null;
                        }
                    }
                }
        }
        // Every index other than 0 reaches this line, so that branch always returns false.
        return false;
    }
}
