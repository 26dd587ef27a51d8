/*
 * Polls the player on its own thread about every 300 ms, working out playback start, stalls,
 * quartile progress, cue points and the ad countdown from the current position and duration.
 * Results that change the UI go to MediaProgressMessageHandler as messages; analytics go straight
 * to EventDispatcher from this thread. Player lifecycle events come in through onEventFired and
 * reset the shared flags while holding the same lock that guards each poll, then signal the
 * condition so the loop re-polls at once. setPlayer must be called before start(), and stopThread
 * ends the loop.
 */
package elbebex.android.player;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import elbebex.android.advertising.AdvertisingManager;
import elbebex.android.advertising.model.AdvertMediaProxy;
import elbebex.android.enums.EventType;
import elbebex.android.event.AdEvent;
import elbebex.android.event.CuePointEvent;
import elbebex.android.event.Event;
import elbebex.android.event.EventDispatcher;
import elbebex.android.event.IEventListener;
import elbebex.android.event.MediaEvent;
import elbebex.android.media.cuepoint.CuePointProcessor;
import elbebex.android.model.CuePoint;
import elbebex.android.model.Media;
import elbebex.android.model.Playlist;
import elbebex.android.util.DateTimeHelper;
import elbebex.android.util.Logger;

@Singleton
public class MediaProgressThread extends Thread implements IEventListener{
		
	private static final String LOG_CODE = "ProgressThread";

	/**
	 * Number of extra stalled polls before buffering is reported. A first unchanged reading sets
	 * the countdown to 4, and the next four unchanged readings count it to 0. That is at least
	 * four waits of up to 300 ms after the first stall.
	 */
	private static final int BUFFERING_START_DELAY = 4;
	
	/**
	 * Milliseconds between polls; a signalAll from an event handler can end the wait early.
	 */
	private static final int WAIT_TIME = 300;
	
	private volatile boolean bufferingEventSent;
	private volatile boolean mediaProgressThreadStopped;
	private volatile boolean mediaPlaybackStarted;
	private volatile boolean mediaQueueFinished;
	/**
	 * Held for each whole poll iteration and by every flag-reset method, so a reset never lands
	 * halfway through a poll.
	 */
	private ReentrantLock lock = new ReentrantLock();
	private Condition condition = lock.newCondition();
	
	private ElbebexPlayer elbebexPlayer;
	private EventDispatcher eventDispatcher;
	private Logger logger;
	private AdvertisingManager advertisingManager;
	private MediaProgressMessageHandler handler;
	/**
	 * Position seen by the previous poll once playback has started; -1 so the first comparison
	 * always counts as progress.
	 */
	private int oldPosition = -1;
	/**
	 * Each quartile flag makes its event fire once per media or ad until a reset method clears it.
	 */
	private volatile boolean mediaFirstQuartileEventFired;
	private volatile boolean mediaMidPointEventFired;
	private volatile boolean mediaThirdQuartileEventFired;
	private volatile boolean adFirstQuartileEventFired;
	private volatile boolean adMidPointEventFired;
	private volatile boolean adThirdQuartileEventFired;
	private CuePointProcessor cuePointProcessor;
	private DateTimeHelper dateTimeHelper;
	/**
	 * -1 means no stall countdown is running; 1 to 4 means stalled polls remain before buffering
	 * is reported.
	 */
	private int bufferStartCountdown = -1;

	/**
	 * Registers for seven lifecycle event types at construction, so events can arrive before the
	 * thread is started.
	 */
	@Inject
	MediaProgressThread(AdvertisingManager advertisingManager, EventDispatcher eventDispatcher, Logger logger, MediaProgressMessageHandler handler, CuePointProcessor cuePointProcessor, DateTimeHelper dateTimeHelper) {
		
		super();
		this.eventDispatcher = eventDispatcher;
		this.logger = logger;
		this.advertisingManager = advertisingManager;
		this.handler = handler;
		this.cuePointProcessor = cuePointProcessor;
		this.dateTimeHelper = dateTimeHelper;
		
		this.eventDispatcher.addListener(EventType.MEDIA_PLAYER_INITIALISED, this);
		this.eventDispatcher.addListener(EventType.MEDIA_PLAY_QUEUED, this);
		this.eventDispatcher.addListener(EventType.AD_PLAY_QUEUED, this);
		this.eventDispatcher.addListener(EventType.AD_PLAY_COMPLETE, this);
		this.eventDispatcher.addListener(EventType.AD_PLAY_FINISHED, this);
		this.eventDispatcher.addListener(EventType.MEDIA_PLAY_COMPLETE, this);
		this.eventDispatcher.addListener(EventType.MEDIA_QUEUE_FINISHED, this);
	}

	@Override
	public void run(){
		
		// Runs until stopThread sets the flag; the flag is checked only between iterations.
		while(!mediaProgressThreadStopped){
			
			try{
				
				lock.lock();
				
				// After the queue finishes, BUFFERING_COMPLETE is sent on every poll to keep the
				// message view hidden; when the player is simply not playing, the poll does
				// nothing and just waits.
				if(mediaQueueFinished || !elbebexPlayer.isPlaying()){
					if(mediaQueueFinished){
						handler.sendEmptyMessage(MediaProgressMessageHandler.BUFFERING_COMPLETE);
					}
				}else{
					
					final int currentPosition = elbebexPlayer.getCurrentPosition();
					final int duration = elbebexPlayer.getDuration();
					
					// A position of 0 is treated as not yet rendering, so no start, stall or
					// progress logic runs until the position moves past it.
					if(currentPosition > 0){
						
						// The first positive position after a reset marks the end of initial
						// buffering; it is reported once and, for non-ad media, triggers
						// loadNextMedia.
						if(!mediaPlaybackStarted){
							
							mediaPlaybackStarted = true;
	
							handler.sendMessage(handler.obtainMessage(MediaProgressMessageHandler.MEDIA_INITIAL_BUFFERING_COMPLETE, duration, currentPosition));
							logger.debug(LOG_CODE, "Sending message ");
							
							if(!elbebexPlayer.isPlayingAd()){
								elbebexPlayer.loadNextMedia();
							}
						}
						
						if(mediaPlaybackStarted){
							
							// An unchanged position between two polls while playing is treated as
							// a stall.
							if(this.oldPosition == currentPosition){
								
								if(!bufferingEventSent){
									
									/*
									 * Check if we have reached the threshold amount of time where no progress is made.
									 * If a threshold amount of time has been reached then send the buffering progress message
									 */
									if(bufferStartCountdown < 0){
										bufferStartCountdown = BUFFERING_START_DELAY;
									}else{
										
										bufferStartCountdown--;
										
										if(bufferStartCountdown == 0){
											
											// Once buffering is reported, bufferingEventSent stops
											// a new countdown until the position moves again.
											bufferStartCountdown = -1;
											
											if(elbebexPlayer.isPlayingAd()){
												handler.sendEmptyMessage(MediaProgressMessageHandler.AD_BUFFERING_STARTED);
												bufferingEventSent = true;
												
												AdvertMediaProxy currentPlayingAd = advertisingManager.getCurrentPlayingAd();
												if(currentPlayingAd != null ){
													eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_BUFFER, currentPlayingAd, duration, currentPosition));
												}
												
											}else{
												
												handler.sendEmptyMessage(MediaProgressMessageHandler.MEDIA_BUFFERING_STARTED);
												bufferingEventSent = true;
	
												Media media = elbebexPlayer.getCurrentMedia();
												if(media != null ){
													Playlist playlist = elbebexPlayer.getCurrentPlaylist();
													eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_BUFFER, media, playlist, duration, currentPosition));
												}
											}
										}
									}
								}
							}else{
								
								// Any movement cancels a pending countdown, and BUFFERING_COMPLETE
								// is sent only if buffering had been reported.
								bufferStartCountdown = -1;
								
								if(bufferingEventSent){
									//Progress has been made so send the complete buffering message
									handler.sendEmptyMessage(MediaProgressMessageHandler.BUFFERING_COMPLETE);
									bufferingEventSent = false;
								}
							}		
							this.oldPosition = currentPosition;	
						}
						
						// Cue points, quartiles and the ad countdown run on every poll with a
						// positive position, including polls judged as stalls.
						final Media currentMedia = elbebexPlayer.getCurrentMedia();
						 final Playlist playlist = elbebexPlayer.getCurrentPlaylist();
						triggerCuePointEvents(currentPosition, currentMedia, playlist);
						
						triggerProgressEvents(currentPosition, duration, currentMedia, playlist);		
						
						updateAdProgress(currentPosition, duration);
						
					}
				}
				
				try{
					// await releases the lock while waiting, so the event handlers can take it and
					// signal.
					condition.await(WAIT_TIME, TimeUnit.MILLISECONDS);
				}catch(InterruptedException e){
					logger.debug(LOG_CODE, "wait lock interrupted");
				}
				
			}catch(Exception e){
				// An exception from this iteration is logged, and the loop continues with the next
				// iteration.
				logger.warn(LOG_CODE, "Error : " + e.getMessage(), e);
			}finally{
				lock.unlock();
			}
		}
	}

	/**
	 * Sends the remaining ad time in whole seconds rounded up. For example, duration 30000 and
	 * position 14200 give 15800 / 1000.00 = 15.8, which becomes 16. Once the position reaches the
	 * duration, the remainder is at most 0 and the progress view is hidden.
	 */
	private void updateAdProgress(final int currentPosition, final int duration) {
		
		if(elbebexPlayer.isPlayingAd()){
			
			final int remainingSeconds = (int) Math.ceil((duration - currentPosition) / 1000.00);
			
			if(remainingSeconds > 0){	
				String remainingTime = dateTimeHelper.getFormattedTime(remainingSeconds);
				handler.sendMessage(handler.obtainMessage(MediaProgressMessageHandler.AD_PROGRESS_SHOW, remainingTime));
			}else{
				handler.sendEmptyMessage(MediaProgressMessageHandler.AD_PROGRESS_HIDE);
			}
		}
	}

	private void triggerProgressEvents(int currentPosition, int duration, Media currentMedia, Playlist playlist) {
		
		// Thresholds are checked from highest to lowest, so a jump across several in one poll
		// fires them in that order. A seek to 80% fires third quartile, then midpoint, then first
		// quartile. A duration of 0 with a positive position gives Infinity, which passes all
		// three.
		if(elbebexPlayer.isPlayingAd()){
			
			/*
			 * See if any of the analytics ad progress events have been passed yet.
			 */
			double percentageComplete = currentPosition / (double)duration;
			if(percentageComplete >= 0.75 && !adThirdQuartileEventFired){
				adThirdQuartileEventFired = true;
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_THIRD_QUARTILE, advertisingManager.getCurrentPlayingAd(), duration, currentPosition));
			}

			if(percentageComplete >= 0.5 && !adMidPointEventFired){
				adMidPointEventFired = true;
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_MID_POINT, advertisingManager.getCurrentPlayingAd(), duration, currentPosition));
			}
			
			if(percentageComplete >= 0.25 && !adFirstQuartileEventFired){
				adFirstQuartileEventFired = true;
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_FIRST_QUARTILE, advertisingManager.getCurrentPlayingAd(), duration, currentPosition));
			}
			
		
		}else if(!elbebexPlayer.isPlayingLiveStream()){
			
			/*
			 * Only fire the analytics events for media that is not playing live stream.
			 * See if any of the analytics media progress events have been passed yet.
			 */
			
			double percentageComplete = currentPosition / (double)duration;
			if(percentageComplete >= 0.75 && !mediaThirdQuartileEventFired){
				mediaThirdQuartileEventFired = true;
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_THIRD_QUARTILE, currentMedia, playlist, duration, currentPosition));
			}

			if(percentageComplete >= 0.5 && !mediaMidPointEventFired){
				mediaMidPointEventFired = true;
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_MID_POINT, currentMedia, playlist, duration, currentPosition));
			}
			
			if(percentageComplete >= 0.25 && !mediaFirstQuartileEventFired){
				mediaFirstQuartileEventFired = true;
				eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_FIRST_QUARTILE, currentMedia, playlist, duration, currentPosition));
			}
		}
	}

	private void triggerCuePointEvents(final int currentPosition, final Media currentMedia, final Playlist playlist) {
		
		// Cue points apply only to non-ad, non-live playback. The same list object goes to the
		// handler thread for the player and is also iterated here to fire one CuePointEvent per
		// point.
		if(!elbebexPlayer.isPlayingAd() && !elbebexPlayer.isPlayingLiveStream()){

			
			final List<CuePoint> applicableCuePoints = cuePointProcessor.getApplicableCuePoints(currentMedia, currentPosition);
			if(applicableCuePoints != null && !applicableCuePoints.isEmpty()){
				
				handler.sendMessage(handler.obtainMessage(MediaProgressMessageHandler.MEDIA_CUE_POINTS_TRIGGERED, applicableCuePoints));
				 for(CuePoint point : applicableCuePoints){
					eventDispatcher.fireEvent(new CuePointEvent(EventType.MEDIA_CUE_POINT, currentMedia, playlist, point));
				}
			}
		}
		
	}
		
	/**
	 * Clears start, buffering and queue-finished state so the next positive position counts as a
	 * new start; the quartile flags are left unchanged.
	 */
	public void mediaPlayerInitialized(){
		
		try{
			lock.lock();
			mediaQueueFinished = false;
			mediaPlaybackStarted = false;
			bufferingEventSent = false;
			condition.signalAll();
		}finally{
			lock.unlock();
		}
	}
	
	/**
	 * Also clears the ad quartile flags and hides the ad countdown, so the media that follows
	 * starts from a clean state.
	 */
	private void adPlaybackComplete(){
		
		try{
			lock.lock();
			mediaQueueFinished = false;
			mediaPlaybackStarted = false;
			bufferingEventSent = false;
			resetAnalyticsEventCountersForAd();
			condition.signalAll();
			handler.sendEmptyMessage(MediaProgressMessageHandler.AD_PROGRESS_HIDE);
		}finally{
			lock.unlock();
		}
	}
	
	private void mediaPlaybackComplete(){
		
		try{
			lock.lock();
			mediaQueueFinished = false;
			mediaPlaybackStarted = false;
			bufferingEventSent = false;
			resetAnalyticsEventCountersForAd();
			condition.signalAll();
		}finally{
			lock.unlock();
		}
	}
	
	/**
	 * Makes the poll loop skip position checks and keep the message view hidden until a reset
	 * clears the flag.
	 */
	private void mediaQueueFinished(){
		
		try{
			lock.lock();
			mediaQueueFinished = true;
			condition.signalAll();
		}finally{
			lock.unlock();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onEventFired(final Event event) {

		// Runs on whichever thread fires the event. MEDIA_PLAYER_INITIALISED is tested on its own,
		// outside the else-if chain. Media and ad quartile flags are reset when an item is queued,
		// before its playback starts.
		if(event.getEvent() == EventType.MEDIA_PLAYER_INITIALISED){
			mediaPlayerInitialized();
		}
		
		if(event.getEvent() == EventType.MEDIA_PLAY_QUEUED){
			resetAnalyticsEventCountersForMedia();
			handler.sendEmptyMessage(MediaProgressMessageHandler.AD_PROGRESS_HIDE);
		}else if(event.getEvent() == EventType.AD_PLAY_QUEUED){
			resetAnalyticsEventCountersForAd();
		}else if(event.getEvent() == EventType.AD_PLAY_COMPLETE){
			adPlaybackComplete();
		}else if(event.getEvent() == EventType.AD_PLAY_FINISHED){
			handler.sendEmptyMessage(MediaProgressMessageHandler.AD_PROGRESS_HIDE);
		}else if(event.getEvent() == EventType.MEDIA_PLAY_COMPLETE){
			mediaPlaybackComplete();
		}else if(event.getEvent() == EventType.MEDIA_QUEUE_FINISHED){
			mediaQueueFinished();
		}
	}

	private void resetAnalyticsEventCountersForMedia() {
		mediaFirstQuartileEventFired = false;
		mediaMidPointEventFired = false;
		mediaThirdQuartileEventFired = false;
	}
	
	private void resetAnalyticsEventCountersForAd() {
		adFirstQuartileEventFired = false;
		adMidPointEventFired = false;
		adThirdQuartileEventFired = false;
	}
	
	/**
	 * The flag is set before taking the lock. The signal then wakes a waiting loop so it can exit
	 * without sitting out the rest of the 300 ms wait.
	 */
	public void stopThread(){
		mediaProgressThreadStopped = true;
		try{
			lock.lock();
			condition.signalAll();
		}finally{
			lock.unlock();
		}
	}

	/**
	 * Passes the same player to the handler, so both threads act on one player; this must happen
	 * before start().
	 */
	public void setPlayer(ElbebexPlayer elbebexPlayer) {
		this.elbebexPlayer = elbebexPlayer;
		handler.setElbebexPlayer(elbebexPlayer);
	}
}
