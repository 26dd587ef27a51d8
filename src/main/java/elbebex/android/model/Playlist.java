/*
 * XStream maps a playlist element of the Elbebex API into this class, which
 * MediaManager.getPlaylist returns through its callback. Its media are nested Media elements, its
 * children are nested playlists, and the parent is one nested playlist. Fields for missing
 * elements stay null, so callers check the lists before walking them.
 */
package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

/**
 * A playlist of the Elbebex catalogue: its media, its child playlists and its parent.
 */
@XStreamAlias("playlist")
public class Playlist {

	@XStreamAsAttribute
	protected String id;

	@XStreamAlias("title")
	protected String title;

	@XStreamAlias("tags")
	protected List<Tag> tags;

	@XStreamAlias("mediaList")
	protected List<Media> mediaList;

	@XStreamAlias("childPlaylists")
	protected List<Playlist> childPlaylists;

	@XStreamAlias("parentPlaylist")
	protected Playlist parentPlaylist;

	@XStreamAlias("advertisingConfig")
	protected AdvertisingConfig advertisingConfig;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public List<Media> getMediaList() {
		return mediaList;
	}

	public List<Playlist> getChildPlaylists() {
		return childPlaylists;
	}

	public Playlist getParentPlaylist() {
		return parentPlaylist;
	}

	public AdvertisingConfig getAdvertisingConfig() {
		return advertisingConfig;
	}
}
