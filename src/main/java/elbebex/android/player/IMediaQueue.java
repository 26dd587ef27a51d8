/*
 * Declares the play queue contract: navigating current, next and previous media ids, looking up
 * media and their playlists, editing queue contents, shuffle, start index and repeat mode.
 */
package elbebex.android.player;

import com.google.inject.ImplementedBy;

import elbebex.android.model.Media;
import elbebex.android.model.Playlist;

/**
 * Guice binds injections of this interface to MediaQueue unless an explicit binding overrides it.
 */
@ImplementedBy(value=MediaQueue.class)
public interface IMediaQueue {

	Media getCurrentMedia();
	
	String getCurrentMediaId();
	
	String getNextMediaId();
	
	String getPrevMediaId();
	
	Media getMedia(String mediaId);
	
	String peekNext();
	
	int getSize();

	boolean hasNext();

	boolean hasPrevious();

	void shuffle();

	void setStartIndex(int startIndex);
	
	boolean isFirstMediaOfPlaylist(String mediaId);
	
	void addPlaylist(Playlist playlist);
	
	void putMediaToMap(Media media);

	Playlist getPlaylistForMedia(String mediaId);

	void remove(String mediaId);

	void clear();

	int getCurrentIndex();

	void add(String... mediaIds);
	
	void add(Media... media);
	
	void add(int index, String mediaId);

	int getQueueIndexForMedia(String mediaId);

	void setRepeat(boolean repeat);
	
	boolean isRepeat();
	
}
