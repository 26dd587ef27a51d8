/*
 * Turns a parsed VAST 1 response into an AdvertDataProxy. createAdvertData walks the ads and hands
 * each to buildInline or buildWrapper, and each call appends one CreativeProxy. Both builders turn
 * impression URLs into AD_PLAY_QUEUED events and map tracking events through createTrackingEvent.
 * Inline ads also contribute media files of accepted types and click-through and click-tracking
 * URLs. Wrapper ads also set the redirect URL. Lists on the proxies are created only when the
 * first entry is added, so they stay null when there is nothing to add.
 */
package elbebex.android.advertising.vast.vast1;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.advertising.model.TrackingEventProxy;
import elbebex.android.advertising.vast.model.AdvertDataProxy;
import elbebex.android.advertising.vast.model.ClickThroughProxy;
import elbebex.android.advertising.vast.model.CreativeProxy;
import elbebex.android.advertising.vast.util.FileTypeValidator;
import elbebex.android.advertising.vast.vast1.model.Ad;
import elbebex.android.advertising.vast.vast1.model.ClickThrough;
import elbebex.android.advertising.vast.vast1.model.ClickTracking;
import elbebex.android.advertising.vast.vast1.model.InLine;
import elbebex.android.advertising.vast.vast1.model.MediaFile;
import elbebex.android.advertising.vast.vast1.model.Tracking;
import elbebex.android.advertising.vast.vast1.model.URL;
import elbebex.android.advertising.vast.vast1.model.Video;
import elbebex.android.advertising.vast.vast1.model.VideoAdServingTemplate;
import elbebex.android.advertising.vast.vast1.model.VideoAdServingWrapper;
import elbebex.android.advertising.vast.vast1.model.VideoClicks;
import elbebex.android.enums.EventType;
import elbebex.android.util.Logger;

public class VAST1AdvertDataBuilder {
	
	private static final String LOG_CODE = "VAST1AdvertDataBuilder";
	
	private Logger logger;

	@Inject
	private VAST1AdvertDataBuilder(Logger logger) {
		super();
		this.logger = logger;
	}

	/**
	 * When advertData is passed in, it is filled in place and new creatives are appended to its
	 * existing list.
	 */
	public AdvertDataProxy createAdvertData(VideoAdServingTemplate vast, AdvertDataProxy advertData) {

		if (advertData == null)
			advertData = new AdvertDataProxy();

		boolean processedWrapper = false; // Use first Wrapper when Wrapper and InLine appear
		boolean processedInLine = false; // Use first InLine when InLine and Wrapper appear

		// The first ad with an InLine or Wrapper decides the kind. Every later ad of that kind is
		// also built, and ads of the other kind are skipped. An ad carrying both is built as
		// InLine unless a Wrapper came first, in which case its Wrapper is built.
		if (vast.getAd() != null && !vast.getAd().isEmpty()) {
			for (Ad ad : vast.getAd()) {
				if (ad.getInLine() != null && !processedWrapper) {
					buildInline(advertData, ad.getInLine());
					processedInLine = true;
				} 
				else {
					if (ad.getWrapper() != null && !processedInLine) {
						buildWrapper(advertData, ad.getWrapper());
						processedWrapper = true;
					}
				}
			}
		}

		return advertData;

	}

	private void buildWrapper(AdvertDataProxy advertData, VideoAdServingWrapper inLine) {

		// Each wrapper overwrites the redirect URL, so with several wrappers the last one wins.
		advertData.setRedirectUrl(inLine.getVastAdTagURI());
		
		CreativeProxy creative = new CreativeProxy();
		if (advertData.getCreatives() == null)
			advertData.setCreatives(new ArrayList<CreativeProxy>());
		advertData.getCreatives().add(creative);
		
		if (inLine.getImpression() != null
				&& inLine.getImpression().getUrl() != null
				&& !inLine.getImpression().getUrl().isEmpty()) {
			for (URL url : inLine.getImpression().getUrl()) {
				TrackingEventProxy t = new TrackingEventProxy();
				t.setEvent(EventType.AD_PLAY_QUEUED);
				t.setUrl(url.getValue());
				if (creative.getImpressions() == null) 
					creative.setImpressions(new LinkedList<TrackingEventProxy>());
				creative.getImpressions().add(t);
			}
		}
		if (inLine.getTrackingEvents() != null) {
			for (Tracking trackingEvent: inLine.getTrackingEvents()) {
				List<TrackingEventProxy> trackingEventProxies = createTrackingEvent(trackingEvent);
				if (trackingEventProxies != null && !trackingEventProxies.isEmpty()) {
					if (creative.getTrackingEvents() == null)
						creative.setTrackingEvents(new ArrayList<TrackingEventProxy>());
					creative.getTrackingEvents().addAll(trackingEventProxies);
				}				
			}
		}
		
	}

	/**
	 * Builds one creative from an InLine ad. Impressions and tracking events are handled as for a
	 * wrapper, followed by the video's media files and clicks.
	 */
	private void buildInline(AdvertDataProxy advertData, InLine inLine) {

		CreativeProxy creative = new CreativeProxy();
		if (advertData.getCreatives() == null)
			advertData.setCreatives(new ArrayList<CreativeProxy>());
		advertData.getCreatives().add(creative);
		
		if (inLine.getImpression() != null
				&& inLine.getImpression().getUrl() != null
				&& !inLine.getImpression().getUrl().isEmpty()) {
			for (URL url : inLine.getImpression().getUrl()) {
				TrackingEventProxy t = new TrackingEventProxy();
				t.setEvent(EventType.AD_PLAY_QUEUED);
				t.setUrl(url.getValue());
				if (creative.getImpressions() == null) 
					creative.setImpressions(new LinkedList<TrackingEventProxy>());
				creative.getImpressions().add(t);
			}
		}
		if (inLine.getTrackingEvents() != null) {
			for (Tracking trackingEvent: inLine.getTrackingEvents()) {
				List<TrackingEventProxy> trackingEventProxies = createTrackingEvent(trackingEvent);
				if (trackingEventProxies != null && !trackingEventProxies.isEmpty()) {
					if (creative.getTrackingEvents() == null)
						creative.setTrackingEvents(new ArrayList<TrackingEventProxy>());
					creative.getTrackingEvents().addAll(trackingEventProxies);
				}				
			}
		}
		Video video = inLine.getVideo();
		if (video != null) {
			
			List<MediaFile> mediaFiles = video.getMediaFiles();
			if (mediaFiles != null && !mediaFiles.isEmpty()) {
				for (MediaFile vastMediaFile : mediaFiles) {
					// Media files without a type, or of a type the validator rejects, are left
					// out.
					if (vastMediaFile.getType() != null && FileTypeValidator.isFileFormatSupported(vastMediaFile.getType())) {
						
						AdvertMediaProxy advertMediaProxy = createAdvertMedia(vastMediaFile);
						logger.debug(LOG_CODE, "Advert Media : {0} : {1}", new Object[]{advertMediaProxy.getSource(), advertMediaProxy.getDelivery()});
						
						if (creative.getAdvertMedia() == null)
							creative.setAdvertMedia(new ArrayList<AdvertMediaProxy>());
						creative.getAdvertMedia().add(advertMediaProxy);
						
					}
				}
			}
			VideoClicks videoClicks = video.getVideoClicks();
			if (videoClicks != null) {
				ClickThrough clickThrough = videoClicks.getClickThrough();
				if (clickThrough != null && clickThrough.getUrl() != null && !clickThrough.getUrl().isEmpty()) {
					// Only the first click-through URL is used, together with its id.
					URL url = clickThrough.getUrl().get(0);
					creative.setClickThrough(new ClickThroughProxy(url.getId(), url.getValue().trim()));
				}				
				ClickTracking clickTracking = videoClicks.getClickTracking();
				if (clickTracking != null && clickTracking.getUrl() != null && !clickTracking.getUrl().isEmpty()) {
					// Click-tracking URLs go into the same tracking list as playback events,
					// tagged AD_CLICKED.
					for (URL url: clickTracking.getUrl()) {
						TrackingEventProxy trackingEvent = new TrackingEventProxy();
						trackingEvent.setUrl(url.getValue().trim());
						trackingEvent.setEvent(EventType.AD_CLICKED);
						if (creative.getTrackingEvents() == null)
							creative.setTrackingEvents(new ArrayList<TrackingEventProxy>());
						creative.getTrackingEvents().add(trackingEvent);
					}
				}
			}
		}
	}

	/**
	 * Returns an empty list, not null, when the event name is unmapped or has no URLs. Otherwise
	 * it returns one proxy per URL, each with a trimmed value.
	 */
	private List<TrackingEventProxy> createTrackingEvent(Tracking tracking) {
		
		List<TrackingEventProxy> trackingEvents = new ArrayList<TrackingEventProxy>();
		
		EventType playerEventType = getMappingPlayerEventType(tracking.getEvent());
		
		if (playerEventType != null && tracking.getUrl() != null && !tracking.getUrl().isEmpty()) {
			for (URL url: tracking.getUrl()) {
				TrackingEventProxy trackingEventProxy = new TrackingEventProxy();
				trackingEventProxy.setEvent(playerEventType);
				trackingEventProxy.setUrl(url.getValue().trim());
				trackingEvents.add(trackingEventProxy);
			}
		}
		
		return trackingEvents;
		
	}

	private EventType getMappingPlayerEventType(String vastEventType) {

		// Matching is exact and case-sensitive. Any other name, such as "pause", maps to null and
		// its tracking URLs are dropped.
		return vastEventType.equals("start") ? EventType.AD_PLAY_STARTED 
				: vastEventType.equals("firstQuartile") ? EventType.AD_PLAY_FIRST_QUARTILE 
						: vastEventType.equals("midpoint") ? EventType.AD_PLAY_MID_POINT
								: vastEventType.equals("thirdQuartile") ? EventType.AD_PLAY_THIRD_QUARTILE 
										: vastEventType.equals("complete") ? EventType.AD_PLAY_COMPLETE
												: vastEventType.equals("fullscreen") ? EventType.AD_PLAY_FULLSCREEN 
														: null;

	}

	private AdvertMediaProxy createAdvertMedia(MediaFile vastMediaFile) {
		
		AdvertMediaProxy advertMediaProxy = new AdvertMediaProxy();
		// A missing bitrate, height or width is stored as -1.
		advertMediaProxy.setBitrate(vastMediaFile.getBitrate() != null ? vastMediaFile.getBitrate().longValue() : -1);
		advertMediaProxy.setHeight(vastMediaFile.getHeight() != null ? vastMediaFile.getHeight().intValue() : -1);
		advertMediaProxy.setType(vastMediaFile.getType());
		advertMediaProxy.setSource(vastMediaFile.getUrl().getValue().trim());
		advertMediaProxy.setWidth(vastMediaFile.getWidth() != null ? vastMediaFile.getWidth().intValue() : -1);
		advertMediaProxy.setDelivery(vastMediaFile.getDelivery());
		
		return advertMediaProxy;
	}

}
