/*
 * Entry point of the SDK. Its constructor builds a Guice injector from ConfigurationModule, stores
 * the logger and installs an HTTP response cache, and every getter then pulls objects from that
 * injector. In background mode the constructor also starts and binds ElbebexPlayerService. On
 * connection the service goes into a static field, which ElbebexPlayerServiceProvider hands out,
 * so ElbebexPlayerProvider can reuse the player the service already holds instead of making a new
 * one. destroy flushes the cache, stops the trackers and the service, then destroys the player. A
 * separate method acquires DRM rights for an asset and reports the outcome through logging and the
 * event dispatcher.
 */
package elbebex.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.http.HttpResponseCache;
import android.os.IBinder;
import android.util.Log;
import android.util.TimingLogger;

import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.Stage;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import elbebex.android.advertising.AdvertisingManager;
import elbebex.android.advertising.vast.tracking.EventTrackingManager;
import elbebex.android.analytics.AnalyticsManager;
import elbebex.android.annotations.AdUrlParameters;
import elbebex.android.drm.DrmConfig;
import elbebex.android.drm.DrmManagerProvider;
import elbebex.android.drm.DrmScheme;
import elbebex.android.drm.IDrmManager;
import elbebex.android.enums.EventType;
import elbebex.android.event.ErrorEvent;
import elbebex.android.event.EventDispatcher;
import elbebex.android.media.MediaDownloadManager;
import elbebex.android.media.MediaManager;
import elbebex.android.media.cuepoint.CuePointProcessor;
import elbebex.android.player.IMediaQueue;
import elbebex.android.player.MediaProgressThread;
import elbebex.android.player.ElbebexPlayer;
import elbebex.android.player.ElbebexPlayerLayout;
import elbebex.android.player.ElbebexPlayerService;
import elbebex.android.player.control.IPlayerController;
import elbebex.android.player.util.AdProgressView;
import elbebex.android.player.util.INotificationView;
import elbebex.android.util.DateTimeHelper;
import elbebex.android.util.ICallback;
import elbebex.android.util.ImageUtils;
import elbebex.android.util.Logger;

/**
 * Elbebex classes handle setting up the DI container, provide configuration options and
 * authentication info, as well as provide access to other components such as ElbebexPlayer,
 * ElbebexPlayerLayout or the MediaDownloadManager.
 */
@Singleton
public class Elbebex {

  /**
   * Static, so it is shared by every Elbebex instance; nothing shown clears it once a binding has
   * connected.
   */
  private static ElbebexPlayerService elbebexPlayerService;
  /**
   * Log tag for this class; ElbebexPlayerProvider writes the same string as a literal.
   */
  private static final String LOG_CODE = "Elbebex_Init";
  /**
   * Created once per instance; because every getter goes through it, singleton-scoped objects such
   * as the player are shared across calls.
   */
  private Injector injector;
  private Logger logger;
  private Context context;
  /**
   * Read later in onServiceConnected, together with backgroundPlayerCallback, to decide whether to
   * start the player in the background.
   */
  private boolean startInBackground;
  private ICallback<ElbebexPlayer> backgroundPlayerCallback;

  /**
   * Delegates with background mode off, no callback and no extra properties, so only the bundled
   * properties are bound.
   */
  public Elbebex(Context context, String apiKey, String applicationAlias) {
    this(context, apiKey, applicationAlias, false, null, null);
  }

  public Elbebex(Context context, String apiKey, String applicationAlias, Properties configuration) {
    this(context, apiKey, applicationAlias, false, null, configuration);
  }

  public Elbebex(Context context, String apiKey, String applicationAlias, boolean startInBackground,
      ICallback<ElbebexPlayer> backgroundPlayerCallback) {
    this(context, apiKey, applicationAlias, startInBackground, backgroundPlayerCallback, null);
  }

  public Elbebex(Context context, String apiKey, String applicationAlias, boolean startInBackground,
      ICallback<ElbebexPlayer> backgroundPlayerCallback, Properties configuration) {
    this.context = context;
    this.startInBackground = startInBackground;
    this.backgroundPlayerCallback = backgroundPlayerCallback;

    // The binding completes asynchronously, and onServiceConnected calls getElbebexPlayer, which
    // depends on the injector assigned just below.
    if (startInBackground) {
      startService();
      bindToService();
    }

    // In the development stage, singletons not marked eager are built lazily, so the player is
    // only constructed on its first request.
    injector =
        Guice.createInjector(Stage.DEVELOPMENT, new ConfigurationModule(context, apiKey,
            applicationAlias, configuration));
    // Must be set before configureHttpResponseCache, whose failure branch logs through it.
    logger = injector.getInstance(Logger.class);
    configureHttpResponseCache(context);
  }

  /**
   * Below Ice Cream Sandwich nothing is installed and no message is logged.
   */
  private void configureHttpResponseCache(Context context) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      try {
        File httpCacheDir = new File(context.getCacheDir(), "http");
        // 2 * 1024 * 1024 = 2,097,152 bytes, the size limit for the http folder under the app's
        // cache directory.
        long httpCacheSize = 2 * 1024 * 1024; // 2 MiB
        HttpResponseCache.install(httpCacheDir, httpCacheSize);
      } catch (IOException e) {
        logger.info(LOG_CODE, "HTTP response cache installation failed:" + e);
      }
    }
  }

  /**
   * Flushes any installed HTTP cache to disk, destroys the two eager trackers, stops the service
   * if one was connected, and finally destroys the singleton player.
   */
  public void destroy() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      HttpResponseCache cache = HttpResponseCache.getInstalled();
      if (cache != null) {
        cache.flush();
      }
    }
    injector.getInstance(EventTrackingManager.class).destroy();
    injector.getInstance(AnalyticsManager.class).destroy();

    // The field is static, so a service connected through any Elbebex instance causes this
    // instance to stop it.
    if (elbebexPlayerService != null) {
      stopService();
    }
    getElbebexPlayer().destroy();
  }

  public ElbebexPlayer getElbebexPlayer() {
    return injector.getInstance(ElbebexPlayer.class);
  }

  public ElbebexPlayerLayout getElbebexPlayerLayout() {
    return injector.getInstance(ElbebexPlayerLayout.class);
  }

  /**
   * A null name is silently ignored; an existing name has its value replaced. The Properties
   * instance is the single shared one bound under AdUrlParameters.
   */
  public void addAdvertisementParameter(String paramName, String value) {
    if (paramName != null) {
      Properties adUrlParameters =
          injector.getInstance(Key.get(Properties.class, AdUrlParameters.class));
      adUrlParameters.put(paramName, value);
    }
  }

  public MediaDownloadManager getMediaDownloadManager() {
    return injector.getInstance(MediaDownloadManager.class);
  }

  private void startService() {
    Intent elbebexServiceIntent = new Intent(context, ElbebexPlayerService.class);
    context.startService(elbebexServiceIntent);
    Log.d(LOG_CODE, "ElbebexPlayerService started, binding...");
  }

  private void stopService() {
    Intent elbebexServiceIntent = new Intent(context, ElbebexPlayerService.class);
    context.stopService(elbebexServiceIntent);
    Log.d(LOG_CODE, "ElbebexPlayerService stopped.");
  }

  private void bindToService() {
    Intent elbebexServiceIntent = new Intent(context, ElbebexPlayerService.class);
    context.bindService(elbebexServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  private void unbindToService() {
    context.unbindService(serviceConnection);
  }

  /**
   * Used for one connection only. Once connected it stores the service, optionally starts the
   * player in the background, and unbinds. onServiceDisconnected is empty, so the static field
   * keeps the last service.
   */
  private ServiceConnection serviceConnection = new ServiceConnection() {

    public void onServiceDisconnected(ComponentName name) {
    }

    public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
      elbebexPlayerService =
          ((ElbebexPlayerService.VideoPlayerServiceBinder) serviceBinder).getService();
      Log.d(LOG_CODE, "Bound to ElbebexPlayerService");
      // The player comes from the injector, so ElbebexPlayerProvider sees the service that was
      // just stored and may hand back the player the service holds.
      if (startInBackground && backgroundPlayerCallback != null) {
        ElbebexPlayer elbebexPlayer = getElbebexPlayer();
        elbebexPlayer.startInbackground();
        backgroundPlayerCallback.execute(elbebexPlayer);
      }
      // Unbinding does not stop the service, because it was also started with startService; it
      // keeps running until stopService.
      context.unbindService(serviceConnection);
      Log.d(LOG_CODE, "unbind ElbebexPlayerService");
    }
  };

  /**
   * Returns null unless a service has connected and currently holds a player.
   */
  public static ElbebexPlayer getBackgroundPlayer() {
    ElbebexPlayer elbebexPlayer = null;
    if (isInBackground()) {
      elbebexPlayer = elbebexPlayerService.getPlayer();
    }
    return elbebexPlayer;
  }

  public static boolean isInBackground() {
    return elbebexPlayerService != null && elbebexPlayerService.getPlayer() != null ? true : false;
  }

  /**
   * The scheme is chosen from the asset URI, and a manager is built for that scheme. With no
   * manager the call does nothing and reports nothing. Status 0 means success; for example, status
   * 3 logs and dispatches "Failed DRM rights acquisition attempt, status = 3". Either way the
   * manager is released afterwards.
   */
  public void acquireDrmRights(DrmConfig drmConfig, String assetUri, EventDispatcher eventDispatcher) {
	IDrmManager drmManager;
	int status;
	DrmScheme drmScheme = DrmScheme.getDrmSchemeForAsset(assetUri);
	drmManager = DrmManagerProvider.getForScheme(context, drmScheme, drmConfig, eventDispatcher);
	if (drmManager != null) {
		status = drmManager.acquireRights(assetUri, drmConfig.getUserData());
		if (status != 0) {
			String message = String.format("Failed DRM rights acquisition attempt, status = %d", status);
			logger.error(LOG_CODE, message);
			eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, message));
		} else {
			String message = String.format("DRM rights acquisition succeeded for %s", assetUri);
			logger.info(LOG_CODE, message);
		}
		drmManager.release();
	}
  }

  /**
   * Bound in singleton scope, so get runs at most once per injector, and every field is injected
   * once, when the provider is created.
   */
  public static class ElbebexPlayerProvider implements Provider<ElbebexPlayer> {

    private MediaManager mediaManager;
    private IMediaQueue mediaQueue;
    private EventDispatcher eventDispatcher;
    private AdvertisingManager advertisingManager;
    private Logger logger;
    private Context context;
    private IPlayerController playerController;
    private INotificationView<String> bufferingView;
    private AdProgressView adProgressView;
    private ImageUtils imageUtils;
    private MediaProgressThread mediaProgressThread;
    private CuePointProcessor cuePointProcessor;
    private String bufferMsgPrefix;
    private ConfigurationModule.VideoPlayerProvider videoPlayerProvider;
    private boolean useSeperatePlayerForAds;
    private boolean releaseMediaPlayerOnMidRoll;
    private boolean prefetchNextMediaStream;
    private DateTimeHelper dateTimeHelper;
    private TimingLogger timingLogger;
    private ElbebexPlayerServiceProvider playerServiceProvider;
    private String loadingAdvertMsg;
    private String loadingMediaMsgPrefix;

    @Inject
    ElbebexPlayerProvider(MediaManager mediaManager, IMediaQueue mediaQueue,
        EventDispatcher eventDispatcher, AdvertisingManager advertisingManager, Logger logger,
        Context context, IPlayerController playerController,
        INotificationView<String> bufferingView, AdProgressView adProgressView,
        ImageUtils imageUtils, MediaProgressThread mediaProgressThread,
        CuePointProcessor cuePointProcessor,
        @Named("player.message.media.buffer.prefix") String bufferMsgPrefix,
        @Named("player.message.ad.loading") String loadingAdvertMsg,
        @Named("player.message.media.loading.prefix") String loadingMediaMsgPrefix,
        ConfigurationModule.VideoPlayerProvider videoPlayerProvider,
        @Named("player.use_seperate_playerfor_ads") boolean useSeperatePlayerForAds,
        @Named("player.release_media_player_on_mid_roll") boolean releaseMediaPlayerOnMidRoll,
        @Named("player.prefetch.next.media.stream") boolean prefetchNextMediaStream,
        DateTimeHelper dateTimeHelper, TimingLogger timingLogger,
        ElbebexPlayerServiceProvider playerServiceProvider) {
      this.mediaManager = mediaManager;
      this.mediaQueue = mediaQueue;
      this.eventDispatcher = eventDispatcher;
      this.advertisingManager = advertisingManager;
      this.logger = logger;
      this.context = context;
      this.playerController = playerController;
      this.bufferingView = bufferingView;
      this.adProgressView = adProgressView;
      this.imageUtils = imageUtils;
      this.mediaProgressThread = mediaProgressThread;
      this.cuePointProcessor = cuePointProcessor;
      this.bufferMsgPrefix = bufferMsgPrefix;
      this.videoPlayerProvider = videoPlayerProvider;
      this.useSeperatePlayerForAds = useSeperatePlayerForAds;
      this.releaseMediaPlayerOnMidRoll = releaseMediaPlayerOnMidRoll;
      this.dateTimeHelper = dateTimeHelper;
      this.timingLogger = timingLogger;
      this.playerServiceProvider = playerServiceProvider;
      this.loadingAdvertMsg = loadingAdvertMsg;
      this.loadingMediaMsgPrefix = loadingMediaMsgPrefix;
      this.prefetchNextMediaStream = prefetchNextMediaStream;
    }

    @Override
    public ElbebexPlayer get() {
      // Returns the static service, or null when no background binding has connected.
      ElbebexPlayerService playerService = playerServiceProvider.get();
      ElbebexPlayer elbebexPlayer = null;
      // On the reuse path the service's player gets a new surface view plus this injector's
      // controller, message view and ad progress view; the provider's other dependencies are not
      // applied to it.
      if (playerService != null && playerService.getPlayer() != null) {
        Log.d("Elbebex_Init", "Elbebex Player : returning the exsiting player");
        elbebexPlayer = playerService.getPlayer();
        elbebexPlayer.createSurfaceView();
        elbebexPlayer.setPlayerController(playerController);
        elbebexPlayer.setMessageView(bufferingView);
        elbebexPlayer.setAdProgressView(adProgressView);
      }
      // Reached when no service or service player exists; the new player receives every injected
      // dependency, including the service provider.
      if (elbebexPlayer == null) {
        Log.d("Elbebex_Init", "Elbebex Player : creating a new instance");
        elbebexPlayer =
            new ElbebexPlayer(mediaManager, mediaQueue, eventDispatcher, advertisingManager,
                logger, context, playerController, bufferingView, adProgressView, imageUtils,
                mediaProgressThread, cuePointProcessor, bufferMsgPrefix, loadingAdvertMsg,
                loadingMediaMsgPrefix, videoPlayerProvider, useSeperatePlayerForAds,
                releaseMediaPlayerOnMidRoll, prefetchNextMediaStream, dateTimeHelper, timingLogger,
                playerServiceProvider);
      }
      return elbebexPlayer;
    }
  }

  public static class ElbebexPlayerServiceProvider implements Provider<ElbebexPlayerService> {
    @Override
    public ElbebexPlayerService get() {
      // Null until a background binding has connected; afterwards it returns that service even for
      // later Elbebex instances.
      return elbebexPlayerService;
    }
  }
}
