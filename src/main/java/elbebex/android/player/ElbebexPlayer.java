/*
 * Plays a queue of media ids on a video view and weaves in pre-roll and mid-roll adverts, cue
 * points, DRM rights and an optional local proxy. Calls such as play, next and playPlaylist reach
 * loadAndPlayMedia. That method fetches and prepares a Media object on a background AsyncTask,
 * then on the UI thread attaches the surface and passes the media to playMediaOrAd, which picks an
 * advert, cue-point handling or the media file. The MediaPlayer callbacks for prepared, completion
 * and error lead back into next, playNextOnCompletion and playMidRoll, and the flags playingAd,
 * currentAdType and mediaPausedForAd decide where each callback goes. State changes are reported
 * through the shared EventDispatcher, and setParentLayout must run before playback because the
 * surface and overlay views are put into that layout.
 */
package elbebex.android.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.TimingLogger;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

import java.util.Calendar;
import java.util.List;

import elbebex.android.ConfigurationModule;
import elbebex.android.Elbebex;
import elbebex.android.advertising.AdvertisingManager;
import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.drm.DrmConfig;
import elbebex.android.drm.DrmManagerProvider;
import elbebex.android.drm.DrmScheme;
import elbebex.android.drm.IDrmManager;
import elbebex.android.enums.AdvertisementType;
import elbebex.android.enums.EventType;
import elbebex.android.enums.MediaType;
import elbebex.android.event.AdEvent;
import elbebex.android.event.ErrorEvent;
import elbebex.android.event.Event;
import elbebex.android.event.EventDispatcher;
import elbebex.android.event.IEventListener;
import elbebex.android.event.MediaEvent;
import elbebex.android.event.SeekEvent;
import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.exception.ElbebexPlayerException;
import elbebex.android.media.MediaManager;
import elbebex.android.media.cuepoint.CuePointProcessor;
import elbebex.android.model.CuePoint;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;
import elbebex.android.model.Playlist;
import elbebex.android.player.control.IElbebexPlayerControl;
import elbebex.android.player.control.IPlayerController;
import elbebex.android.player.proxy.BaseProxyServer;
import elbebex.android.player.proxy.ProxyConfig;
import elbebex.android.player.proxy.ProxyServerProvider;
import elbebex.android.player.util.AdProgressView;
import elbebex.android.player.util.INotificationView;
import elbebex.android.util.DateTimeHelper;
import elbebex.android.util.ICallback;
import elbebex.android.util.ImageUtils;
import elbebex.android.util.Logger;

/**
 * Guice keeps one instance per injector. The superclass is this package's VideoView, not the
 * Android widget, since its constructor takes a video player provider and advert flags. The fields
 * pausedPosition, maxRetries and retryCount, which this class reads and writes without declaring
 * them, belong to that superclass.
 */
@Singleton
public class ElbebexPlayer extends VideoView implements IElbebexPlayerControl {
	
	private final static String LOG_CODE = "ElbebexPlayer";
	
	/**
	 * Volumes use a 0 to 100 scale. setMediaPlayerVolume maps this scale to the 0.0 to 1.0 range
	 * that MediaPlayer.setVolume takes.
	 */
	private final static int DEFAULT_VOLUME = 100;
	private final static int MAX_VOLUME = 100;
	
	
	
	private Context context;

	/**
	 * Holds the position returned by pauseForMidRollAd. It means something only while
	 * mediaPausedForAd is true, and resumeAfterMidRollAd hands it back to the superclass to
	 * continue the media from there.
	 */
	private int mediaPausePositionForAd;
	private boolean mediaPausedForAd;
	/**
	 * Stays true from the start of an advert until it completes or state is reset. next() reads it
	 * to reload the current media id instead of advancing, which is how playback moves from a
	 * pre-roll into its media.
	 */
	private boolean playingAd;
	private AdvertisementType currentAdType;
	private boolean autoPlay;
	/**
	 * Holds the cue points whose mid-rolls are still being worked through. playMidRoll loops over
	 * them, and resumeAfterMidRollAd clears the field.
	 */
	private List<CuePoint> triggeredCuePoints;
	/**
	 * Set when an advert tap opened an external view. restart() consumes it to move past the
	 * advert instead of simply restarting it.
	 */
	private boolean adClickThroughExecuted;
	/**
	 * Holds the position a resume should reach, so MediaPlayStartedListener can seek there if
	 * playback began earlier. Zero means there is nothing to correct.
	 */
	private int resumedPosition;

	/**
	 * Keeps the last nonzero volume so unmute can restore it. setMediaPlayerVolume updates it only
	 * while the current volume is above zero.
	 */
	private int previousVolume = DEFAULT_VOLUME;
	private int currentVolume = DEFAULT_VOLUME;
	
	private MediaManager mediaManager;
	private IMediaQueue mediaQueue;
	private EventDispatcher eventDispatcher;
	private AdvertisingManager advertisingManager;
	private Logger logger;
	private ImageUtils imageUtils;
	private DateTimeHelper dateTimeHelper;
	private INotificationView<String> messageView;
	private INotificationView<String> adProgressView;
	private RelativeLayout parentLayout;
	private DrmConfig drmConfig;
	private IPlayerController playerContorller;
	private String mediaEncodingName;
	private TimingLogger timingLogger;
	/**
	 * Assigned only in OnPreparedListener, so it stays null until the first media or advert is
	 * prepared.
	 */
	private MediaPlayer mediaPlayer;
	private CuePointProcessor cuePointProcessor;
	private MediaProgressThread mediaProgressThread;
	private Elbebex.ElbebexPlayerServiceProvider playerServiceProvider;
	private IMediaFile currentMediaFile;
	
	/**
	 * When non-null, getMediaFileSource rewrites media URLs to point at this proxy's local domain.
	 */
	private BaseProxyServer proxyServer;

	
	/**
	 * When false, the message view is hidden as soon as the player is prepared. When true, hiding
	 * it is left to other calls.
	 */
	@Inject
	@Named("player.buffering.view.enable")
	private boolean bufferingViewEnabled;
	
	private String loadingAdvertMsg;
	private String loadingMediaMsgPrefix;

	@Inject
	public ElbebexPlayer(MediaManager mediaManager, 
						 IMediaQueue mediaQueue, 
						 EventDispatcher eventDispatcher, 
						 AdvertisingManager advertisingManager,
						 Logger logger, 
						 Context context, 
						 IPlayerController playerController,
						 INotificationView<String> bufferingView,
						 AdProgressView adProgressView,
						 ImageUtils imageUtils, 
						 MediaProgressThread mediaProgressThread,
						 CuePointProcessor cuePointProcessor,
						 String bufferMsgPrefix,
						 String loadingAdvertMsg,
						 String loadingMediaMsgPrefix,
						 ConfigurationModule.VideoPlayerProvider videoPlayerProvider,
						 boolean useSeperatePlayerForAds,
						 boolean releaseMediaPlayerOnMidRoll,
						 boolean prefetchNextMediaStream,
						 DateTimeHelper dateTimeHelper,
						 TimingLogger timingLogger,
						 Elbebex.ElbebexPlayerServiceProvider playerServiceProvider) {
		// The superclass receives the player provider and the two advert-player flags. The other
		// injected flags and the buffer message prefix are not stored by this class.
		super(context,videoPlayerProvider,useSeperatePlayerForAds,releaseMediaPlayerOnMidRoll, logger);
		this.context = context;
		this.mediaManager = mediaManager;
		this.mediaQueue = mediaQueue;
		this.eventDispatcher = eventDispatcher;
		this.advertisingManager = advertisingManager;
		this.logger = logger;
		this.imageUtils = imageUtils;
		this.timingLogger = timingLogger;
		this.cuePointProcessor = cuePointProcessor;
		this.dateTimeHelper = dateTimeHelper;
		this.playerServiceProvider = playerServiceProvider;
		
		this.loadingAdvertMsg = loadingAdvertMsg;
		this.loadingMediaMsgPrefix = loadingMediaMsgPrefix;
		
				
		// The touch listener consumes ACTION_DOWN, so taps are mostly handled there rather than by
		// the click listener.
		super.setOnClickListener(new OnClickListener());
		super.setOnTouchListener(new OnTouchListener());
		
		setOnCompletionListener(new OnCompletionListener());
		setOnPreparedListener(new OnPreparedListener());
		setOnErrorListener(new OnErrorListener());
		
		setPlayerController(playerController);
		setMessageView(bufferingView);
		setAdProgressView(adProgressView);
		
		// This subscriber checks each start against resumedPosition and seeks again if a resume
		// landed short.
		eventDispatcher.addListener(EventType.MEDIA_PLAY_STARTED, new MediaPlayStartedListener());
		
		// The progress thread is linked to this player and started during construction. Only
		// destroy() stops it.
		this.mediaProgressThread = mediaProgressThread;
		this.mediaProgressThread.setPlayer(this);
		this.mediaProgressThread.start();
	}
	
	
	/**
	 * At construction parentLayout is still null, so this anchors to null until setParentLayout
	 * anchors the view again.
	 */
	public void setMessageView(INotificationView<String> bufferingView) {
		this.messageView = bufferingView;		
		messageView.setAnchorView(parentLayout);
		
	}
	
	INotificationView<String> getMessageView() {
		return messageView;
	}

	public void setMediaEncodingName(String mediaEncodingName) {
		this.mediaEncodingName = mediaEncodingName;
	}
	public void setAdProgressView(INotificationView<String> adProgressView) {
		this.adProgressView = adProgressView;
		this.adProgressView.setAnchorView(parentLayout);
	}
	
	public INotificationView<String> getAdProgressView() {
		return adProgressView;
	}
	
	/**
	 * Destroys any previous controller before replacing it. The new controller is used at once, so
	 * it must not be null.
	 */
	public void setPlayerController(IPlayerController playerContorller) {
		if(this.playerContorller != null) {
			this.playerContorller.destroy();
		}
		this.playerContorller = playerContorller;
		
		// set player and anchor view
		this.playerContorller.setMediaPlayer(this);
		this.playerContorller.setAnchorView(parentLayout);
		
	}
	
	public void setDrmConfig(DrmConfig drmConfig) {
		this.drmConfig = drmConfig;
		Log.i(LOG_CODE, "Using DrmConfig: " + drmConfig.toString());
	}
	
	/**
	 * Stops the running proxy before the provider returns a new one. Only the most recent proxy is
	 * kept and used for URL rewriting.
	 */
	public void setProxyConfig(ProxyConfig proxyConfig) {
		Log.i(LOG_CODE, "Using ProxyConfig: " + proxyConfig.toString());
		
		if (this.proxyServer != null) {
			this.proxyServer.stop();
		}
		
		this.proxyServer = ProxyServerProvider.getInstance(proxyConfig, this.eventDispatcher);
	}
	
	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
		
	}
	
	public void enableRepeatMode(boolean enable) {
		if(playerContorller != null) {
			playerContorller.enableRepeatMode(enable);
		}
	}
	
	public void enableShuffleMode(boolean enable) {
		if(playerContorller != null) {
			playerContorller.enableShuffleMode(enable);
		}
	}
	
	public boolean isAutoPlay() {
		return autoPlay;
	}
	
	/**
	 * Before the player is prepared, or for streams that report no length, the player gives zero
	 * or less. In that case the duration from the media metadata is used instead.
	 */
	@Override
	public int getDuration() {
		int duration = super.getDuration();
		if(duration <= 0) {
			Media currentMedia = getCurrentMedia();
			if(currentMedia != null) {
				duration = currentMedia.getDurationInMillis();
			}
		}
		return duration;
	}
	
	/**
	 * With autoPlay on and nothing playing, adding ids starts playback at once through next().
	 */
	public void addToQueue(String... mediaIds) {
		mediaQueue.add(mediaIds);
		if(autoPlay && !isPlaying()) {
			next();
		}
	}
	
	public void removeFromQueue(String mediaId) {
		mediaQueue.remove(mediaId);
	}
	
	/**
	 * Replaces the whole queue. Playback is stopped first so the old media is not left running
	 * while the new first item loads.
	 */
	public void play(String... mediaIds) {
		stop();
		mediaQueue.clear();
		mediaQueue.add(mediaIds);
		next();
	}
	
	/**
	 * The playlist arrives through a callback, so the message view stays visible until it does. A
	 * null or empty playlist leaves the queue cleared and nothing plays.
	 */
	public void playPlaylist(String playlistId) throws ElbebexPlayerException {		
		stop();
		mediaQueue.clear();
		messageView.show();
		getPlaylist(playlistId, new ICallback<Playlist>() {			
			@Override
			public void execute(Playlist p) {
				messageView.hide();
				if(p != null && p.getMediaList() != null && !p.getMediaList().isEmpty()) {
					mediaQueue.addPlaylist(p);
					next();
				}
			}
		});
	}
	
	/**
	 * First reports that the current item finished, as an advert or as media depending on
	 * playingAd. It then loads the next id, and an empty id means the queue is exhausted.
	 */
	@Override
	public void next() {	
		timingLogger.reset("TIMING_LOG", "next()");
		String currentMediaId = mediaQueue.getCurrentMediaId();
		if(!currentMediaId.isEmpty()) {
			if(playingAd) {
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_FINISHED));
			} else {
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_FINISHED, getCurrentMedia(),mediaQueue.getPlaylistForMedia(currentMediaId)));				
			}
		}
		
		String nextMediaId = "";
		// While an advert is playing, the current media id is loaded again instead of advancing.
		// After a pre-roll this loads the media the advert belonged to, and with the pre-roll no
		// longer pending it goes straight to the media file.
		if(playingAd)  {
			nextMediaId = currentMediaId;
		} else {
			nextMediaId = mediaQueue.getNextMediaId();
		}
		if(!nextMediaId.isEmpty()) {
			// load and play media in background
			loadAndPlayMedia(nextMediaId, mediaQueue.getCurrentIndex());
		} else {
			// No further media is queued, so the loading message is removed.
			messageView.hide();
		}
	}
	
	/**
	 * Unlike next(), this always steps back in the queue even during an advert. If there is no
	 * earlier id, the message view is left as it is.
	 */
	@Override
	public void previous() {		
		
		timingLogger.reset("TIMING_LOG", "previous()");
		String currentMediaId = mediaQueue.getCurrentMediaId();
		if(!currentMediaId.isEmpty()) {
			if(playingAd) {
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_FINISHED));
			} else {
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_FINISHED, getCurrentMedia(),mediaQueue.getPlaylistForMedia(currentMediaId)));				
			}
		}
		
		String nextMediaId = "";
		nextMediaId = mediaQueue.getPrevMediaId();
		if(!nextMediaId.isEmpty()) {
			// load and play media in background
			loadAndPlayMedia(nextMediaId, mediaQueue.getCurrentIndex());
		} 
	}

	/**
	 * Seeks to the specified time position (Seconds)
	 * @param durationInSeconds The new playback position in seconds.  
	 */
	public void seek(int durationInSeconds) {
		// Converts seconds to milliseconds, so 12 becomes 12000. It calls super.seekTo directly,
		// which skips the live-stream check and the SeekEvent that seekTo(int) below adds.
		super.seekTo(durationInSeconds * 1000);
	}
	
	/**
	 * Seeks to a specific seek position in percentage relative to the duration of the media.
	 * @param seekPercentage A seek position in percentage value relative to the duration of the media.
	 */
	public void seek(String seekPercentage) {
		// Removes every character except digits and dots before parsing, so " 45.5% " becomes
		// 45.5. A minus sign is also removed. Text like "1.2.3" or text with no digits fails to
		// parse, and the exception is only logged.
		if (!isPlayingLiveStream()) {
			//trim and remove any non numeric characters
			String seekPercentageFormatted = seekPercentage.trim().replaceAll("[^0-9.]", "");
			
			try {
				double seekPercentageInt = Double.parseDouble(seekPercentageFormatted);
				
				if (seekPercentageInt >= 0 && seekPercentageInt <= 100) {
					int duration = this.getDuration();
					// Example: a duration of 200000 ms at 45.5 gives 200000 * 45.5 / 100 = 91000
					// ms. Values outside 0 to 100 are ignored.
					int seekPositionInMSec = (int) ((duration * seekPercentageInt) / 100.0);
					
					seekTo(seekPositionInMSec);
				}
			} catch (Exception e) {
				logger.warn(this.getClass().getSimpleName(), e.getMessage(), e);
			}
		} else {
			logger.warn(this.getClass().getSimpleName(), "Live media, cannot seek to new position");
		}
	}

	/**
	 * Any current playback is stopped before loading. The media lookup and preparation, which may
	 * use the network and DRM, run off the UI thread, and the views are touched only in
	 * onPostExecute on the UI thread.
	 */
	private void loadAndPlayMedia(final String mediaId, final int mediaIndex) {
		if(isPlaying()) {
			stop();
			timingLogger.addSplit("current media stopped");
		}
		
		messageView.show();
		AsyncTask<Void, Void, Media> asyncTask = new AsyncTask<Void, Void, Media>() {
		
			@Override
			protected Media doInBackground(Void... arg0) {
				// Uses the media already cached in the queue. loadMedia fetches from the API only
				// when the cache has nothing.
				Media media = mediaQueue.getMedia(mediaId);			
				if(media == null) { 
					media = loadMedia(mediaId);
				}
				if(media != null) {
					try{
						// A preparation failure has already been reported as an error event, so
						// the media is dropped and onPostExecute moves on.
						prepareToPlayMedia(media);
					}
					catch(ElbebexPlayerException e) {
						media = null;
					}
				}
				
				return media;

			}

			@Override
			protected void onPostExecute(Media media) {
				if(media != null) {
					createSurfaceView();
					
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				    params.addRule(RelativeLayout.CENTER_VERTICAL);
				    getPlayerSurfaceView().setLayoutParams (params);
				    
				    
				    // An Android view can have only one parent, and addView throws
				    // IllegalStateException for a view that already has one. So the surface is
				    // detached from any old parent first.
				    if(getPlayerSurfaceView().getParent() != null) {
				    	((ViewGroup) getPlayerSurfaceView().getParent()).removeView(getPlayerSurfaceView());
				    }
					
					// parentLayout must already be set. Every earlier child is removed so only the
					// player surface is left in it.
					parentLayout.removeAllViews();
					parentLayout.addView(getPlayerSurfaceView());
					messageView.hide();
					messageView.show();
					playMediaOrAd(media, mediaIndex);
				} else {
					// playingAd is cleared first so that next() advances past the failed id
					// instead of loading it again.
					playingAd = false;
					next();	
				}
				
			}
			
		};
		// From Honeycomb on, AsyncTask.execute runs tasks one at a time. The thread pool executor
		// lets this load run alongside other tasks, such as image loads.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			asyncTask.execute();
		}
	}
	
	@Override
	public Media getCurrentMedia() {
		return mediaQueue.getCurrentMedia();
	}
	
	/**
	 * This function returns {@link Playlist} object for current active media in queue, if media doesn't 
	 * belongs to any playlist or playlist not found then it returns null;
	 * @return
	 */
	public Playlist getCurrentPlaylist() {
		Playlist playlist = null;
		Media currentMedia = getCurrentMedia();
		if(currentMedia != null) {
			playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
		}
		return playlist;
	}
	
	/**
	 * This function returns the current active index of playing queue, 
	 * @return Current active index of playing queue
	 */
	public int getQueueIndex() {
		return mediaQueue.getCurrentIndex();
	}
	
	/**
	 * This function returns an instance of {@link elbebex.android.model.Progress}
	 * @return
	 */
	
	public elbebex.android.model.Progress getProgress() {
		// Example: a position of 30500 ms with a duration of 122000 ms gives 30 seconds and
		// 3050000 / 122000 = 25, so "25". A duration of zero or less keeps "0" and avoids dividing
		// by zero.
		int milliSec = getCurrentPosition();
		int seconds = milliSec/1000;
		int duration = getDuration();
		String percentPlayed = "0";
		if(duration > 0){
			double multiply = milliSec * 100;
			double divide = multiply / duration;
			percentPlayed = Integer.valueOf((int)divide).toString();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSec);
		elbebex.android.model.Progress progress = new elbebex.android.model.Progress(seconds, dateTimeHelper.getFormattedTime(seconds) , percentPlayed);
		return progress;
	}

	@Override
	public boolean isRepeat() {
		return mediaQueue.isRepeat();
	}

	@Override
	public void setRepeat(boolean repeat) {
		mediaQueue.setRepeat(repeat);
	}

	@Override
	public void shuffle() {
		mediaQueue.shuffle();
	}

	/**
	 * Wraps the manager's failure in a new exception whose message names the playlist id. The
	 * result is delivered through the callback.
	 */
	public void getPlaylist(String playlistId, ICallback<Playlist> callback) throws ElbebexPlayerException {
		try {
			mediaManager.getPlaylist(playlistId, callback);
		} catch (ElbebexPlayerException e) {				
			throw new ElbebexPlayerException("Failed to load playlist " + playlistId, e);
		} 
	}
	
	/**
	 * Null or empty playlists are ignored. A playlist that is queued while nothing plays starts
	 * playing only when autoPlay is on.
	 */
	public void addPlaylist(Playlist playlist) {
		if(playlist != null && playlist.getMediaList() != null && !playlist.getMediaList().isEmpty()) {
			mediaQueue.addPlaylist(playlist);
			if(autoPlay && !isPlaying()) {
				next();
			}
		}
	}
	
	/**
	 * The message view shows until the playlist callback runs, and the callback then uses the
	 * Playlist overload above.
	 */
	public void addPlaylist(final String playlistId) throws ElbebexPlayerException {
		messageView.show();
		
		getPlaylist(playlistId, new ICallback<Playlist>() {
			@Override
			public void execute(Playlist playlist) {
				messageView.hide();
				addPlaylist(playlist);
			}
		});
	}
	
	/**
	 * Decides what plays first. A pending pre-roll goes to the provider's own view when it has one
	 * and a layout exists; otherwise the advert is played in this player if one is available. When
	 * there is no advert, cue points at position 0 are checked, and only if there are none does
	 * the media file play.
	 */
	private void playMediaOrAd(Media media, int mediaIndex) {
		if(advertisingManager.isPreRollPending(mediaIndex)) {
			timingLogger.addSplit("advertisingManager.isPreRollPending = true");
			logger.debug(LOG_CODE, "Pre Roll Pending, mediaIndex = {0}, Media Id = {1}", mediaIndex, media.getId());
			
			if(advertisingManager.hasOwnView() && parentLayout != null) {
				playAdvertismentInProviderView(AdvertisementType.PRE_ROLL);
			} else {
			
				IMediaFile preRollAd = advertisingManager.getNextAd();				
				if(preRollAd != null) {
					// pre roll Ad available for current media
					timingLogger.addSplit("ad content found");
					playAdvertismentInPlayer(preRollAd, AdvertisementType.PRE_ROLL);
					
				} else {
					// check if snippet at beginning of media playback available
					List<CuePoint> cuePoints = cuePointProcessor.getApplicableCuePoints(media, 0);
					if(cuePoints != null && !cuePoints.isEmpty()) {
						cuePointsTriggered(cuePoints);
					} else {
						playMediaFile(media, mediaIndex);
					}
				}
			}
		} else {
			timingLogger.addSplit("advertisingManager.isPreRollPending = false");
			// check if snippet at beginning of media playback available
			List<CuePoint> cuePoints = cuePointProcessor.getApplicableCuePoints(media, 0);
			if(cuePoints != null && !cuePoints.isEmpty()) {
				cuePointsTriggered(cuePoints);
			} else {
				playMediaFile(media, mediaIndex);
			}
		}
	}


	/**
	 * Marks the player as no longer in an advert, then picks a media file, sets the source and
	 * starts it. If no file is available, an error event is fired and next() skips to the
	 * following id.
	 */
	private void playMediaFile(Media media, int mediaIndex) {
		playingAd = false;
		mediaPausedForAd = false;
		
		IMediaFile  mediaFile = mediaManager.getMediaUrl(media); 
		
		if (mediaFile != null) {
			currentMediaFile = mediaFile;
			
			String source = getMediaFileSource(currentMediaFile);
			
			// The proxy forwards requests with the media's auth token, so the token is updated for
			// each media before the source is set.
			if (proxyServer != null) {
				proxyServer.setAuthToken(mediaManager.getMediaAuthToken(media));
			}
			
			logger.debug(LOG_CODE, "Prepare to play media, url = {0} : br = {1}, [{2}x{3}]", source, mediaFile.getBitrate(), mediaFile.getWidth(), mediaFile.getHeight());
			loadMediaSource(source);
			
			timingLogger.addSplit("set video source");
			
			logger.debug(LOG_CODE, "Prepare to play media, mediaIndex = {0}, Media Id = {1}", mediaIndex, media.getId());
			
			eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_QUEUED, media, mediaQueue.getPlaylistForMedia(media.getId()), mediaFile, media.getDurationInMillis(), 0));
			timingLogger.addSplit("fired event MEDIA_PLAY_QUEUED");			
			
			// Audio has no picture, so an image is loaded as the background. Video clears any
			// background left over from earlier audio.
			if(media.getMediaType() == MediaType.AUDIO) {
				loadBackgroundImage(media);
			} else {
				setPlayerBackground(null);
			}
			super.start();
			
			messageView.show(loadingMediaMsgPrefix + media.getTitle());
		} else {
			eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, "media not supported. media id : " + (media != null ? media.getId(): "null")));
			next();
		}
	}

	

	private void playAdvertismentInPlayer(IMediaFile  ad, AdvertisementType adType) {
		logger.debug(LOG_CODE, "Prepare to play Ad, url = {0} : br = {1}, [{2}x{3}]", ad.getSource(), ad.getBitrate(), ad.getWidth(), ad.getHeight());
		
		
		// A mid-roll pauses the media only if it is playing and records where it stopped. If the
		// media was not playing, mediaPausedForAd stays false and resumeAfterMidRollAd later
		// starts the file from the beginning. Other advert types stop playback outright.
		if(adType == AdvertisementType.MID_ROLL) {
			if(isPlaying()) {
				mediaPausePositionForAd = pauseForMidRollAd();
				mediaPausedForAd = true;
			}			
		} else {
			stop();
			timingLogger.addSplit("stopped current playback");
		}
		
		loadAdSource(ad.getSource());		
		
		timingLogger.addSplit("set video source");
		eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_QUEUED, ad));		
		timingLogger.addSplit("fired event AD_PLAY_QUEUED");
		
		// The controller is hidden so an advert cannot be skipped or scrubbed with it.
		hidePlayerController();
		messageView.show(loadingAdvertMsg);
		super.start();		
		
		// These flags are set after start, so until they are set the event listeners and callbacks
		// still see the previous state.
		playingAd = true;
		currentAdType = adType;
	}
	
	
	/**
	 * Pauses or stops like the in-player path, then passes the layout and this player to the
	 * advertising manager, which plays the advert in its own view. The advert flags are set the
	 * same way so that completion and restart treat it as an advert.
	 */
	private void playAdvertismentInProviderView(AdvertisementType adType) {
		logger.debug(LOG_CODE, "Prepare to play Ad in Provider's view");
		
		
		if(adType == AdvertisementType.MID_ROLL) {
			if(isPlaying()) {
				mediaPausePositionForAd = pauseForMidRollAd();
				mediaPausedForAd = true;
			}
		} else {
			stop();
			timingLogger.addSplit("stopped current playback");
		}
		messageView.show(loadingAdvertMsg);
		advertisingManager.setAdView(context, parentLayout, this);		
		
		
		
		playingAd = true;
		currentAdType = adType;
	}
	
	
	private void loadBackgroundImage(final Media media) {
		AsyncTask<Media, Void, Bitmap> asyncTask = new AsyncTask<Media, Void, Bitmap>() {
		

			@Override
			protected Bitmap doInBackground(Media... params) {
				Media media = params[0];
				Bitmap bitmap = null;
				// The image URL is the media's image path plus a fixed cropped-size suffix. If
				// that load fails, the media's default image is tried, and if that fails too, null
				// is returned and no background is set.
				String url = media.getImagePath() + "/cropped/400x225.jpg";
				try {
					bitmap = imageUtils.loadImage(url);
				} catch (ElbebexHTTPException e) {
					logger.info(LOG_CODE, "Loading image " + url + " falied, trying to load default image");
					if(media.getDefaultImage() != null) {
						try {
							bitmap = imageUtils.loadImage(media.getDefaultImage().getUrl());
						} catch (ElbebexHTTPException e1) {
							logger.warn(LOG_CODE, "Loading default image " + media.getDefaultImage().getUrl() + " falied");
						}
					}
				} 
				return bitmap;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if(bitmap != null) {
					Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
					if(drawable != null) {
						setPlayerBackground(drawable);
					}
				}
				
			}
			
		};
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, media);
		} else {
			asyncTask.execute(media);
		}
		
	}
	
	public void play() {
		start();
	}
	
	@Override
	public void start() {
		// An index below zero means nothing has been picked from the queue yet, so next() selects
		// and loads the first item.
		if(mediaQueue.getCurrentIndex() < 0) {
			next();
		} else {
			super.start();
		}		
	}
	
	public void stop() {
		super.stopPlayback();		
	}

	@Override
	public void pause() {
		// The event reports pausedPosition, the superclass field, as the pause point. Nothing is
		// fired when the player was not playing.
		if(isPlaying()) {
			super.pause();
			
			Media currentMedia = getCurrentMedia();
			if(currentMedia != null) {
				Playlist playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PAUSED, currentMedia, playlist, getDuration(), pausedPosition));
			}
		}
	}

	@Override
	public void resume() {
		// With items queued but none selected yet, resuming starts the first one. Otherwise
		// MEDIA_RESUMED is fired only if playback actually restarted.
		if(mediaQueue.getCurrentIndex() < 0 && mediaQueue.getSize() > 0) {
			next();
		} else {
			if(!isPlaying()) {
				super.start();				
				Media currentMedia = getCurrentMedia();
				if(currentMedia != null) {
					Playlist playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
					eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_RESUMED, currentMedia, playlist, getDuration(), getCurrentPosition()));
				}
			}
		}
	}

	/**
	 * After an advert tap has opened an external view, returning moves past that advert. A
	 * mid-roll resumes the paused media; any other advert type goes through next(), which reloads
	 * the current id while playingAd is true.
	 */
	public void restart() {
		if(mediaQueue.getCurrentIndex() < 0 && mediaQueue.getSize() > 0) {
			next();
		} else if(adClickThroughExecuted && playingAd) {
			adClickThroughExecuted = false;			
			if(currentAdType == AdvertisementType.MID_ROLL) {
				resumeAfterMidRollAd();
			} else {
				next();
			}
		} else {
			super.start();
			Media currentMedia = getCurrentMedia();
			if(currentMedia != null) {
				Playlist playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_RESUMED, currentMedia, playlist, getDuration(), getCurrentPosition()));
			}
		}
	}
	
	@Override
	public void seekTo(int msec) {
		Media currentMedia = getCurrentMedia();
		
		// The position before the seek is read first so the SeekEvent can report both from and to.
		// Live streams refuse to seek and only log a warning.
		if (!isPlayingLiveStream()) {
			int currentPosition = getCurrentPosition();
			
			super.seekTo(msec);
			
			SeekEvent e = new SeekEvent(EventType.SEEK_EVENT, currentPosition, msec, getDuration());		
			eventDispatcher.fireEvent(e);
		} else {
			logger.warn(this.getClass().getSimpleName(), "Live media, cannot seek to new position");
		}
	}

	@Override
	public boolean isPlaying() {		
		// Any exception thrown by the superclass, for example from a player in the wrong state, is
		// logged and treated as not playing.
		boolean isPlaying = false;
		try {
			isPlaying = super.isPlaying();
		} catch (Exception e) {
			logger.warn(LOG_CODE, e.getMessage(), e);
		}
		return isPlaying;
	}
	@Override
	public int getAudioSessionId() {
		// Always returns 0 no matter what the underlying player reports.
		return 0;
	}

	@Override
	public int getMaxVolume() {
		return MAX_VOLUME;
	}

	@Override
	public int getCurrentVolume() {
		return currentVolume;
	}

	@Override
	public boolean isMuted() {
		return currentVolume <= 0;
	}

	@Override
	public void unmute() {
		try {
			setMediaPlayerVolume(previousVolume);
			Media currentMedia = getCurrentMedia();
			if(currentMedia != null) {
				Playlist playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_UNMUTE, currentMedia, playlist, getDuration(), getCurrentPosition()));
			}
		} catch (Exception e) {
			logger.warn(LOG_CODE, "Exception thrown in unmute", e);
		}
	}

	@Override
	public void mute() {
		try {
			setMediaPlayerVolume(0);
			Media currentMedia = getCurrentMedia();
			if(currentMedia != null) {
				Playlist playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_MUTE, currentMedia, playlist, getDuration(), getCurrentPosition()));
			}
		} catch (Exception e) {
			logger.warn(LOG_CODE, "Exception thrown in mute", e);
		}
	}
	

	@Override
	public void setVolume(int volume) {	
		try {
			setMediaPlayerVolume(volume);
			Media currentMedia = getCurrentMedia();
			if(currentMedia != null) {
				Playlist playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_VOLUME_CHANGED, currentMedia, playlist, getDuration(), getCurrentPosition()));
			}	
		} catch (Exception e) {
			logger.warn(LOG_CODE, "Exception while setting volume to "+ volume, e);
		}
	}
	
	/**
	 * The player's volume falls off on a log curve. For 50: 1 - log(50)/log(100) = 1 - 0.849 =
	 * 0.151. For 99: log(1) = 0, giving 1.0. For 0: 1 - 1 = 0. Values above 100 are capped to 100,
	 * which gives exactly 1.
	 */
	private void setMediaPlayerVolume(int volume) throws Exception {
		float mpVolume;
		
		if (volume > MAX_VOLUME) {
			volume = MAX_VOLUME;	
		}
		
		if (volume == MAX_VOLUME) {
			mpVolume = 1;
		} else	{
			mpVolume =  (float) (1 - (Math.log(MAX_VOLUME - volume) / Math.log(MAX_VOLUME)));
		}
		
		// mediaPlayer is null until the first onPrepared. Every caller wraps this method in a
		// try/catch that logs any exception.
		mediaPlayer.setVolume(mpVolume,mpVolume);
		
		// Example: from 60, mute sets previousVolume to 60 and currentVolume to 0. Unmute then
		// calls this with 60, and because currentVolume is 0 the stored 60 is kept.
		if(currentVolume > 0) {
			previousVolume = currentVolume;
		}
		currentVolume = volume;
	}
	
	@Override
	public boolean hasNext() {
		return mediaQueue.hasNext();
	}

	@Override
	public boolean hasPrevious() {
		return mediaQueue.hasPrevious();
	}

	@Override
	public boolean isPlayingAd() {
		return playingAd;
	}
	
	private void loadAdClickThrough() {
		Uri uri = advertisingManager.getAdClickThroughUri();
		// Does nothing unless the advertising manager gives a non-blank URI. Otherwise playback is
		// paused and the flag is set before the view opens, so restart() knows to move past the
		// advert.
		if(uri != null && uri.toString() != null && uri.toString().trim().length() > 0) {
			
			logger.debug(LOG_CODE, "Ad Click Through Url = {0}", uri.toString());
			
			pause();
			adClickThroughExecuted = true;
			
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			// Android requires this flag when an activity is started from a context that is not an
			// Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			
			logger.debug(LOG_CODE, "Ad Click Through Called");
		} else {
			logger.debug(LOG_CODE, "Invalid Ad Click Through Url");
		}
	}

	public void setStartIndex(int startIndex) {
		mediaQueue.setStartIndex(startIndex);		
	}
	
	@Override
	public void addListener(EventType eventType, IEventListener eventListener) {
		eventDispatcher.addListener(eventType, eventListener);
	}

	@Override
	public void removeListener(EventType eventType, IEventListener eventListener) {
		eventDispatcher.removeListener(eventType, eventListener);
	}
	
	/**
	 * These three methods call the controller without a null check, so a controller must have been
	 * set, as the constructor does.
	 */
	public void showPlayerController() {
		if(!playerContorller.isShowing()) {			
			playerContorller.show();
		}
	}
	
	public void hidePlayerController() {
		if(playerContorller.isShowing()) {			
			playerContorller.hide();
		}
	}
	
	public void togglePlayerController() {
		if(playerContorller.isShowing()) {			
			playerContorller.hide();
		} else {
			playerContorller.show();
		}
	}

	@Override
	public List<? extends IMediaFile> getAvailableMediaFiles() {
		Media currentMedia = getCurrentMedia();
		List<? extends IMediaFile> mediaFiles = null;
		
		if (currentMedia != null && currentMedia.getSmil() != null) {
			mediaFiles = currentMedia.getSmil().getMediaStreams();
		}
		return mediaFiles;
	}

	@Override
	public IMediaFile getCurrentMediaFile() {
		return currentMediaFile;
	}

	/**
	 * The bitrate cap is applied even if the file is not among the current media's streams. The
	 * stream switch happens only when the very same instance from getAvailableMediaFiles is
	 * passed, since the loop compares with ==.
	 */
	@Override
	public void selectMediaFile(IMediaFile selectedMediaFile) {
		long maxBitrate = selectedMediaFile.getBitrate();
		if(maxBitrate > 0) {
			setMaxBitrate((int)maxBitrate);
		}
		List<? extends IMediaFile> mediaFiles = getAvailableMediaFiles();
		
		if(mediaFiles != null) {
			for(IMediaFile file : mediaFiles) {
				if(file == selectedMediaFile) {
					// The position is read before stop() because stopping resets it. The seek
					// through the overridden seekTo also fires a SeekEvent.
					int position = super.getCurrentPosition();
					
					stop();

					String source = getMediaFileSource(file);
					setVideoURI(source);
					seekTo(position);
					
					currentMediaFile = selectedMediaFile;
					messageView.show("Selecting " + selectedMediaFile.getQualityDesc() + " kbps");
					super.start();
					
					break;
				}
			}
		}		
	}

	public void setMaxBitrate(int maxBitrateInbps) {
		mediaManager.setMaxBitrate(maxBitrateInbps);
	}

	/**
	 * Resetting the advert state along with the queue keeps the next item from being handled as a
	 * paused mid-roll or as a reload of an advert.
	 */
	public void clearQueue() {
		mediaQueue.clear();
		advertisingManager.reset();
		
		playingAd = false;
		mediaPausedForAd = false;
		mediaPausePositionForAd = 0;
	}

	@Override
	public String getMediaTitle() {
		Media media =  getCurrentMedia();
		return media != null ? media.getTitle() : null;
	}
	

	public String getArtistForCurrentMedia() {
		Media media =  getCurrentMedia();
		return  media != null ? mediaManager.getArtistName(media) : null;
	}

	/**
	 * The proxy and the progress thread started in the constructor are stopped before the
	 * superclass tears down the view.
	 */
	@Override
	public void destroy() {
		if (proxyServer != null) {
			proxyServer.stop();
		}
		mediaProgressThread.stopThread();
		super.destroy();		
	}
	
	/**
	 * Stores the fetched media in the queue's map so later lookups in loadAndPlayMedia find it. On
	 * any failure an error event is fired and null is returned, which makes the caller skip this
	 * id.
	 */
	private Media loadMedia(String mediaId) {
		Media media = null;
		try {
			media = mediaManager.getMedia(mediaId, mediaEncodingName);
			timingLogger.addSplit("Media Loaded from API");
			mediaQueue.putMediaToMap(media);
		} catch (Exception e) {			
			logger.error(LOG_CODE,"Player error : " + e.getMessage(), e);
			eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, e.getMessage(), e));
		}
		return media;
	}
	
	/**
	 * Runs on the background thread of loadAndPlayMedia, so the events fired here reach listeners
	 * on that thread. Any failure is logged, reported and thrown again so the caller drops the
	 * media.
	 */
	private void prepareToPlayMedia(Media media) throws ElbebexPlayerException {
		try {
			Playlist playlist = mediaQueue.getPlaylistForMedia(media.getId());
			timingLogger.addSplit("get playlist from queue");
			
			IMediaFile mediaFile = mediaManager.getMediaUrl(media);
			
			// PREPARE_TO_PLAY_NEXT_PLAYLIST fires only when this media is the first of its
			// playlist. PREPARE_TO_PLAY_NEXT_MEDIA fires for every media.
			if(playlist != null && mediaQueue.isFirstMediaOfPlaylist(media.getId())) {
				eventDispatcher.fireEvent(new MediaEvent(EventType.PREPARE_TO_PLAY_NEXT_PLAYLIST, null, playlist));
				timingLogger.addSplit("fired event PREPARE_TO_PLAY_NEXT_PLAYLIST");
			}

			eventDispatcher.fireEvent(new MediaEvent(EventType.PREPARE_TO_PLAY_NEXT_MEDIA, media, playlist, mediaFile));
			timingLogger.addSplit("fired event PREPARE_TO_PLAY_NEXT_MEDIA");
			
			// Both positions are cleared so startPlayback and MediaPlayStartedListener do not
			// carry a resume point from the previous media into this one.
			resumedPosition = 0;
			pausedPosition = 0;

			// DRM runs only when a config is set and the provider returns a manager for the scheme
			// detected from the source. A nonzero status fires an error event but does not throw,
			// and the asset is still normalised and the manager released.
			if (drmConfig != null) {
				DrmScheme drmScheme = DrmScheme.getDrmSchemeForAsset(mediaFile.getSource());
				IDrmManager drmManager = DrmManagerProvider.getForScheme(context, drmScheme, drmConfig, this.eventDispatcher);
				if (drmManager != null) {
					String assetUri = mediaFile.getSource();
					int rc = drmManager.acquireRights(assetUri, drmConfig.getUserData());
					
					// a status of 0 means the rights were acquired
					if (rc != 0) {
						String errorMessage = String.format("Failed DRM rights acquisition attempt, status = %d", rc);
						logger.error(LOG_CODE, errorMessage);
						eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, errorMessage));
					} else {
						String logOutput = String.format("DRM rights acquisition succeeded for %s", assetUri);
						logger.info(LOG_CODE, logOutput);
					}
					// Normalise the asset so that the media player can play it.
					drmManager.normaliseAsset(mediaFile);
					drmManager.release();
				}
			}
		} catch (Exception e) {
			logger.error(LOG_CODE,"Player error : " + e.getMessage(), e);
			eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, e.getMessage(), e));
			throw new ElbebexPlayerException(e.getMessage(), e);
		}
	}
	
	public void loadNextMedia() {
	}
	
	/**
	 * When a mid-roll ends, playingAd is cleared and playMidRoll looks for more adverts at the
	 * same cue points. Any other advert ends through next(), which reloads the current id, while
	 * media completion moves to the next item.
	 */
	public void playNextOnCompletion() {
		if(playingAd) {
			eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_COMPLETE, advertisingManager.getCurrentPlayingAd()));
			if(currentAdType == AdvertisementType.MID_ROLL) {
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_FINISHED));
				playingAd = false;
				playMidRoll();
			} else {
				next();
			}
		} else {
			Media media = getCurrentMedia();
			Playlist playlist = null;
			if(media != null) {
				playlist = mediaQueue.getPlaylistForMedia(media.getId());
			}			
			eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_COMPLETE, media, playlist));
			next();
		}
	}	
	
	/**
	 * Keeps the list for playMidRoll. An empty list is stored but starts nothing.
	 */
	public void cuePointsTriggered(List<CuePoint> cuePoints) {	
		triggeredCuePoints = cuePoints;
		if(!cuePoints.isEmpty()) {
			playMidRoll();
		}
	}
	
	/**
	 * Works as a loop. Each fetched mid-roll plays, and its completion calls this again. When the
	 * advertising manager says nothing more is pending for these cue points, the media resumes.
	 * The provider's own view is used when it has one and a layout exists.
	 */
	protected void playMidRoll() {
		if(triggeredCuePoints != null && !triggeredCuePoints.isEmpty()) {
			boolean playPending =  advertisingManager.isMidRollPending(triggeredCuePoints);			
			if(playPending) {
				if(advertisingManager.hasOwnView() && parentLayout != null) {
					playAdvertismentInProviderView(AdvertisementType.MID_ROLL);
				} else {
					
					AsyncTask<Void, Void, AdvertMediaProxy> asyncTask = new AsyncTask<Void, Void, AdvertMediaProxy>() {
						
						@Override
						protected AdvertMediaProxy doInBackground(Void... arg0) {
							AdvertMediaProxy nextMidRoll = null;
							try {
								// The advert is fetched off the UI thread using the current media,
								// playlist and file. A failure is logged and treated as no advert.
								nextMidRoll = advertisingManager.getNextMidRoll(getCurrentMedia(), getCurrentPlaylist(), getCurrentMediaFile(), triggeredCuePoints);								
							} catch (Exception e) {
								logger.error(LOG_CODE, "loading Mid roll ad failed.", e);
							}
							return nextMidRoll;
						}

						@Override
						protected void onPostExecute(AdvertMediaProxy midroll) {
							if(midroll != null) {							
									playAdvertismentInPlayer(midroll, AdvertisementType.MID_ROLL);							
							} else {
								// With no advert returned, the break is reported as finished and
								// the pending check runs again. This repeats until
								// isMidRollPending returns false or an advert is found.
								eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_FINISHED));
								playMidRoll();
							}
						}
						
					};
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						asyncTask.execute();
					}

				}
			} else {
				resumeAfterMidRollAd();
			}
		}
	}

	/**
	 * Clears the cue points and ends any advert state. Media paused for the advert continues from
	 * mediaPausePositionForAd through the superclass overload. If nothing was paused, as with cue
	 * points at position 0, the current media file is started unless media is already playing.
	 */
	private void resumeAfterMidRollAd() {
		triggeredCuePoints = null;
		
		if(playingAd) {
			playingAd = false;
			eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_FINISHED));
		}
		
		if(mediaPausedForAd) {
			mediaPausedForAd = false;
			resumeAfterMidRollAd(mediaPausePositionForAd);
			Media media = getCurrentMedia();
			if(media != null) {
				messageView.show(loadingMediaMsgPrefix + media.getTitle());
				Playlist playlist = mediaQueue.getPlaylistForMedia(media.getId());
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_RESUMED, media, playlist, getDuration(), getCurrentPosition()));
			} else {
				messageView.show();	
			}
		} else {
			mediaPausedForAd = false;
			if(!isPlayingMedia()) {
				playMediaFile(mediaQueue.getCurrentMedia(), mediaQueue.getCurrentIndex());
			}
		}	
		
	}

	@Override
	public void switchToBackgrond() {
		
		// A fresh service from the provider is linked to this player before the superclass
		// switches, so background playback has a service to run in.
		ElbebexPlayerService service = playerServiceProvider.get();
		service.setPlayer(this);
		setElbebexPlayerService(service);
		
		super.switchToBackgrond();		
	}

	@Override
	public void switchToForeground() {
		
		
		super.switchToForeground();
	}

	/**
	 * Links a service from the provider in the same way as switchToBackgrond, then starts playback
	 * through the superclass.
	 */
	public void startInbackground() {
		ElbebexPlayerService service = playerServiceProvider.get();
		service.setPlayer(this);
		setElbebexPlayerService(service);
		
		super.startInBackground();
	}


	/**
	 * Views set during construction were anchored while this layout was still null, so each one
	 * that exists is anchored again to the new layout.
	 */
	public void setParentLayout(RelativeLayout elbebexPlayerLayout) {
		this.parentLayout = elbebexPlayerLayout;
		if(messageView != null) {
			messageView.setAnchorView(parentLayout);
		}
		if(playerContorller != null) {
			playerContorller.setAnchorView(parentLayout);
		}
		if(adProgressView != null) {
			adProgressView.setAnchorView(parentLayout);
		}
	}
	
	/**
	 * When a proxy is set, every occurrence of its remote domain in the URL is replaced with its
	 * local domain, so the player fetches through the proxy.
	 */
	private String getMediaFileSource(IMediaFile mediaFile) {
		String source = mediaFile.getSource();
		if (proxyServer != null) {
			source = source.replace(proxyServer.getRemoteDomain(), proxyServer.getLocalDomain());
		}
		return source;
	}
	
	@Override
	public boolean isPlayingLiveStream() {
		Media currentMedia = getCurrentMedia();
		// Adverts never count as live, so the seek methods are blocked only for LIVE media.
		return !isPlayingAd() && currentMedia != null && currentMedia.getMediaType() == MediaType.LIVE;
	}
	
	@Override
	void startPlayback() {
		// A positive pausedPosition means this start continues from a pause, so MEDIA_RESUMED is
		// fired.
		if(pausedPosition > 0) {
			Media currentMedia = getCurrentMedia();
			if(currentMedia != null) {
				Playlist playlist = mediaQueue.getPlaylistForMedia(currentMedia.getId());
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_RESUMED, currentMedia, playlist, getDuration(), getCurrentPosition()));
			}
			// remembered so a failed resume can be corrected once playback starts
			resumedPosition = pausedPosition;
		}
		super.startPlayback();
	}
	
	/* Class Implementations */
	
	/* EVENT LISTENERS */
	
	/** Listener for media/ad play started event */
	private class MediaPlayStartedListener implements IEventListener {

		@Override
		public void onEventFired(Event e) {
			 // Example: with resumedPosition 45000 and a reported position of 0, the player seeks
			 // to 45000. The value is then cleared so the correction happens only once.
			 int currentPosition = getCurrentPosition();
			 
			if(resumedPosition > 0 && currentPosition < resumedPosition) {
				Log.d(LOG_CODE, "media not resumed correctly, retrying");
				seekTo(resumedPosition);
				resumedPosition = 0;
			}
		}
		
	}
	
	
	private class OnClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// During an advert a tap reports AD_CLICKED and may open the click-through. Otherwise
			// it toggles the controller and reports MEDIA_CLICKED if media is current.
			if(playingAd) {
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_CLICKED, advertisingManager.getCurrentPlayingAd(), getDuration(), getCurrentPosition()));
				loadAdClickThrough();
			} else {
				togglePlayerController();
				Media media = getCurrentMedia();
				if(media != null) {
					Playlist playlist = mediaQueue.getPlaylistForMedia(media.getId());
					eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_CLICKED, media, playlist, getDuration(), getCurrentPosition()));
				}
			}
		}
	}
	
	private class OnTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			// Only ACTION_DOWN is handled here. Other actions return false so they can reach other
			// handlers.
			if(arg1.getAction() != MotionEvent.ACTION_DOWN) {
				return false;
			}
			if(playingAd) {
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_CLICKED, advertisingManager.getCurrentPlayingAd(), getDuration(), getCurrentPosition()));
				loadAdClickThrough();
			} else {
				togglePlayerController();
				Media media = getCurrentMedia();
				if(media != null) {
					Playlist playlist = mediaQueue.getPlaylistForMedia(media.getId());
					eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_CLICKED, media, playlist, getDuration(), getCurrentPosition()));
				}
			}
			// Consuming the down event keeps the click listener from handling the same tap again.
			return true;
		}
		
	}
	
	private class OnErrorListener implements MediaPlayer.OnErrorListener  { 
        @Override 
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        	// retryCount is incremented before the
        	// comparison, so with maxRetries 3 only the first two IO errors are retried and the
        	// third is reported. Any other error is reported at once.
        	if (maxRetries > 0 && extra == MediaPlayer.MEDIA_ERROR_IO && currentMediaFile != null) {
        		retryCount++;
        		
        		if (retryCount < maxRetries) {
        			Log.w(LOG_CODE, String.format("Received %d:%d media player error.  Attempting to recover (retry %d of %d)...", 
        					what, extra, retryCount, maxRetries));
		        	
		    		// Recovery stops the player, sets the current file's source again through the
		    		// proxy rewrite, and asks the superclass to retry. It returns true so the
		    		// error is treated as handled.
		    		ElbebexPlayer.this.stop();
		    		loadMediaSource(getMediaFileSource(currentMediaFile));
		    		ElbebexPlayer.this.retry();
		    		return true;
	        	}
        	}

        	// Reports the error and moves to the next queue item. Returning true tells MediaPlayer
        	// the error was handled, so the completion listener is not also called.
        	eventDispatcher.fireEvent(new ErrorEvent(EventType.ERROR, "Media Player Error. " + what + ":" + extra));
            next();
            
            return true; 
        } 
	}
	
	 private class OnCompletionListener implements MediaPlayer.OnCompletionListener { 
        @Override 
        public void onCompletion(MediaPlayer mp) { 
        	playNextOnCompletion(); 
        } 
    } 
	
	 private class OnPreparedListener implements MediaPlayer.OnPreparedListener {

		@Override
		public void onPrepared(MediaPlayer mp) {
			timingLogger.addSplit("media player initialised");
			
			// Keeps the prepared MediaPlayer for volume changes and applies the stored volume
			// again, so each new media or advert plays at the level last chosen.
			mediaPlayer = mp;	
			setVolume(currentVolume);
			
			eventDispatcher.fireEvent(new Event(EventType.MEDIA_PLAYER_INITIALISED));
			timingLogger.addSplit("fired event MEDIA_PLAYER_INITIALISED");		
			
			if(!bufferingViewEnabled) {
				messageView.hide();
			}
		}
		 
	 }

	public int getQueueIndexForMedia(String mediaId) {
		return mediaQueue.getQueueIndexForMedia(mediaId);
	}
}
