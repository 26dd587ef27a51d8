package elbebex.android.advertising.model;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import elbebex.android.advertising.policy.IAdvertisingProgramManager;
import elbebex.android.advertising.vast.AdvertisingPolicyManager;
import elbebex.android.enums.AdvertisingPolicyType;
import elbebex.android.event.Event;
import elbebex.android.model.AdvertisingConfig;
import elbebex.android.model.CuePoint;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.ElbebexSession;
import elbebex.android.model.Playlist;
import elbebex.android.player.ElbebexPlayer;

/**
 * The abstract super class of the advertising data models. It loads the advertising content and keeps count of the
 * played ads and media to decide when pre-rolls and mid-rolls are pending.
 */
public abstract class AdvertisingConfigDataModel {

	/** The advertising configuration this model works with. */
	protected AdvertisingConfig			elbebexAdverConfig;

	/**
	 * Must be set before isPreRollPending, isMidRollPending or getApplicableCuePointForNextMidRoll
	 * is called.
	 */
	protected IAdvertisingProgramManager	programManager;

	/**
	 * Number of ads played. It is compared with the counts from the program manager and cleared by
	 * resetAdPlayCount and reset.
	 */
	protected int	adPlayCount;

	/**
	 * Number of media played. Pre-roll checks use it unless the policy counts by queue index.
	 */
	protected int	mediaPlayIndex;

	public AdvertisingConfigDataModel(AdvertisingConfig elbebexAdverConfig, IAdvertisingProgramManager programManager) {
		super();
		this.elbebexAdverConfig = elbebexAdverConfig;
		this.programManager = programManager;
	}

	/**
	 * Leaves the config and program manager null until their setters are called.
	 */
	public AdvertisingConfigDataModel() {
	}

	public AdvertisingConfig getElbebexAdverConfig() {
		return elbebexAdverConfig;
	}

	public void setElbebexAdverConfig(AdvertisingConfig elbebexAdverConfig) {
		this.elbebexAdverConfig = elbebexAdverConfig;
	}

	public IAdvertisingProgramManager getProgramManager() {
		return programManager;
	}

	public void setProgramManager(IAdvertisingProgramManager programManager) {
		this.programManager = programManager;
	}

	/**
	 * This abstract method use to give a response of a request to get the data of ad.
	 * 
	 * @return the AdvertMediaProxy representing the next advertisement media.
	 */
	public abstract AdvertMediaProxy getNextAd();

	public abstract AdvertMediaProxy getCurrentPlayingAdMedia();

	public abstract Uri getAdClickThroughUri();

	/**
	 * Abstract method use to load the data of the advertising content.
	 * 
	 * @param elbebexMedia
	 *            the current Media in the playlist that the advertising object attached with.
	 * @param playlist
	 *            the playlist that the advertising object has been attached.
	 * @param mediaFile
	 *            the current MediaFile that playing, representing the video content.
	 * @param protocol
	 *            the advertising properties.
	 * @param elbebexSession
	 *            the session that the (main) content is played.
	 * @param vastPolicyManager
	 *            the advertising policy manager.
	 */
	public abstract void loadAdvertisementData(Media elbebexMedia, Playlist playlist, IMediaFile mediaFile,
			Properties protocol, ElbebexSession elbebexSession, AdvertisingPolicyManager vastPolicyManager);

	/**
	 * Abstract method find the list of tracking events that associate the parameter event.
	 * 
	 * @param event
	 *            the player event that used to find the tracking event.
	 * @return the list of tracking events.
	 */
	public abstract List<TrackingEventProxy> findTrackingEvents(Event event);

	public abstract boolean hasOwnView();

	public abstract void setAdView(Context context, View view, ElbebexPlayer elbebexPlayer);

	/**
	 * With no config or no policy, this falls back to mediaPlayIndex.
	 */
	public boolean isPreRollPending(int mediaQueueIndex) {
		// with index based counting, use the media queue index instead
		int mediaIndex = elbebexAdverConfig != null && 
							elbebexAdverConfig.getAdvertisingPolicy() != null && 
							elbebexAdverConfig.getAdvertisingPolicy().isIndexBasedCounting()
												? mediaQueueIndex
												: mediaPlayIndex;
		return programManager.isPreRollPending(mediaIndex, adPlayCount);
	}

	public void incrementMediaPlayIndex() {
		this.mediaPlayIndex++;
	}

	public void incrementAdPlayCount() {
		this.adPlayCount++;
	}

	public void resetAdPlayCount() {
		this.adPlayCount = 0;
	}

	public void reset() {
		this.adPlayCount = 0;
		this.mediaPlayIndex = 0;
	}

	public AdvertisingPolicyType getAdvertisingPolicyType() {
		return (this.elbebexAdverConfig != null && this.elbebexAdverConfig.getAdvertisingPolicy() != null) ? this.elbebexAdverConfig
				.getAdvertisingPolicy().getAdvertisingPolicyType() : null;
	}

	/**
	 * 
	 * @param cuePoints
	 *            the list of all cuePoints
	 * @return true if it's still midRoll pending otherwise false
	 */
	public boolean isMidRollPending(List<CuePoint> cuePoints) {
		// Pending while fewer ads have played than the cue points call for. For example, 3
		// mid-rolls with 2 played gives true.
		int midRollCount = programManager.getMidRollCountForCuePoints(cuePoints);
		return adPlayCount < midRollCount;
	}

	/**
	 * Returns the first cue point whose running mid-roll total exceeds adPlayCount. With per-point
	 * counts 1, 2, 1 and adPlayCount 2, the totals are 1 and then 3, so the second point is
	 * returned. A null list, or one whose ads have all played, gives null.
	 */
	public CuePoint getApplicableCuePointForNextMidRoll(List<CuePoint> cuePoints) {
		if (cuePoints != null) {
			List<CuePoint> tempList = new ArrayList<CuePoint>();
			int midRollCount = 0;
			for (CuePoint cuePoint : cuePoints) {
				// One list is reused so each cue point is counted on its own.
				tempList.clear();
				tempList.add(cuePoint);

				midRollCount += programManager.getMidRollCountForCuePoints(tempList);
				if (adPlayCount < midRollCount) {
					return cuePoint;
				}
			}
		}

		return null;
	}
}
