// Stand-in for ExoPlayer's cast extension converter (com.google.android.exoplayer2.ext.cast.MediaItemConverter; the
// extension is not served): turns ExoPlayer media items into cast queue items and back.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaQueueItem;

public interface MediaItemConverter {
    MediaItem toMediaItem(MediaQueueItem mediaQueueItem);

    MediaQueueItem toMediaQueueItem(MediaItem mediaItem);
}
