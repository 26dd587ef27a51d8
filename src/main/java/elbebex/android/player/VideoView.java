/*
 * Abstract base for a video widget that implements MediaController's control interface over
 * VideoPlayer wrappers: a main player and, when useSeperatePlayerForAds is true, a separate ad
 * player. currentPlayer points at whichever one is active. All control calls go through it, and
 * prepared, completion, error and buffering callbacks from any other player are dropped through
 * validatePlayer. Output goes to a container, either the surface view or the background player
 * service, and openVideo does nothing until that container reports it is initialised. Seeks
 * requested before preparation are held in seekWhenPrepared and applied by the prepared callback.
 */
package elbebex.android.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.MediaController;

import elbebex.android.ConfigurationModule;
import elbebex.android.util.Logger;

public abstract class VideoView implements MediaController.MediaPlayerControl {

	private String LOG_TAG = "VideoView";

	/**
	 * Latest buffering percent from the current player; reset to 0 on each openVideo.
	 */
	private int currentBufferPercentage;

	private Context context;

	/**
	 * Main content URI saved by pauseForMidRollAd when ads share the single player, so
	 * resumeAfterMidRollAd can reload it.
	 */
	private Uri mediaUri;
	/**
	 * Position from the last pause, or -1 when there was nothing to pause; startPlayback seeks
	 * there only when it is positive, then clears it.
	 */
	protected int pausedPosition;
	private boolean inBackground;
	/**
	 * When false, adPlayer stays null and switchToAdPlayer leaves currentPlayer on the main
	 * player, so ads and content share one VideoPlayer.
	 */
	private boolean useSeperatePlayerForAds = false;
	/**
	 * Matters only with a separate ad player. If true, the main player is stopped and released for
	 * a mid-roll ad and reopened afterwards; if false, it keeps its state and only loses its
	 * display.
	 */
	private boolean releaseMediaPlayerOnMidRoll = true;

	private Logger logger;

	private View.OnClickListener onClickListener;
	private View.OnTouchListener onTouchListener;

	protected int retryCount = 0;
	protected int maxRetries = 0;
	
	private VideoPlayer mediaPlayer;
	private VideoPlayer adPlayer;
	private VideoPlayer currentPlayer;

	private MediaPlayer.OnCompletionListener onCompletionListener;
	private MediaPlayer.OnErrorListener onErrorListener;
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private ElbebexPlayerService playerService;

	/**
	 * Target position in ms, held while the current player cannot seek; 0 means no pending seek.
	 */
	private int seekWhenPrepared;

	private IVideoPlayerContainer<? extends VideoView> currentPlayerContainer;

	private ElbebexPlayerSurface surfaceView;

	/**
	 * Passes the player's video size to the active container.
	 */
	private MediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {

		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

			currentPlayerContainer.videoSizeChanged(mp.getVideoWidth(),
					mp.getVideoHeight());

		}
	};

	/**
	 * Sets PREPARED here because the wrapper never does, notifies the client, applies any pending
	 * seek, then hands the player and its size to the container. The state is already PREPARED, so
	 * seekTo goes straight to the player and clears seekWhenPrepared.
	 */
	private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			if (currentPlayer.validatePlayer(mp)) {
				currentPlayer.setState(VideoPlayer.State.PREPARED);
				if (onPreparedListener != null) {
					onPreparedListener.onPrepared(currentPlayer.getPlayer());
				}
				int seekToPosition = seekWhenPrepared; // seekWhenPrepared may
														// be changed after
														// seekTo() call
				if (seekToPosition != 0) {
					seekTo(seekToPosition);
				}

				currentPlayerContainer.mediaPlayerPrepared(currentPlayer,
						mp.getVideoWidth(), mp.getVideoHeight());
			}
		}
	};

	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			if (currentPlayer.validatePlayer(mp)) {
				// PLAYBACK_COMPLETED still counts as a playback state, so start can replay the
				// video.
				currentPlayer.setState(VideoPlayer.State.PLAYBACK_COMPLETED);
				if (onCompletionListener != null) {
					onCompletionListener.onCompletion(currentPlayer.getPlayer());
				}
			}
		}
	};

	private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

		@Override
		public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
			if (currentPlayer.validatePlayer(mp)) {
				logger.debug(LOG_TAG, "Error: " + framework_err + "," + impl_err);

				currentPlayer.setState(VideoPlayer.State.ERROR);
				if (onErrorListener != null) {
					onErrorListener
							.onError(currentPlayer.getPlayer(), framework_err, impl_err);
				}
				
			}
			// Returning true tells MediaPlayer the error was handled, so it does not also call the
			// completion listener; errors from a player that is not current are also absorbed this
			// way.
			return true;
		}
	};

	private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			if (currentPlayer.validatePlayer(mp)) {
				currentBufferPercentage = percent;
			}
		}
	};

	/**
	 * Both players get this view's listeners before any MediaPlayer exists, which works because
	 * initPlayer copies them on each open. No container is set yet.
	 */
	public VideoView(Context context, ConfigurationModule.VideoPlayerProvider videoPlayerProvider,
			boolean useSeperatePlayerForAds, boolean releaseMediaPlayerOnMidRoll, Logger logger) {

		this.context = context;
		this.useSeperatePlayerForAds = useSeperatePlayerForAds;
		this.releaseMediaPlayerOnMidRoll = releaseMediaPlayerOnMidRoll;
		this.logger = logger;

		mediaPlayer = videoPlayerProvider.get();
		setMediaPlayerListeners(mediaPlayer);
		if (useSeperatePlayerForAds) {
			adPlayer = videoPlayerProvider.get();
			setMediaPlayerListeners(adPlayer);
		}

		switchToMediaPlayer();
	}

	/**
	 * Does nothing once a surface exists, and in that case the surface is not made the container
	 * again; click or touch listeners set earlier are applied to a new surface.
	 */
	public void createSurfaceView() {
		if (surfaceView == null) {
			surfaceView = new ElbebexPlayerSurface(context);

			surfaceView.setPlayer(this);
			
			if(onClickListener != null){
				surfaceView.setOnClickListener(onClickListener);
			}

			if(onTouchListener != null){
				surfaceView.setOnTouchListener(onTouchListener);
			}
			
			surfaceView.init();
			
			currentPlayerContainer = surfaceView;
			
		}
		
	}

	private void setMediaPlayerListeners(VideoPlayer videoPlayer) {
		videoPlayer.setOnPreparedListener(preparedListener);
		videoPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
		videoPlayer.setOnCompletionListener(completionListener);
		videoPlayer.setOnErrorListener(errorListener);
		videoPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
	}

	private void switchToMediaPlayer() {
		currentPlayer = mediaPlayer;
	}

	private void switchToAdPlayer() {
		if (useSeperatePlayerForAds) {
			currentPlayer = adPlayer;

		}
	}

	/**
	 * Clearing the pending seek before opening keeps a position from the previous source off the
	 * new one. The URI stays stored on the player even if openVideo is deferred.
	 */
	protected void setVideoURI(Uri uri) {
		currentPlayer.setVideoUri(uri);
		seekWhenPrepared = 0;
		openVideo();
		currentPlayerContainer.refresh();
	}

	protected void setVideoURI(String uri) {
		currentPlayer.setVideoUri(Uri.parse(uri));
		seekWhenPrepared = 0;
		openVideo();
		currentPlayerContainer.refresh();
	}

	/**
	 * Stops and releases the ad player (in shared mode the single player), then loads src on the
	 * main player.
	 */
	protected void loadMediaSource(String src) {
		// Change player from ad to main
		switchToAdPlayer();
		stopPlayback();
		switchToMediaPlayer();
		setVideoURI(Uri.parse(src));

	}

	/**
	 * Decides how the main player is left. With a separate ad player and release on mid-roll, it
	 * is stopped and released. With a separate ad player and no release, only its display is
	 * detached so it can resume in place. In shared mode it is always stopped, since the ad
	 * replaces its source.
	 */
	protected void loadAdSource(String src) {
		// Change player from main to ad
		switchToMediaPlayer();
		if (useSeperatePlayerForAds) {
			if (releaseMediaPlayerOnMidRoll) {
				stopPlayback();
			} else {
				releaseDisplay();
			}
		} else {
			stopPlayback();
		}
		
		switchToAdPlayer();
		setVideoURI(Uri.parse(src));

	}

	/**
	 * Afterwards the wrapper has no MediaPlayer; the next openVideo builds a new one.
	 */
	protected void stopPlayback() {
		if (currentPlayer != null) {
			currentPlayer.stop();
			currentPlayer.release();
			currentPlayer.setState(VideoPlayer.State.IDLE);
		}
	}

	public void openVideo() {
	
		logger.debug(LOG_TAG, "openVideo");

		// Without an initialised container the open is dropped; resume or a later openVideo
		// reopens the URI already stored on the player.
		if (currentPlayerContainer.isInitialised()) {
			logger.debug(LOG_TAG, "currentPlayer.openVideo");
			currentBufferPercentage = 0;
			currentPlayer.openVideo();
		}

	}

	protected void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	protected void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	protected void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	public void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	@Override
	public void start() {
		retryCount = 0;
		startPlayback();
	}

	public void retry() {
		startPlayback();
	}

	/**
	 * seekWhenPrepared is applied first, then pausedPosition, which is cleared. E.g.
	 * pausedPosition 45000 while PREPARING: seekTo stores 45000 in seekWhenPrepared, start is
	 * ignored, and the prepared callback later seeks to 45000.
	 */
	void startPlayback() {
		if (seekWhenPrepared > 0) {
			seekTo(seekWhenPrepared);
		}
		if (pausedPosition > 0) {
			seekTo(pausedPosition);
			pausedPosition = 0;
		}

		logger.debug(LOG_TAG, "Starting playback : position = " + currentPlayer.getCurrentPosition());

		currentPlayer.start();

	}

	@Override
	public void pause() {
		// Stores -1 when nothing was playing; startPlayback ignores it because it seeks only to
		// positive positions.
		pausedPosition = currentPlayer.pause();
		logger.debug(LOG_TAG, "Paused : position = " + pausedPosition);
	}

	/**
	 * Acts only while the main player is current and returns the pause position or -1. In shared
	 * mode the URI is saved first, because loading the ad overwrites it on the single player.
	 */
	protected int pauseForMidRollAd() {
		int pausedPosition = -1;
		if (currentPlayer == mediaPlayer) {
			switchToMediaPlayer();
			if (useSeperatePlayerForAds) {
				if (releaseMediaPlayerOnMidRoll) {
					pausedPosition = currentPlayer.pause();
					stopPlayback();
				} else {
					pausedPosition = currentPlayer.pause();
				}
			}else{
				mediaUri = currentPlayer.getVideoUri();
				pausedPosition = currentPlayer.pause();
				stopPlayback();
			}
		}
		return pausedPosition;
	}

	public void releaseDisplay() {
		currentPlayer.releaseDisplay();
	}

	/**
	 * Reopens the stored URI; a position held in seekWhenPrepared, such as one set by a background
	 * switch, is applied once the player is prepared.
	 */
	protected void resume() {
		openVideo();
	}

	@Override
	public int getDuration() {
		return currentPlayer.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return currentPlayer.getCurrentPosition();
	}

	/**
	 * Only the latest deferred seek is kept; a seek that is applied clears it.
	 */
	@Override
	public void seekTo(int msec) {
		if (currentPlayer.isInPlaybackState()) {
			currentPlayer.seekTo(msec);
			seekWhenPrepared = 0;
		} else {
			seekWhenPrepared = msec;
		}
	}

	@Override
	public boolean isPlaying() {
		return currentPlayer.isInPlaybackState() && currentPlayer.isPlaying();
	}
	
	protected boolean isPlayingMedia(){
		return mediaPlayer != null && mediaPlayer.isInPlaybackState() && mediaPlayer.isPlaying();
	}

	public boolean isPaused() {
		return currentPlayer.isPaused();
	}

	/**
	 * Value from the current player's latest buffering callback; reset to 0 when a video opens.
	 */
	@Override
	public int getBufferPercentage() {
		if (currentPlayer != null) {
			return currentBufferPercentage;
		}
		return 0;
	}

	/**
	 * In shared mode, or when the main player was released, the video is reopened. The later
	 * seekTo finds the player not yet playable and stores the position for the prepared callback,
	 * e.g. 30000 is applied once preparation finishes. With the main player kept, startPlayback
	 * resumes from its stored positions.
	 */
	protected void resumeAfterMidRollAd(int position) {
		switchToAdPlayer();
		stopPlayback();
		switchToMediaPlayer();
		if (useSeperatePlayerForAds) {
			if (releaseMediaPlayerOnMidRoll) {
				seekWhenPrepared = 0;
				openVideo();
				currentPlayerContainer.refresh();
				if (position > 0) {
					seekTo(position);
				}
			} else {
				startPlayback();
			}
		}else{
			currentPlayer.setVideoUri(mediaUri);
			seekWhenPrepared = 0;
			openVideo();
			currentPlayerContainer.refresh();
			if (position > 0) {
				seekTo(position);
			}
		}
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}
	
	
	/**
	 * A player that is still PREPARING is left untouched by resetAndRelease.
	 */
	public void destroy(){
		if(mediaPlayer != null){
			mediaPlayer.resetAndRelease();
			
		}
		if(adPlayer != null){
			adPlayer.resetAndRelease();
		}
	}

	public View getPlayerSurfaceView() {
		return surfaceView;
	}

	VideoPlayer getCurrentPlayer() {
		return currentPlayer;
	}

	int getSeekWhenPrepared() {
		return seekWhenPrepared;
	}

	protected void setPlayerBackground(Drawable drawable) {

		if (currentPlayerContainer == surfaceView) {

			// setBackground needs API 16; older versions use setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				surfaceView.setBackground(drawable);
			} else {
				surfaceView.setBackgroundDrawable(drawable);
			}

		}
	}

	/**
	 * Acts only while the surface is the container. The resume position is the pause position if
	 * playing, else a positive pausedPosition, else the current position (0 if not playable).
	 * setElbebexPlayerService must already have run, because the service becomes the container and
	 * openVideo reopens there. E.g. playing at 60000: pause returns 60000 and the prepared
	 * callback seeks there.
	 */
	public void switchToBackgrond() {
		inBackground = true;
		if (currentPlayerContainer == surfaceView) {

			if (currentPlayer.isPlaying()) {
				seekWhenPrepared = currentPlayer.pause();
			} else if (pausedPosition > 0) {
				seekWhenPrepared = pausedPosition;
			} else {
				seekWhenPrepared = currentPlayer.getCurrentPosition();
			}

			currentPlayer.resetAndRelease();
			surfaceView.setPlayer(null);

			currentPlayerContainer = playerService;
			openVideo();

		}
	}

	public void switchToForeground() {
		inBackground = false;

		// The same position capture as in switchToBackgrond, without checking the container.
		if (currentPlayer.isPlaying()) {
			seekWhenPrepared = currentPlayer.pause();
			
			logger.debug(LOG_TAG, "Pausing : position = " + seekWhenPrepared);
			
		} else if (pausedPosition > 0) {
			seekWhenPrepared = pausedPosition;
			logger.debug(LOG_TAG, "already paused : position = " + seekWhenPrepared);
		} else {
			seekWhenPrepared = currentPlayer.getCurrentPosition();
			logger.debug(LOG_TAG, "already paused : position = " + seekWhenPrepared);
		}
		
		currentPlayer.resetAndRelease();

		playerService.setPlayer(null);
		createSurfaceView();
		// Needed even for an existing surface, because switchToBackgrond cleared its player and
		// createSurfaceView sets it only when it creates one.
		surfaceView.setPlayer(this);
		currentPlayerContainer = surfaceView;
		openVideo();

	}

	protected void setElbebexPlayerService(ElbebexPlayerService mService) {
		this.playerService = mService;

	}

	boolean isInBackground() {
		return inBackground;
	}

	/**
	 * Stored so a surface created later gets the listener; an existing surface gets it at once.
	 */
	protected void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
		if (surfaceView != null) {
			surfaceView.setOnClickListener(this.onClickListener);
		}
		
	}

	protected void setOnTouchListener(View.OnTouchListener onTouchListener) {
		this.onTouchListener = onTouchListener;
		if (surfaceView != null) {
			surfaceView.setOnTouchListener(this.onTouchListener);
		}
		
	}

	/**
	 * Does nothing without a service. Otherwise it tears down the current player and makes the
	 * service the container without opening anything; a later openVideo or resume loads the video
	 * there.
	 */
	public void startInBackground() {

		
		if(playerService != null){
			//reset player
			
			if(currentPlayer != null){
				currentPlayer.resetAndRelease();
			}
			
			if(surfaceView != null){
				surfaceView.setPlayer(null);
			}
			
			currentPlayerContainer = playerService;
		}
		
	}

}
