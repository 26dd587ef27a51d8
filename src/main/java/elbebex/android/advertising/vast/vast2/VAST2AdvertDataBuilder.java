/*
 * Turns a parsed VAST 2 document into the player's AdvertDataProxy. createAdvertData looks only at
 * the first Ad and hands its InLine, or else its Wrapper, to a builder. Both builders convert each
 * Creative through createCreativeProxy, which in turn uses createTrackingEvent,
 * getMappingPlayerEventType and createAdvertMedia. The wrapper path records the redirect URL and
 * appends creatives unsorted, while the inline path also turns impressions into queued-play
 * tracking events and then sorts all creatives by sequence. Lists on the proxies are created on
 * first add, so an absent source list leaves the matching proxy list null rather than empty.
 */
package elbebex.android.advertising.vast.vast2;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.advertising.model.TrackingEventProxy;
import elbebex.android.advertising.vast.model.AdvertDataProxy;
import elbebex.android.advertising.vast.model.ClickThroughProxy;
import elbebex.android.advertising.vast.model.CreativeProxy;
import elbebex.android.advertising.vast.util.FileTypeValidator;
import elbebex.android.advertising.vast.vast2.model.Ad;
import elbebex.android.advertising.vast.vast2.model.ClickThrough;
import elbebex.android.advertising.vast.vast2.model.ClickTracking;
import elbebex.android.advertising.vast.vast2.model.Creative;
import elbebex.android.advertising.vast.vast2.model.Impression;
import elbebex.android.advertising.vast.vast2.model.InLine;
import elbebex.android.advertising.vast.vast2.model.Linear;
import elbebex.android.advertising.vast.vast2.model.MediaFile;
import elbebex.android.advertising.vast.vast2.model.TrackingEvent;
import elbebex.android.advertising.vast.vast2.model.VideoAdServingTemplate;
import elbebex.android.advertising.vast.vast2.model.Wrapper;
import elbebex.android.enums.EventType;
import elbebex.android.util.Logger;

/**
 * 
 * VAST2AdvertDataBuilder
 * 
 * Description  : Builds an Advert object to encapsulate specific data contained
 *                within a VAST object.
 */
public class VAST2AdvertDataBuilder {
    
    /**
     * Logging codes.
     */
    private static final String LOG_CODE = "VAST2AdvertDataBuilder";

    /**
     * The RTMP prefix to identify advert media that is skipped.
     */
    private static final String RTMP = "rtmp://";
    
    /**
     * The logger.
     */
    private Logger logger;

    /**
     * 
     * Desc : This initializes the VAST2 advert data builder.
     * 
     * @param logger The logging component.
     */
    @Inject
    private VAST2AdvertDataBuilder(final Logger logger) {
        // Since the constructor is private, instances are obtained through Guice injection, which
        // supplies the logger used for media debug output.
        this.logger = logger;
    }

    /**
     * 
     * Desc : Populates an AdvertDataProxy, created if none is given, 
     *        with data from a valid instance of a VAST object.
     *        
     * @param vast  The VAST object that has been parsed into a Java object.
     * @param advertData  The advert data to populate, or null to create one.
     * @return AdvertDataProxy  The object that encapsulates the data required to
     * play an Advert.
     */
    public AdvertDataProxy createAdvertData(final VideoAdServingTemplate vast, AdvertDataProxy advertData) {
        // Passing the proxy from an earlier call lets several documents add into one object,
        // because existing impression and creative lists are appended to rather than replaced.
        if (advertData == null) {
            advertData = new AdvertDataProxy();
        }
        
        // Only the first Ad is used and any others are ignored. A null vast throws here, while a
        // missing or empty Ad list returns the proxy untouched.
        if (vast.getAd() != null && !vast.getAd().isEmpty()) {
            Ad vastAd = vast.getAd().get(0);
            // InLine wins when an Ad carries both elements, so the wrapper path runs only for ads
            // that have no InLine.
            if (vastAd.getInLine() != null) {
                buildInline(advertData, vastAd.getInLine());
            } else if (vastAd.getWrapper() != null) {
                buildWrapper(advertData, vastAd.getWrapper());
            }
        }
        
        return advertData;
    }
    
    private void buildWrapper(final AdvertDataProxy advertData, final Wrapper wrapper) {
        // The tag URI is copied as is, without the trimming applied to tracking and click URLs.
        advertData.setRedirectUrl(wrapper.getVastAdTagURI());
        if (wrapper.getCreatives() != null) {
            // Wrapper creatives are appended in document order and, unlike inline ones, are not
            // sorted by sequence.
            for (Creative vastCreative : wrapper.getCreatives()) {
                CreativeProxy creativeProxy = createCreativeProxy(vastCreative);
                if (creativeProxy != null) {
                    if (advertData.getCreatives() == null) {
                        advertData.setCreatives(new ArrayList<CreativeProxy>());
                    }
                    advertData.getCreatives().add(creativeProxy);
                }
            }
        }
    }
    
    private void buildInline(final AdvertDataProxy advertData, final InLine inLine) {
        if (inLine.getImpression() != null) {
            // Each impression is recorded as an AD_PLAY_QUEUED event that carries the impression's
            // value untrimmed.
            for (Impression impression : inLine.getImpression()) {
                TrackingEventProxy impressionProxy = new TrackingEventProxy();
                impressionProxy.setEvent(EventType.AD_PLAY_QUEUED);
                impressionProxy.setUrl(impression.getValue());
                
                if (advertData.getImpressions() == null) {
                    advertData.setImpressions(new LinkedList<TrackingEventProxy>());
                }
                advertData.getImpressions().add(impressionProxy);
            }
        }
        
        if (inLine.getCreatives() != null) {
            for (Creative vastCreative : inLine.getCreatives()) {
                CreativeProxy creativeProxy = createCreativeProxy(vastCreative);
                if (creativeProxy != null) {
                    if (advertData.getCreatives() == null) {
                        advertData.setCreatives(new ArrayList<CreativeProxy>());
                    }
                    advertData.getCreatives().add(creativeProxy);
                }
            }
            // Sorting runs only when the InLine has a creatives list, and it covers the whole
            // list, including creatives added by an earlier call. Collections.sort is stable, so
            // sequences 2, 1, 1 become 1, 1, 2, with the two 1s kept in their original order.
            if (advertData.getCreatives() != null) {
                Collections.sort(advertData.getCreatives(), new Comparator<CreativeProxy>() {
                    @Override
                    public int compare(CreativeProxy o1, CreativeProxy o2) {
                        // Comparing as Integer orders creatives numerically by ascending sequence.
                        return new Integer(o1.getSequence()).compareTo(Integer.valueOf(o2.getSequence()));
                    }
                });
            }
        }        
    }
    
    private CreativeProxy createCreativeProxy(final Creative vastCreative) {
        // A proxy is returned for every creative, and one without a Linear element carries only
        // its sequence number.
        CreativeProxy creativeProxy = new CreativeProxy();
        creativeProxy.setSequence(vastCreative.getSequence());
        
        Linear linearAd = vastCreative.getLinear();
        if (linearAd != null) {
            if (linearAd.getTrackingEvents() != null) {
                // Tracking events whose names have no player mapping come back as null and are
                // dropped, so only the six mapped event kinds reach the proxy.
                for (TrackingEvent trackingEvent : linearAd.getTrackingEvents()) {
                    TrackingEventProxy trackingEventProxy = createTrackingEvent(trackingEvent);
                    if (trackingEventProxy != null) {
                        if (creativeProxy.getTrackingEvents() == null) {
                            creativeProxy.setTrackingEvents(new ArrayList<TrackingEventProxy>());
                        }
                        creativeProxy.getTrackingEvents().add(trackingEventProxy);
                    }
                }
            }
            
            if (linearAd.getMediaFiles() != null) {
                for (MediaFile vastMediaFile : linearAd.getMediaFiles()) {
                    // Skip RTMP advert media and unsupported file types
                    if (vastMediaFile.getValue() != null 
                            && !vastMediaFile.getValue().startsWith(RTMP)
                            && vastMediaFile.getType() != null
                            && FileTypeValidator.isFileFormatSupported(vastMediaFile.getType())) {
                        AdvertMediaProxy advertMediaProxy = createAdvertMedia(vastMediaFile);
                        logger.debug(LOG_CODE, "Advert Media : {0} : {1}", advertMediaProxy.getSource(), advertMediaProxy.getDelivery());
                        if (creativeProxy.getAdvertMedia() == null) {
                            creativeProxy.setAdvertMedia(new ArrayList<AdvertMediaProxy>());
                        }
                        creativeProxy.getAdvertMedia().add(advertMediaProxy);
                    }
                }
            }
            
            if (linearAd.getVideoClicks() != null) {
                ClickThrough clickThrough = linearAd.getVideoClicks().getClickThrough();
                if (clickThrough != null) {
                    // The click-through value is trimmed, so whitespace around the XML text does
                    // not reach the URL.
                    creativeProxy.setClickThrough(new ClickThroughProxy(clickThrough.getId(), clickThrough.getValue().trim()));
                }
                if (linearAd.getVideoClicks().getClickTracking() != null) {
                    // Click tracking URLs join the same list as the playback tracking events,
                    // after them, tagged AD_CLICKED and not passed through the event-name mapping.
                    for (ClickTracking clickTracking : linearAd.getVideoClicks().getClickTracking()) {
                        TrackingEventProxy trackingEvent = new TrackingEventProxy();
                        trackingEvent.setUrl(clickTracking.getValue().trim());
                        trackingEvent.setEvent(EventType.AD_CLICKED);
                        if (creativeProxy.getTrackingEvents() == null) {
                            creativeProxy.setTrackingEvents(new ArrayList<TrackingEventProxy>());
                        }
                        creativeProxy.getTrackingEvents().add(trackingEvent);
                    }
                }
            }
        }
        
        return creativeProxy;
    }
    
    private TrackingEventProxy createTrackingEvent(final TrackingEvent trackingEvent) {
        TrackingEventProxy trackingEventProxy = null;
        // An unmapped event name yields null here, which createCreativeProxy takes as the cue to
        // skip the event.
        EventType playerEventType = getMappingPlayerEventType(trackingEvent.getEvent());
        if (playerEventType != null) {
            trackingEventProxy = new TrackingEventProxy();
            trackingEventProxy.setEvent(playerEventType);
            // Content is trimmed before use, so a URL wrapped in newlines inside the element
            // becomes the bare URL.
            trackingEventProxy.setUrl(trackingEvent.getContent().trim());
        }
        
        return trackingEventProxy;
    }
    
    private EventType getMappingPlayerEventType(final String trackingEventType) {
        // Matching is exact and case-sensitive. For example, start maps to AD_PLAY_STARTED and
        // midpoint to AD_PLAY_MID_POINT, while Start or pause give null. The name must not be
        // null, since equals is called on it.
        return trackingEventType.equals("start") ? EventType.AD_PLAY_STARTED 
                : trackingEventType.equals("firstQuartile") ? EventType.AD_PLAY_FIRST_QUARTILE
                : trackingEventType.equals("midpoint") ? EventType.AD_PLAY_MID_POINT
                : trackingEventType.equals("thirdQuartile") ? EventType.AD_PLAY_THIRD_QUARTILE
                : trackingEventType.equals("complete") ? EventType.AD_PLAY_COMPLETE
                : trackingEventType.equals("fullscreen") ? EventType.AD_PLAY_FULLSCREEN
                : null;
    }
    
    private AdvertMediaProxy createAdvertMedia(final MediaFile vastMediaFile) {
        AdvertMediaProxy advertMediaProxy = new AdvertMediaProxy();
        
        advertMediaProxy.setId(vastMediaFile.getId());
        advertMediaProxy.setApiFramework(vastMediaFile.getApiFramework());
        // A missing bitrate, height or width becomes -1, so a file with width 640 and no height
        // gets 640 and -1. longValue and intValue keep only the low-order bits of values beyond
        // their range.
        advertMediaProxy.setBitrate(vastMediaFile.getBitrate() != null ? vastMediaFile.getBitrate().longValue() : -1L);
        advertMediaProxy.setDelivery(vastMediaFile.getDelivery());
        advertMediaProxy.setHeight(vastMediaFile.getHeight() != null ? vastMediaFile.getHeight().intValue() : -1);
        // The scalable and aspect-ratio flags, the type and the source are copied straight across,
        // and the source is not trimmed.
        advertMediaProxy.setMaintainAspectRatio(vastMediaFile.getMaintainAspectRatio());
        advertMediaProxy.setScalable(vastMediaFile.getScalable());
        advertMediaProxy.setType(vastMediaFile.getType());
        advertMediaProxy.setSource(vastMediaFile.getValue());
        advertMediaProxy.setWidth(vastMediaFile.getWidth() != null ? vastMediaFile.getWidth().intValue() : -1);

        return advertMediaProxy;
    }
}
