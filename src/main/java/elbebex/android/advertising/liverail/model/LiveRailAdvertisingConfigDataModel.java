/*
 * Shows a LiveRail ad in its own AdView, so the lookup methods here return empty or null results.
 * setAdView builds a fresh AdView and adds it to the anchor view's parent. It then reads the ad
 * parameters from the configuration, wires the VPAID listeners and calls initAd. The listeners
 * turn library events into AdEvent and ErrorEvent notifications. On error or completion they
 * remove the AdView and move the player on. Every listener shares the adView and elbebexPlayer
 * fields, and each setAdView call replaces both.
 */
package elbebex.android.advertising.liverail.model;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.liverail.library.AdView;
import com.liverail.library.events.VPAIDEvent;
import com.liverail.library.events.VPAIDEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.advertising.model.AdvertisingConfigDataModel;
import elbebex.android.advertising.model.TrackingEventProxy;
import elbebex.android.advertising.policy.IAdvertisingProgramManager;
import elbebex.android.advertising.vast.AdvertisingPolicyManager;
import elbebex.android.enums.EventType;
import elbebex.android.event.AdEvent;
import elbebex.android.event.ErrorEvent;
import elbebex.android.event.Event;
import elbebex.android.event.EventDispatcher;
import elbebex.android.model.AdvertisingConfig;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.ElbebexSession;
import elbebex.android.model.Playlist;
import elbebex.android.player.ElbebexPlayer;

/**
 * Guice keeps one instance per injector, so every caller shares the adView and elbebexPlayer
 * fields below.
 */
@Singleton
public class LiveRailAdvertisingConfigDataModel extends AdvertisingConfigDataModel {

	private EventDispatcher			eventDispatcher;

	/**
	 * The AdView now on screen; null before the first setAdView call and after finishAdView.
	 */
	private AdView					adView;
	private ElbebexPlayer			elbebexPlayer;

	/**
	 * AdLoaded starts the ad at once, so loading and playback follow each other with no step from
	 * the caller in between.
	 */
	private final VPAIDEventListener	onAdLoaded	= new VPAIDEventListener() {
														@Override
														public void onEvent(VPAIDEvent event) {
															adView.startAd();
														}
													};

	/**
	 * On error the view comes off screen first, then an ErrorEvent carrying the VPAID event type
	 * is fired, and next() moves the player past the ad.
	 */
	private final VPAIDEventListener	onAdError	= new VPAIDEventListener() {
														@Override
														public void onEvent(VPAIDEvent event) {
															finishAdView();
															eventDispatcher
																	.fireEvent(new ErrorEvent(EventType.ERROR,
																			"LiveRail Error: " + event.getType()));
															elbebexPlayer.next();
														}
													};

	/**
	 * The click, start and quartile listeners only relay their VPAID event as the matching
	 * AdEvent, with no payload.
	 */
	private final VPAIDEventListener	onAdClick	= new VPAIDEventListener() {
														@Override
														public void onEvent(VPAIDEvent event) {
															eventDispatcher.fireEvent(new AdEvent(
																	EventType.AD_CLICKED, null));
														}
													};

	private final VPAIDEventListener	onAdStart	= new VPAIDEventListener() {
														@Override
														public void onEvent(VPAIDEvent event) {
															eventDispatcher.fireEvent(new AdEvent(
																	EventType.AD_PLAY_STARTED, null));
														}
													};

	private final VPAIDEventListener	onAdFirstQuartile	= new VPAIDEventListener() {
																@Override
																public void onEvent(VPAIDEvent event) {
																	eventDispatcher.fireEvent(new AdEvent(
																			EventType.AD_PLAY_FIRST_QUARTILE, null));
																}
															};

	private final VPAIDEventListener	onAdMidPoint	= new VPAIDEventListener() {
																@Override
																public void onEvent(VPAIDEvent event) {
																	eventDispatcher.fireEvent(new AdEvent(
																			EventType.AD_PLAY_MID_POINT, null));
																}
															};

	private final VPAIDEventListener	onAdThirdQuartile	= new VPAIDEventListener() {
																@Override
																public void onEvent(VPAIDEvent event) {
																	eventDispatcher.fireEvent(new AdEvent(
																			EventType.AD_PLAY_THIRD_QUARTILE, null));
																}
															};

	/**
	 * Completion removes the view and hands playback back through playNextOnCompletion, not next()
	 * as on the error path.
	 */
	private final VPAIDEventListener	onAdComplete	= new VPAIDEventListener() {
																@Override
																public void onEvent(VPAIDEvent event) {
																	finishAdView();
																	elbebexPlayer.playNextOnCompletion();
																}
															};

	public LiveRailAdvertisingConfigDataModel(AdvertisingConfig elbebexAdverConfig,
			IAdvertisingProgramManager programManager, EventDispatcher eventDispatcher) {
		super(elbebexAdverConfig, programManager);
		this.eventDispatcher = eventDispatcher;
	}

	/**
	 * Leaves the config and program manager unset. They must be set through the setters before
	 * setAdView runs, because it reads elbebexAdverConfig.
	 */
	@Inject
	public LiveRailAdvertisingConfigDataModel(EventDispatcher eventDispatcher) {
		this.eventDispatcher = eventDispatcher;
	}

	/**
	 * Nothing is loaded here; the ad request goes out from setAdView through initAd.
	 */
	@Override
	public void loadAdvertisementData(Media elbebexMedia, Playlist playlist, IMediaFile mediaFile, Properties protocol,
			ElbebexSession elbebexSession, AdvertisingPolicyManager vastPolicyManager) {

	}

	/**
	 * Returns a new empty list on each call, so this path reports no tracking events; the
	 * listeners report ad progress as AdEvents.
	 */
	@Override
	public List<TrackingEventProxy> findTrackingEvents(Event event) {
		return new ArrayList<TrackingEventProxy>();
	}

	@Override
	public Uri getAdClickThroughUri() {
		return null;
	}

	@Override
	public AdvertMediaProxy getNextAd() {
		return null;
	}

	@Override
	public AdvertMediaProxy getCurrentPlayingAdMedia() {
		return null;
	}

	/**
	 * True because the ad is drawn in the AdView that setAdView adds to the layout.
	 */
	@Override
	public boolean hasOwnView() {
		return true;
	}

	@Override
	public void setAdView(Context context, View view, ElbebexPlayer player) {
		// Listeners come off the old view before it is detached, so a late event from it cannot
		// reach the shared handlers.
		if (adView != null) {
			adView.removeEventListener("AdLoaded", onAdLoaded);
			adView.removeEventListener("AdError", onAdError);
			adView.removeEventListener("AdVideoStart", onAdStart);
			adView.removeEventListener("AdVideoFirstQuartile", onAdFirstQuartile);
			adView.removeEventListener("AdVideoMidpoint", onAdMidPoint);
			adView.removeEventListener("AdVideoThirdQuartile", onAdThirdQuartile);
			adView.removeEventListener("AdVideoComplete", onAdComplete);
			adView.removeEventListener("AdClickThru", onAdClick);
			finishAdView();
		}
		elbebexPlayer = player;
		adView = new AdView(context);

		adView.setBackgroundColor(Color.parseColor("#000000"));
		RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		// The AdView becomes a sibling of the anchor view, filling the parent; the anchor must
		// already sit in a ViewGroup, or this cast and addView fail.
		ViewGroup anchorParent = (ViewGroup) view.getParent();
		anchorParent.addView(adView, adViewLayoutParams);

		Map<String, String> parameters = getParametersMap();
		// Set after parsing, so it overrides any LR_PUBLISHER_ID in the parameter string;
		// elbebexAdverConfig must be set, which the injected constructor leaves to the setter.
		parameters.put("LR_PUBLISHER_ID", elbebexAdverConfig.getLiveRailPublisherId());

		// Listeners are registered before initAd so that events raised once loading starts have
		// handlers.
		adView.addEventListener("AdLoaded", onAdLoaded);
		adView.addEventListener("AdError", onAdError);
		adView.addEventListener("AdVideoStart", onAdStart);
		adView.addEventListener("AdVideoFirstQuartile", onAdFirstQuartile);
		adView.addEventListener("AdVideoMidpoint", onAdMidPoint);
		adView.addEventListener("AdVideoThirdQuartile", onAdThirdQuartile);
		adView.addEventListener("AdVideoComplete", onAdComplete);
		adView.addEventListener("AdClickThru", onAdClick);

		adView.initAd(parameters);
	}

	/**
	 * Splits the configured string on '&' and then on '='. For example "a=1&&b=2&c&k=v=w" gives
	 * {a=1, b=2, k=v}: empty pieces and pieces with no value are skipped, and the value stops at
	 * the next '='. A repeated key keeps its last value, and a null or empty string gives an empty
	 * map.
	 */
	private Map<String, String> getParametersMap() {
		Map<String, String> parametersMap = new HashMap<String, String>();

		String paramsString = elbebexAdverConfig.getLiveRailParameters();
		if (paramsString != null && !paramsString.isEmpty()) {
			String[] paramsArray = paramsString.split("&");
			for (String param : paramsArray) {
				if (!param.isEmpty()) {
					String[] paramArray = param.split("=");
					if (paramArray.length > 1) {
						parametersMap.put(paramArray[0], paramArray[1]);
					}
				}
			}
		}

		return parametersMap;
	}

	/**
	 * Detaches the view if it has a parent and clears the field either way, so a second call or a
	 * call with no view does nothing.
	 */
	private void finishAdView() {
		if (adView != null) {
			if (adView.getParent() != null) {
				((ViewGroup) adView.getParent()).removeView(adView);
			}
		}
		adView = null;
	}

}
