/*
 * Builds advertising configs from the application, playlist and media models in response to
 * playback events, and hands them to AdvertisingConfigManager, which decides which one applies. On
 * PREPARE_TO_PLAY_NEXT_PLAYLIST it loads the application config once and searches the playlist and
 * its parents for the nearest config. On PREPARE_TO_PLAY_NEXT_MEDIA it also loads the media config
 * and then asks the current config to load advertisement data. Finish, queued and resume events
 * update counters through the config manager, and the public query methods pass through to it, so
 * their answers follow its media, playlist, default priority.
 */
package elbebex.android.advertising;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import java.util.List;
import java.util.Properties;

import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.advertising.model.AdvertisingConfigDataModel;
import elbebex.android.advertising.model.AdvertisingConfigDataModelFactory;
import elbebex.android.advertising.policy.AdvertisingProgramManagerFactory;
import elbebex.android.advertising.policy.IAdvertisingProgramManager;
import elbebex.android.advertising.vast.AdvertisingPolicyManager;
import elbebex.android.annotations.AdUrlParameters;
import elbebex.android.application.ApplicationManager;
import elbebex.android.enums.EventType;
import elbebex.android.event.Event;
import elbebex.android.event.EventDispatcher;
import elbebex.android.event.IEventListener;
import elbebex.android.event.MediaEvent;
import elbebex.android.model.AdvertisingConfig;
import elbebex.android.model.AdvertisingPolicy;
import elbebex.android.model.Application;
import elbebex.android.model.CuePoint;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.Playlist;
import elbebex.android.player.ElbebexPlayer;
import elbebex.android.util.Logger;

/**
 * Manager class that caches the advertising settings available on the
 * application, playlist and media levels. If a setting is not
 * specified at a level it is picked up from the higher level.
 */

@Singleton
public class AdvertisingManager implements IEventListener {
	private static final String LOG_CODE = "AdvertisingManager";

	/**
	 * Held as providers, so a factory is obtained through get() each time a config model is built.
	 */
	private Provider<AdvertisingProgramManagerFactory> programManagerFactory;
	private Provider<AdvertisingConfigDataModelFactory> configDataModelFactory;

	private AdvertisingConfigManager advertisingConfigManager;
	private AdvertisingPolicyManager advertisingPolicyManager;

	private ApplicationManager applicationManager;
	private EventDispatcher eventDispatcher;

	private Properties adUrlParameters;

	private Logger logger;
	

	@Inject
	public AdvertisingManager(
			Provider<AdvertisingProgramManagerFactory> programManagerFactory,
			Provider<AdvertisingConfigDataModelFactory> configDataModelFactory,
			AdvertisingConfigManager advertisingConfigManager,
			AdvertisingPolicyManager advertisingPolicyManager,
			ApplicationManager applicationManager,
			EventDispatcher eventDispatcher, Logger logger,
			@AdUrlParameters Properties adUrlCustomParams) {
		this.programManagerFactory = programManagerFactory;
		this.configDataModelFactory = configDataModelFactory;
		this.advertisingConfigManager = advertisingConfigManager;
		this.advertisingPolicyManager = advertisingPolicyManager;
		this.applicationManager = applicationManager;
		this.eventDispatcher = eventDispatcher;
		this.adUrlParameters = adUrlCustomParams;
		this.logger = logger;
		// Listeners are registered in the constructor, so the singleton starts receiving events as
		// soon as it is created.
		initListeners();
	}

	/**
	 * All six event types are handled by onEventFired on this same instance.
	 */
	private void initListeners() {
		// check media
		eventDispatcher.addListener(
				EventType.PREPARE_TO_PLAY_NEXT_MEDIA, this);
		// check playlist
		eventDispatcher.addListener(
			EventType.PREPARE_TO_PLAY_NEXT_PLAYLIST, this);
		
		eventDispatcher.addListener(EventType.MEDIA_PLAY_FINISHED, this);
		eventDispatcher.addListener(EventType.AD_PLAY_FINISHED, this);
		eventDispatcher.addListener(EventType.MEDIA_RESUMED, this);
		eventDispatcher.addListener(EventType.MEDIA_PLAY_QUEUED, this);
	}

	/**
	 * Runs at most once while the loaded flag stays true. If the application is null, the flag
	 * stays false and the next call tries again. An application whose advertising config is null
	 * still sets the flag, leaving the default config null.
	 */
	private void loadAdConfigForApplication() {
		if(!advertisingConfigManager.isDefaultAdvertisingConfigLoaded()) {
			Application application = applicationManager.getApplication();
			if (application != null) {
				AdvertisingConfigDataModel advConfig = loadAdvertisingConfigModel(application.getAdvertisingConfig());
				advertisingConfigManager.setDefaultAdvertisingConfig(advConfig);
				advertisingConfigManager.setDefaultAdvertisingConfigLoaded(true);
			}
		}
	}

	/**
	 * Returns null when given null. Otherwise the data model type is chosen from the advertising
	 * provider, the raw config is attached, and a program manager is built only when a policy
	 * exists. For example, a config without a policy yields a model with no program manager, which
	 * getCurrentAdvertisingConfig logs as an empty program.
	 */
	private AdvertisingConfigDataModel loadAdvertisingConfigModel(
			AdvertisingConfig elbebexAdvertisingConfig) {
		AdvertisingConfigDataModel configDataModel = null;
		if (elbebexAdvertisingConfig != null) {
			AdvertisingPolicy elbebexAdvertisingPolicy = elbebexAdvertisingConfig
					.getAdvertisingPolicy();
			logger.debug("AdvertisingManager",
					"Ad Provider: "+ elbebexAdvertisingConfig.getAdvertisingProvider());
			configDataModel = configDataModelFactory.get()
					.getConfigDataModel(
							elbebexAdvertisingConfig.getAdvertisingProvider());
			configDataModel
					.setElbebexAdverConfig(elbebexAdvertisingConfig);
			if (elbebexAdvertisingPolicy != null) {
				IAdvertisingProgramManager programManager = programManagerFactory
						.get().getProgramManager(
								elbebexAdvertisingPolicy
										.getAdvertisingPolicyType());
				// Programs are generated from the policy's initial and recurring values before the
				// manager is attached, so the model never holds an unprepared manager.
				programManager.generatePrograms(elbebexAdvertisingPolicy
						.getInitialProgram(), elbebexAdvertisingPolicy
						.getReccurringProgram());
				configDataModel
						.setProgramManager(programManager);

			}
		}
		return configDataModel;
	}

	/**
	 * Answers false when no config applies.
	 */
	public boolean hasOwnView() {
		AdvertisingConfigDataModel configDataModel = this.advertisingConfigManager
				.getCurrentAdvertisingConfig();

		return (configDataModel != null ? configDataModel.hasOwnView() : false);
	}
	
	/**
	 * Does nothing when no config applies; otherwise the current config receives the view
	 * container and player.
	 */
	public void setAdView(Context context, View layoutContainer, ElbebexPlayer moviePlayer) {
		AdvertisingConfigDataModel configDataModel = this.advertisingConfigManager
				.getCurrentAdvertisingConfig();
		
		if(configDataModel != null) {
			configDataModel.setAdView(context, layoutContainer, moviePlayer);
		}
		
	}

	public boolean isPreRollPending(int mediaIndex) {
		return this.advertisingConfigManager.isPreRollPending(mediaIndex);
	}

	public AdvertMediaProxy getNextAd() {
		return this.advertisingConfigManager
				.getNextAd();
	}

	
	public AdvertMediaProxy getCurrentPlayingAd() {
		return this.advertisingConfigManager
				.getCurrentPlayingAdMedia();
	}

	/**
	 * Loads only when the current config has a raw config with a non-null provider.
	 * cuePointProperties is null on the pre-roll path from loadAdvertisingDataForMedia and comes
	 * from the chosen cue point on the mid-roll path. The session and the policy manager are
	 * passed through to the config.
	 */
	private void loadAdvertisementData(Media media, Playlist playlist, IMediaFile mediaFile,
			Properties cuePointProperties) {
		logger.debug(LOG_CODE, "loading custom vast data for media");
		AdvertisingConfigDataModel advertisingConfigDataModel = this.advertisingConfigManager
				.getCurrentAdvertisingConfig();
		
		if (advertisingConfigDataModel != null
				&& advertisingConfigDataModel.getElbebexAdverConfig() != null
				&& advertisingConfigDataModel.getElbebexAdverConfig()
						.getAdvertisingProvider() != null) {
			
			advertisingConfigDataModel.loadAdvertisementData(media, playlist, mediaFile, cuePointProperties, applicationManager.getSession(), advertisingPolicyManager);
			
		}
	}

	public boolean isMidRollPending(List<CuePoint> cuePoints) {
		return this.advertisingConfigManager.isMidRollPending(cuePoints);
	}

	/**
	 * The current config picks the cue point for the next mid-roll, and its properties, or null
	 * when none is picked, are used to load ad data first. That order lets the following getNextAd
	 * call see the data just loaded.
	 */
	public AdvertMediaProxy getNextMidRoll(Media media,
			Playlist playlist, IMediaFile mediaFile, List<CuePoint> cuePoints) {
		AdvertisingConfigDataModel advertisingConfigDataModel = this.advertisingConfigManager
				.getCurrentAdvertisingConfig();
		CuePoint cuePoint = advertisingConfigDataModel.getApplicableCuePointForNextMidRoll(cuePoints);
		Properties cuePointProperties = null;
		if (cuePoint != null) {
			cuePointProperties = cuePoint.getCuePointProperties();
		}

		loadAdvertisementData(media, playlist, mediaFile, cuePointProperties);
		AdvertMediaProxy ad = this.advertisingConfigManager
				.getNextAd();
		// Logs an empty source when no ad is returned.
		logger.debug("AdvertisingManager", "ad = " + (ad != null ? ad.getSource() : ""));
		return ad;
	}

	/**
	 * Order matters: the application and media configs must be set before loadAdvertisementData
	 * reads getCurrentAdvertisingConfig, so the data is loaded into the config that will actually
	 * be used.
	 */
	private void loadAdvertisingDataForMedia(Media media,
			Playlist playlist, IMediaFile mediaFile) {
		loadAdConfigForApplication();
		loadAdConfigForMedia(media, playlist);
		loadAdvertisementData(media, playlist, mediaFile, null);
	}

	/**
	 * The media config replaces the previous one and may be null, which lets the playlist or
	 * default config apply. With no playlist, the playlist config is cleared, so one from an
	 * earlier playlist does not apply to media played on its own.
	 */
	private void loadAdConfigForMedia(Media media, Playlist playlist) {
		AdvertisingConfigDataModel advConfig = loadAdvertisingConfigModel(media
				.getAdvertisingConfig());
		this.advertisingConfigManager.setMediaAdvertisingConfig(advConfig);
		if(playlist == null) {
			this.advertisingConfigManager.setPlaylistAdvertisingConfig(null);
		}
	}

	private void loadAdConfigForPlaylist(Playlist playlist) {
		Playlist activePlaylist = playlist;
		
		loadAdConfigForApplication();
		
		// Cleared first, so that if no playlist in the chain has a config, the previous playlist's
		// config does not linger.
		this.advertisingConfigManager.setPlaylistAdvertisingConfig(null);
		
		// walk up the parent playlists until one has a configuration
		while (activePlaylist != null) {
			AdvertisingConfigDataModel advConfig = loadAdvertisingConfigModel(activePlaylist
					.getAdvertisingConfig());
			
			// check if configuration is found for current playlist
			if (advConfig != null) {
				this.advertisingConfigManager.setPlaylistAdvertisingConfig(advConfig);
				break;
			}
			activePlaylist = activePlaylist.getParentPlaylist();
		}
	}

	/**
	 * Reads the click-through URI from whichever config currently applies.
	 */
	public Uri getAdClickThroughUri() {
		return this.advertisingConfigManager.getCurrentAdvertisingConfig().getAdClickThroughUri();
	}
	
	
	/**
	 * Dispatches by event type. The two PREPARE events are cast to MediaEvent to read the media,
	 * the playlist and the file. MEDIA_PLAY_QUEUED and MEDIA_RESUMED are handled the same way,
	 * through mediaPlayResumed.
	 */
	@Override
	public void onEventFired(Event evt) {
		if(evt.getEvent() == EventType.PREPARE_TO_PLAY_NEXT_MEDIA){
			MediaEvent mediaEvent = (MediaEvent)evt;
			this.loadAdvertisingDataForMedia(mediaEvent.getMedia(), mediaEvent.getPlaylist(), mediaEvent.getMediaFile());
		}else if(evt.getEvent() == EventType.PREPARE_TO_PLAY_NEXT_PLAYLIST) {
			MediaEvent mediaEvent = (MediaEvent)evt;
			this.loadAdConfigForPlaylist(mediaEvent.getPlaylist());
		}else if(evt.getEvent() == EventType.MEDIA_PLAY_FINISHED) {
			advertisingConfigManager.mediaPlayFinished();
		}else if(evt.getEvent() == EventType.AD_PLAY_FINISHED) {
			advertisingConfigManager.adPlayFinished();
		}else if(evt.getEvent() == EventType.MEDIA_PLAY_QUEUED) {
			advertisingConfigManager.mediaPlayResumed();
		} else if(evt.getEvent() == EventType.MEDIA_RESUMED) {
			advertisingConfigManager.mediaPlayResumed();
		}
	}
	
	/**
	 * Delegates to the config manager, which keeps the default config and discards the playlist
	 * and media configs.
	 */
	public void reset() {
		advertisingConfigManager.reset();
	}
}
