package elbebex.android.media.cuepoint;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import elbebex.android.model.CuePoint;
import elbebex.android.model.Media;

/**
 * Tells which cue points of a media playback has reached: each cue point at or before the position
 * once per media, until another media is asked about.
 */
@Singleton
public class CuePointProcessor {

	private String mediaId;
	private Set<CuePoint> triggered = new HashSet<CuePoint>();

	public synchronized List<CuePoint> getApplicableCuePoints(Media media, int positionInMillis) {
		List<CuePoint> applicable = new ArrayList<CuePoint>();
		if (media == null || media.getCuePoints() == null) {
			return applicable;
		}
		if (mediaId == null || !mediaId.equals(media.getId())) {
			mediaId = media.getId();
			triggered.clear();
		}
		for (CuePoint cuePoint : media.getCuePoints()) {
			if (cuePoint.getTimeInMillis() <= positionInMillis && triggered.add(cuePoint)) {
				applicable.add(cuePoint);
			}
		}
		return applicable;
	}
}
