/*
 * Turns the numeric messages posted by MediaProgressThread into message-view and ad-progress-view
 * updates, play-started events and cue point callbacks on the player. As a Handler built with the
 * default constructor, it runs handleMessage on the Looper of the thread that created it, so the
 * polling thread never touches views directly. Each message code selects one branch; arg1, arg2
 * and obj carry the data that branch reads. setElbebexPlayer must be called before the first
 * message is handled.
 */
package elbebex.android.player;

import android.os.Handler;
import android.os.Message;
import android.util.TimingLogger;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.util.List;

import elbebex.android.advertising.AdvertisingManager;
import elbebex.android.enums.EventType;
import elbebex.android.event.AdEvent;
import elbebex.android.event.EventDispatcher;
import elbebex.android.event.MediaEvent;
import elbebex.android.model.CuePoint;
import elbebex.android.model.Media;
import elbebex.android.model.Playlist;

public class MediaProgressMessageHandler extends Handler{
	
	/**
	 * Message.what codes; MediaProgressThread sends them and handleMessage checks them in an
	 * if-else chain, so each value must stay distinct.
	 */
	static final int MEDIA_INITIAL_BUFFERING_COMPLETE = 100;
	static final int MEDIA_BUFFERING_STARTED = 101;
	static final int BUFFERING_COMPLETE = 102;
	static final int MEDIA_CUE_POINTS_TRIGGERED = 103;
	static final int AD_BUFFERING_STARTED = 104;
	static final int AD_PROGRESS_SHOW = 105;
	static final int AD_PROGRESS_HIDE = 106;
	
	/**
	 * Text placed in front of the media title while media buffers.
	 */
	@Inject
	@Named("player.message.media.buffer.prefix")
	private String bufferMsgPrefix;
	
	@Inject
	@Named("player.message.ad.loading")
	private String loadingAdvertMsg;
	
	/**
	 * When false, the buffering codes never show or hide the message view; the ad progress codes
	 * ignore this flag.
	 */
	@Inject
	@Named("player.buffering.view.enable")
	private boolean bufferingViewEnabled;
	
	/**
	 * Joined to the remaining ad time with SPACE when AD_PROGRESS_SHOW arrives.
	 */
	@Inject
	@Named("player.message.ad.progress.prefix")
	private String adProgressMsgPrefix;
	
	
	private static final String SPACE = " ";
	private ElbebexPlayer elbebexPlayer;
	private EventDispatcher eventDispatcher;
	private AdvertisingManager advertisingManager;
	private TimingLogger timingLogger;
	
	/**
	 * Guice supplies the collaborators; the player is left unset here and arrives later through
	 * setElbebexPlayer.
	 */
	@Inject
	public MediaProgressMessageHandler(AdvertisingManager advertisingManager, EventDispatcher eventDispatcher, TimingLogger timingLogger){
		this.eventDispatcher = eventDispatcher;
		this.advertisingManager = advertisingManager;
		this.timingLogger = timingLogger;
	}
	
	@Override
    public void handleMessage(Message msg) {
		
		if(msg.what == MEDIA_INITIAL_BUFFERING_COMPLETE){
			
			timingLogger.addSplit("media play started");
			// arg1 and arg2 follow the order MediaProgressThread uses in obtainMessage: duration
			// first, then current position.
			int duration = msg.arg1;
			int currentPosition = msg.arg2;
			
			if(bufferingViewEnabled){
				elbebexPlayer.getMessageView().hide();
			}
			
			// Ad playback fires an ad event tied to the playing ad; otherwise a media event fires
			// only when a current media exists.
			if(elbebexPlayer.isPlayingAd()){
				eventDispatcher.fireEvent(new AdEvent(EventType.AD_PLAY_STARTED, advertisingManager.getCurrentPlayingAd(), duration, currentPosition));
			}else{
				Media media = elbebexPlayer.getCurrentMedia();
				if(media != null ){
					Playlist playlist = elbebexPlayer.getCurrentPlaylist();
					eventDispatcher.fireEvent(new MediaEvent(EventType.MEDIA_PLAY_STARTED, media, playlist, duration, currentPosition));
				}
			}
			
			// Writes the splits recorded so far, ending with the play-started split added above.
			timingLogger.dumpToLog();
			
		}else if(msg.what == MEDIA_BUFFERING_STARTED){
			//Show the progress message
			if(bufferingViewEnabled){
				// With a current media the view shows the prefix plus its title; without one it
				// falls back to the view's default text.
				Media media = elbebexPlayer.getCurrentMedia();
				if(media != null ){
					elbebexPlayer.getMessageView().show(bufferMsgPrefix + media.getTitle());
				}else{
					elbebexPlayer.getMessageView().show();
				}
			}
		}else if (msg.what == AD_BUFFERING_STARTED) {
			if (bufferingViewEnabled) {
				elbebexPlayer.getMessageView().show(loadingAdvertMsg);
			}
		}else if(msg.what == BUFFERING_COMPLETE){
			//Hide the progress message
			if(bufferingViewEnabled){
				elbebexPlayer.getMessageView().hide();
			}
		}else if(msg.what == MEDIA_CUE_POINTS_TRIGGERED){
			// obj is the cue point list built by CuePointProcessor in MediaProgressThread; the
			// cast is unchecked and relies on that sender.
			if(msg.obj != null){
				elbebexPlayer.cuePointsTriggered((List<CuePoint>) msg.obj);
			}
		}else if(msg.what == AD_PROGRESS_SHOW){
			// The ad progress view may be absent, so both ad progress codes do nothing without it.
			if(elbebexPlayer.getAdProgressView() != null){
				String remainingTime = (String)msg.obj;
				// The time string was already formatted by MediaProgressThread.updateAdProgress;
				// only the prefix and a separating space are added here.
				elbebexPlayer.getAdProgressView().show(adProgressMsgPrefix + SPACE + remainingTime);
			}
		}else if(msg.what == AD_PROGRESS_HIDE){
			if(elbebexPlayer.getAdProgressView() != null){
				elbebexPlayer.getAdProgressView().hide();
			}
		}
			
	}

	/**
	 * Must be set before messages arrive, because almost every branch dereferences elbebexPlayer.
	 */
	public void setElbebexPlayer(ElbebexPlayer elbebexPlayer) {
		this.elbebexPlayer = elbebexPlayer;
	}
	
	
}
