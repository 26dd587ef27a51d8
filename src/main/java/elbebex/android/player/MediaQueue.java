/*
 * Keeps the ordered queue of media ids that playback walks through, with a cursor (currentIndex,
 * -1 before any item) that getNextMediaId and getPrevMediaId move and that the peek and has
 * methods read. Media objects, playlists and media-to-playlist links are kept in separate maps
 * filled by putMediaToMap and addPlaylist, so a queued id may have no Media. The methods hold a
 * ReentrantLock while touching the list and cursor, and adds, removes and clear fire
 * MEDIA_QUEUE_CHANGED after unlocking. setStartIndex picks where the first advance lands, and
 * repeat makes both ends wrap.
 */
package elbebex.android.player;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import elbebex.android.enums.EventType;
import elbebex.android.event.ErrorEvent;
import elbebex.android.event.EventDispatcher;
import elbebex.android.event.MediaQueueEvent;
import elbebex.android.model.Media;
import elbebex.android.model.Playlist;
import elbebex.android.util.Logger;

@Singleton
public class MediaQueue implements IMediaQueue {

    private static final String LOG_CODE = "MediaQueue";
    /**
     * Holds the queue order, where duplicates are allowed and the cursor indexes into this list.
     */
    private List<String> mediaIdList;
    /**
     * Only putMediaToMap fills this map, and queuing an id does not add its Media here.
     */
    private Map<String, Media> mediaMap;
    private Map<String, Playlist> playlistMap;
    /**
     * Maps a media id to the playlist that added it, and a later playlist with the same id
     * overwrites the entry.
     */
    private Map<String, String> mediaPlaylistMap;
    private int currentIndex;
    private EventDispatcher eventDispatcher;
    private ReentrantLock lock;
    private boolean repeat;
    /**
     * A one-shot start position used by getNextMediaId while the cursor is negative, then reset to
     * -1.
     */
    private int startIndex;
    private Logger logger;

    @Inject
    public MediaQueue(EventDispatcher eventDispatcher, Logger logger) {
        this.mediaIdList = new LinkedList<String>();
        this.mediaMap = new HashMap<String, Media>();
        this.playlistMap = new HashMap<String, Playlist>();
        this.mediaPlaylistMap = new HashMap<String, String>();
        this.currentIndex = -1;
        this.lock = new ReentrantLock();
        this.startIndex = -1;
        this.eventDispatcher = eventDispatcher;
        this.logger = logger;
    }

    @Override
    public void add(Media... mediaList) {
        try {
            lock.lock();
            for (Media media : mediaList) {
                mediaIdList.add(media.getId());
            }
        } finally {
            lock.unlock();
            // The event carries the new size, and appending never moves the cursor.
            eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_CHANGED, mediaIdList.size()));
        }
    }

    @Override
    public void add(String... mediaIds) {
        try {
            lock.lock();
            mediaIdList.addAll(Arrays.asList(mediaIds));
        } finally {
            lock.unlock();
            eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_CHANGED, mediaIdList.size()));
        }
    }

    @Override
    public void add(int queueIndex, String videoId) {
        try {
            lock.lock();
            // currentIndex is left unchanged, so an insert at or before it changes which id the
            // cursor names. An index outside 0..size throws from the list, but the finally block
            // still unlocks and fires the event.
            mediaIdList.add(queueIndex, videoId);
        } finally {
            lock.unlock();
            eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_CHANGED, mediaIdList.size()));
        }
    }

    @Override
    public void addPlaylist(Playlist playlist) {
        try {
            lock.lock();
            addPlaylistWithChildLists(playlist);
        } finally {
            lock.unlock();
            eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_CHANGED, mediaIdList.size()));
        }
    }

    /**
     * Adds a playlist's own media before recursing depth-first into its children, so a parent's
     * items come before its children's. Every playlist visited is registered in playlistMap, and
     * the caller already holds the lock.
     */
    private void addPlaylistWithChildLists(Playlist playlist) {
        this.playlistMap.put(playlist.getId(), playlist);
        if (playlist.getMediaList() != null) {
            for (Media media : playlist.getMediaList().toArray(new Media[0])) {
                this.mediaIdList.add(media.getId());
                this.mediaPlaylistMap.put(media.getId(), playlist.getId());
            }
        }
        if (playlist.getChildPlaylists() != null) {
            for (Playlist childPlaylist : playlist.getChildPlaylists()) {
                addPlaylistWithChildLists(childPlaylist);
            }
        }
    }

    @Override
    public void remove(String mediaId) {
        try {
            lock.lock();
            // Removes only the first occurrence. Removing at or before the cursor moves it back by one.
            int removedIndex = mediaIdList.indexOf(mediaId);
            if (removedIndex >= 0) {
                mediaIdList.remove(removedIndex);
                // With the cursor at 3, removing index 1 makes it 2, which still names the same
                // id. Removing index 3 also makes it 2, so the next advance yields the item that
                // followed the removed one.
                if (removedIndex <= currentIndex) {
                    currentIndex--;
                }
            }
        } finally {
            lock.unlock();
            eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_CHANGED, mediaIdList.size()));
        }
    }

    @Override
    public String getNextMediaId() {
        String result = "";

        try {
            lock.lock();
            // On the first advance after setStartIndex, the cursor jumps to startIndex if that is
            // inside the list and otherwise falls back to 0. An empty list leaves it at -1, and
            // startIndex is cleared in every case.
            if ((currentIndex < 0) && (startIndex >= 0)) {
                if (startIndex <= (mediaIdList.size() - 1)) {
                    currentIndex = startIndex;
                    result = mediaIdList.get(currentIndex);
                } else if (!mediaIdList.isEmpty()) {
                    currentIndex = 0;
                    result = mediaIdList.get(currentIndex);
                }
                startIndex = -1;
            } else if (currentIndex < (mediaIdList.size() - 1)) {
                currentIndex++;
                result = mediaIdList.get(currentIndex);
            } else if (repeat && !mediaIdList.isEmpty()) {
                currentIndex = 0;
                result = mediaIdList.get(currentIndex);
            }
        } finally {
            lock.unlock();

            // When an item was chosen, INDEX_CHANGED is fired with size, index and id. When
            // nothing was chosen and the cursor is on the last index, FINISHED is fired; on an
            // empty queue this also holds, because -1 equals size-1. Any other case fires ERROR.
            if (!result.isEmpty()) {
                eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_INDEX_CHANGED, mediaIdList.size(), currentIndex, result));
            } else if (currentIndex == (mediaIdList.size() - 1)) {
                eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_FINISHED, mediaIdList.size()));
            } else {
                eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, "Invalid media id found, media id : " + result));
            }
        }

        return result;
    }

    @Override
    public String peekNext() {
        // Makes the same choice as getNextMediaId but only reads, so neither currentIndex nor
        // startIndex changes and no event fires. An empty string means nothing comes next.
        String result = "";
        try {
            lock.lock();
            int curIndex = currentIndex;

            if ((curIndex < 0) && (startIndex >= 0)) {
                if (startIndex <= (mediaIdList.size()) - 1) {
                    result = mediaIdList.get(startIndex);
                } else if (!mediaIdList.isEmpty()) {
                    result = mediaIdList.get(0);
                }
            } else if (curIndex < (mediaIdList.size() - 1)) {
                result = mediaIdList.get(curIndex + 1);
            } else if (repeat && !mediaIdList.isEmpty()) {
                result = mediaIdList.get(0);
            }
        } finally {
            lock.unlock();
        }
        return result;
    }

    @Override
    public int getSize() {
        try {
            lock.lock();
            return mediaIdList.size();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        try {
            lock.lock();
            mediaIdList.clear();
            currentIndex = -1;
        } finally {
            lock.unlock();
            eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_CHANGED, mediaIdList.size()));
        }
    }

    @Override
    public String getPrevMediaId() {
        String result = "";
        try {
            lock.lock();
            // Steps back one item. At index 0 or before the start, repeat wraps to the last index,
            // and without repeat the cursor resets to -1 and an empty id is returned.
            if ((currentIndex > 0) && (mediaIdList.size() > 0)) {
                currentIndex--;
                result = mediaIdList.get(currentIndex);
            } else if (mediaIdList.size() > 0) {
                if (repeat) {
                    currentIndex = mediaIdList.size() - 1;
                    result = mediaIdList.get(currentIndex);
                } else {
                    currentIndex = -1;
                    result = "";
                }
            } else {
                currentIndex = -1;
            }
        } finally {
            lock.unlock();
            // There is no FINISHED case here, so any empty result fires ERROR.
            if (!result.isEmpty()) {
                eventDispatcher.fireEvent(new MediaQueueEvent(EventType.MEDIA_QUEUE_INDEX_CHANGED, mediaIdList.size(), currentIndex, result));
            } else {
                eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, "Invalid media id found, media id : " + result));
            }
        }
        return result;
    }

    @Override
    public int getCurrentIndex() {
        try {
            lock.lock();
            return currentIndex;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Media getMedia(String mediaId) {
        try {
            lock.lock();
            return mediaMap.get(mediaId);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void putMediaToMap(Media media) {
        try {
            lock.lock();
            mediaMap.put(media.getId(), media);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Media getCurrentMedia() {
        Media currentMedia = null;
        try {
            lock.lock();
            // The bounds check keeps a cursor of -1, or one past the end, from indexing the list.
            // The method also returns null when the id has no entry in mediaMap.
            if (currentIndex >= 0 && mediaIdList.size() > currentIndex) {
                currentMedia = mediaMap.get(mediaIdList.get(currentIndex));
            }
        } finally {
            lock.unlock();
        }
        return currentMedia;
    }

    @Override
    public String getCurrentMediaId() {
        String currentMediaId = "";
        try {
            lock.lock();
            if (currentIndex >= 0 && mediaIdList.size() > currentIndex) {
                currentMediaId = mediaIdList.get(currentIndex);
            }
        } finally {
            lock.unlock();
        }
        return currentMediaId;
    }

    @Override
    public Playlist getPlaylistForMedia(String mediaId) {
        Playlist playlist = null;

        try {
            lock.lock();
            String playlistId = mediaPlaylistMap.get(mediaId);
            if (playlistId != null) {
                playlist = playlistMap.get(playlistId);
            }
        } finally {
            lock.unlock();
        }

        return playlist;
    }

    @Override
    public boolean isFirstMediaOfPlaylist(String mediaId) {
        Playlist playlist = getPlaylistForMedia(mediaId);
        if (playlist != null) {
            // Compares against the first media of the playlist the id was last mapped to, and ids
            // not added through a playlist give false.
            return playlist.getMediaList().get(0).getId().equals(mediaId);
        }
        return false;
    }

    @Override
    public boolean hasNext() {
        try {
            lock.lock();
            // With repeat on, any non-empty queue has a next item. Otherwise an item must exist
            // after the cursor: with size 3, a cursor of 1 gives true and a cursor of 2 gives
            // false.
            if (!mediaIdList.isEmpty() && ((repeat) || (mediaIdList.size() > currentIndex + 1))) {
                return true;
            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    @Override
    public boolean hasPrevious() {
        try {
            lock.lock();
            // Repeat makes any non-empty queue report a previous item, and otherwise the cursor
            // must be past index 0.
            if (!mediaIdList.isEmpty() && ((repeat) || (currentIndex > 0))) {
                return true;
            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    @Override
    public boolean isRepeat() {
        return repeat;
    }

    @Override
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /**
     * Shuffles the Media List and then rotates it so that the current media is at the start of the list
     */
    @Override
    public void shuffle() {
        try {
            lock.lock();

            if (currentIndex >= 0 && currentIndex < mediaIdList.size()) {
                // check if currentIndex is valid
                String curId = mediaIdList.get(currentIndex);
                // The current id is saved before shuffling so it can be found again, and with
                // duplicates the rotation stops at the first copy.
                Collections.shuffle(mediaIdList);

                String firstId;
                do {
                    // keep moving the first id to last until it equals the current id
                    firstId = mediaIdList.get(0);
                    if (firstId.equals(curId)) {
                        break;
                    }
                    mediaIdList.remove(0);
                    mediaIdList.add(firstId);
                } while (firstId != curId);

                // Rotation has brought the current item to index 0, so the cursor follows it and
                // the remaining items play in shuffled order.
                currentIndex = 0;
            } else if (mediaIdList != null && mediaIdList.size() > 0) {
                // if currentIndex is invalid
                Collections.shuffle(mediaIdList);
                // With the cursor at -1, the next getNextMediaId returns the new first item, or
                // the startIndex item if one is set.
                currentIndex = -1;
            }
        } finally {
            lock.unlock();
            // A shuffle fires no MEDIA_QUEUE_CHANGED event, only this debug log of the new order.
            logger.debug(LOG_CODE, "Media Queue Shuffled. {0}", mediaIdList);
        }
    }

    @Override
    public void setStartIndex(int startIndex) {
        // Read only while the cursor is negative, so it affects the first advance after the cursor
        // is back at -1, for example after clear.
        this.startIndex = startIndex;
    }

    @Override
    public int getQueueIndexForMedia(String mediaId) {
        try {
            lock.lock();
            // Returns -1 when the id is not queued, and the first position when it appears more
            // than once.
            return mediaIdList != null ? mediaIdList.indexOf(mediaId) : -1;
        } finally {
            lock.unlock();
        }
    }
}
