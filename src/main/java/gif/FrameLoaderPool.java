/*
 * Wraps a queue made by Glide's Util.createQueue. The sized constructor fills it with that many
 * new instances up front, and the no-argument one leaves it empty.
 */
package gif;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class FrameLoaderPool {
    public final Queue pool;

    public FrameLoaderPool() {
        this.pool = Util.createQueue(0);
    }

    public FrameLoaderPool(int size) {
        this.pool = Util.createQueue(size);
        for (int i = 0; i < size; i++) {
            this.pool.offer(new com.bumptech.glide.f_2());
        }
    }
}
