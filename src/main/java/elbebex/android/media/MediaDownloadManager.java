package elbebex.android.media;

import com.google.inject.Singleton;

/** Downloads of media for playback offline; the app starts none. */
@Singleton
public class MediaDownloadManager {
}
