/*
 * Singleton shared by every caller, so the maxBitrate set once applies to all later stream
 * choices. Media is fetched on the calling thread, and failures propagate. Playlists are fetched
 * on an AsyncCallbackTask, where a failure becomes a null result. Both paths send a GET to an API
 * resource with an id parameter and parse the reply with the parser qualified by
 * ElbebexXmlContext.
 */
package elbebex.android.media;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import elbebex.android.annotations.ElbebexXmlContext;
import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.exception.ElbebexPlayerException;
import elbebex.android.http.ElbebexHttpRequester;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.MediaStream;
import elbebex.android.model.Playlist;
import elbebex.android.model.Tag;
import elbebex.android.util.AsyncCallbackTask;
import elbebex.android.util.ICallback;
import elbebex.android.xml.XmlParser;

/**
 * Loads media and playlists from the Elbebex API and picks the stream of a media that the player
 * plays: the one with the highest bitrate up to the maximum set, else the lowest.
 */
@Singleton
public class MediaManager {

	private ElbebexHttpRequester httpRequester;
	private XmlParser xmlParser;
	/**
	 * Starts at Integer.MAX_VALUE, so every stream qualifies until setMaxBitrate lowers it; it is
	 * compared with the streams' long bitrates.
	 */
	private int maxBitrate = Integer.MAX_VALUE;

	@Inject
	public MediaManager(ElbebexHttpRequester httpRequester, @ElbebexXmlContext XmlParser xmlParser) {
		this.httpRequester = httpRequester;
		this.xmlParser = xmlParser;
	}

	public Media getMedia(String mediaId, String encodingName) throws ElbebexHTTPException {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("id", mediaId);
		// The encoding parameter is omitted when null, so the request then carries only the id.
		if (encodingName != null) {
			parameters.put("encoding", encodingName);
		}
		return (Media) xmlParser.fromXml(httpRequester.httpGet("media", parameters));
	}

	public void getPlaylist(final String playlistId, ICallback<Playlist> callback) throws ElbebexPlayerException {
		// Checked before the task starts, so the caller gets the exception at once instead of
		// through the callback.
		if (playlistId == null) {
			throw new ElbebexPlayerException("No playlist id");
		}
		new AsyncCallbackTask<Playlist>(callback) {
			@Override
			protected Playlist doInBackground(Void... params) {
				Map<String, String> parameters = new HashMap<String, String>();
				parameters.put("id", playlistId);
				try {
					return (Playlist) xmlParser.fromXml(httpRequester.httpGet("playlist", parameters));
				} catch (ElbebexHTTPException e) {
					// An HTTP failure in the background becomes a null Playlist result, so
					// callback handlers must expect null.
					return null;
				}
			}
		}.execute();
	}

	public IMediaFile getMediaUrl(Media media) {
		// Null SMIL or a null stream list gives null, and so does an empty list, because best and
		// lowest both stay null.
		if (media.getSmil() == null || media.getSmil().getMediaStreams() == null) {
			return null;
		}
		MediaStream best = null;
		MediaStream lowest = null;
		for (MediaStream stream : media.getSmil().getMediaStreams()) {
			// The strict comparison keeps the first of equal bitrates. With streams of 500k, 1500k
			// and 3000k and a maximum of 2000k, best ends at 1500k. With a maximum of 400k, none
			// qualifies and lowest (500k) is returned.
			if (stream.getBitrate() <= maxBitrate && (best == null || stream.getBitrate() > best.getBitrate())) {
				best = stream;
			}
			if (lowest == null || stream.getBitrate() < lowest.getBitrate()) {
				lowest = stream;
			}
		}
		return best != null ? best : lowest;
	}

	/** The token of the current session, which the API's streams take. */
	public String getMediaAuthToken(Media media) {
		try {
			// The token comes from the requester's current session; an HTTP failure yields null.
			return httpRequester.getSession().getToken();
		} catch (ElbebexHTTPException e) {
			return null;
		}
	}

	/** The value of the media's tag in the namespace "artist", if it has one. */
	public String getArtistName(Media media) {
		if (media.getTags() != null) {
			for (Tag tag : media.getTags()) {
				// The first tag in the artist namespace wins; its predicate is ignored.
				if ("artist".equals(tag.getNs())) {
					return tag.getValue();
				}
			}
		}
		return null;
	}

	public void setMaxBitrate(int maxBitrate) {
		this.maxBitrate = maxBitrate;
	}
}
