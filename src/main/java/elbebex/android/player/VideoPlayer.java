/*
 * Wraps one Android MediaPlayer at a time and tracks its lifecycle in its own State field, since
 * MediaPlayer does not report its state. openVideo sends a pause command to the music service,
 * discards any previous player, builds a fresh one in initPlayer with the five stored listeners
 * attached, and starts asynchronous preparation. This class never sets PREPARED or
 * PLAYBACK_COMPLETED itself; those states arrive only through setState. Listeners must be set
 * before openVideo, because initPlayer copies them onto each new player. Failures in stop, open,
 * prepare, start, pause and seek are logged and reported to the error listener with code 1; the
 * other operations only log.
 */
package elbebex.android.player;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;

import elbebex.android.ConfigurationModule;
import elbebex.android.util.Logger;

public class VideoPlayer {

	/**
	 * isInPlaybackState treats PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as playable, and
	 * ERROR, IDLE and PREPARING as not.
	 */
	public enum State {
		ERROR, IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PLAYBACK_COMPLETED
	}

	/**
	 * Null before the first openVideo and after release; each method that calls into it checks for
	 * null directly or through isInPlaybackState.
	 */
	private MediaPlayer playerReference;

	private static final String LOG_CODE = "VideoPlayer";
	private Logger logger;
	private ConfigurationModule.MediaPlayerProvider mediaPlayerProvider;
	private ConfigurationModule.MusicServiceIntentProvider musicServiceIntentProvider;
	private Context context;

	private State currentState = State.IDLE;
	private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
	private MediaPlayer.OnCompletionListener completionListener;
	private MediaPlayer.OnErrorListener errorListener;
	private MediaPlayer.OnPreparedListener preparedListener;
	private MediaPlayer.OnVideoSizeChangedListener sizeChangedListener;
	/**
	 * Cached duration in ms; -1 means unknown, and initPlayer resets it for every new player.
	 */
	private int duration;
	private Uri videoUri;

	public VideoPlayer(Context context, Logger logger, ConfigurationModule.MediaPlayerProvider mediaPlayerProvider,
			ConfigurationModule.MusicServiceIntentProvider musicServiceIntentProvider) {
		this.context = context;
		this.logger = logger;
		this.mediaPlayerProvider = mediaPlayerProvider;
		this.musicServiceIntentProvider = musicServiceIntentProvider;
	}

	/**
	 * The MediaPlayer is asked once per player: a positive cached value is returned as is. Outside
	 * a playback state the cache is reset to -1 and -1 is returned. E.g. while PREPARING the
	 * result is -1; after PREPARED the first call fetches 120000 and later calls return 120000
	 * without a query. A reported 0 or negative value is queried again on each call.
	 */
	public int getDuration() {
		if (isInPlaybackState()) {
			if (duration > 0) {
				return duration;
			}
			duration = playerReference.getDuration();
		} else {
			duration = -1;
		}
		return duration;
	}

	public void setVideoUri(Uri uri) {
		videoUri = uri;
	}

	/**
	 * The state becomes IDLE even if stop throws, after code 1 has been reported; with no player
	 * nothing happens.
	 */
	public void stop() {
		if (playerReference != null) {
			try {
				playerReference.stop();
			} catch (Exception e) {
				logger.warn(LOG_CODE, "stop failed", e);
				errorListener.onError(playerReference, 1, 0);
			}
			currentState = State.IDLE;
		}
	}

	/**
	 * The reference is dropped even when release throws, so the next openVideo always builds a new
	 * player. The state ends IDLE whether or not a player existed.
	 */
	public void release() {
		if (playerReference != null) {
			try {
				playerReference.release();
			} catch (Exception e) {
				logger.warn(LOG_CODE, "release failed", e);
			}
			playerReference = null;
		}
		currentState = State.IDLE;
	}

	/**
	 * Records transitions that arrive through listener callbacks, such as PREPARED; the value is
	 * not checked.
	 */
	public void setState(State state) {
		currentState = state;
	}

	public State getState() {
		return currentState;
	}

	public Uri getVideoUri() {
		return videoUri;
	}

	/**
	 * Routes audio to the music stream, keeps the screen on during playback and resets the cached
	 * duration. Only the listeners stored at this moment are attached, so a listener set later
	 * never reaches this player.
	 */
	private void initPlayer() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
		playerReference = mediaPlayerProvider.get();
		playerReference.setAudioStreamType(AudioManager.STREAM_MUSIC);
		playerReference.setScreenOnWhilePlaying(true);
		if (videoUri != null) {
			playerReference.setDataSource(context, videoUri);
		}
		duration = -1;

		playerReference.setOnPreparedListener(preparedListener);
		playerReference.setOnVideoSizeChangedListener(sizeChangedListener);
		playerReference.setOnCompletionListener(completionListener);
		playerReference.setOnErrorListener(errorListener);
		playerReference.setOnBufferingUpdateListener(bufferingUpdateListener);

	}

	/**
	 * Does nothing without a URI. Otherwise it asks the music service to pause, resets and
	 * releases the old player, then creates and prepares a new one. An exception during creation
	 * or setDataSource sets ERROR and reports code 1 with whatever player reference exists at that
	 * moment.
	 */
	public void openVideo() {
		if (videoUri == null) {
			return;
		}

		Intent pauseMusicIntent = musicServiceIntentProvider.get();
		pauseMusicIntent.putExtra("command", "pause");
		context.sendBroadcast(pauseMusicIntent);

		reset();
		release();

		try {
			initPlayer();
			prepareAsync();
		} catch (Exception ex) {
			logger.warn(LOG_CODE, "Unable to open content: " + videoUri, ex);
			currentState = State.ERROR;
			errorListener.onError(playerReference, 1, 0);
		}
	}

	/**
	 * PREPARING is set only after prepareAsync returns normally, and isInPlaybackState stays false
	 * until something calls setState(PREPARED).
	 */
	private void prepareAsync() {
		if (playerReference != null) {
			try {
				playerReference.prepareAsync();
				currentState = State.PREPARING;
			} catch (Exception e) {
				currentState = State.ERROR;
				logger.warn(LOG_CODE, "prepareAsync failed on : " + videoUri, e);
				errorListener.onError(playerReference, 1, 0);
			}
		}
	}

	public MediaPlayer getPlayer() {
		return playerReference;
	}

	public void setDisplay(SurfaceHolder holder) {
		if (playerReference != null) {
			try {
				playerReference.setDisplay(holder);
			} catch (Exception e) {
				logger.warn(LOG_CODE, "setDisplay failed", e);
			}
		}
	}

	/**
	 * Skipped while PREPARING, so a player in mid-preparation is left untouched and still delivers
	 * its prepared callback.
	 */
	public void resetAndRelease() {
		if (currentState != State.PREPARING) {
			reset();
			release();
		}
	}

	/**
	 * IDLE is set only when reset succeeds; if it throws, the state stays as it was.
	 */
	public void reset() {
		if (playerReference != null) {
			try {
				playerReference.reset();
				currentState = State.IDLE;
			} catch (Exception e) {
				logger.warn(LOG_CODE, "reset failed", e);
			}
		}
	}

	/**
	 * Ignored outside a playback state, so a call during PREPARING does nothing and is not queued.
	 */
	public void start() {
		if (isInPlaybackState()) {
			try {
				playerReference.start();
				currentState = State.PLAYING;
			} catch (Exception e) {
				currentState = State.ERROR;
				logger.warn(LOG_CODE, "start failed on : " + videoUri, e);
				errorListener.onError(playerReference, 1, 0);
			}
		}
	}

	/**
	 * Asks the MediaPlayer directly instead of using currentState; the result is false when there
	 * is no player or the query throws.
	 */
	public boolean isPlaying() {
		boolean isPlaying = false;
		if (playerReference != null) {
			try {
				isPlaying = playerReference.isPlaying();
			} catch (Exception e) {
				logger.warn(LOG_CODE, "isPlaying() failed : " + videoUri, e);
			}
		}
		return isPlaying;
	}

	public void releaseDisplay() {
		setDisplay(null);
	}

	public boolean isPaused() {
		return playerReference != null && currentState == State.PAUSED;
	}

	/**
	 * Returns the position in ms where playback stopped, or -1 when nothing was playing or pause
	 * failed.
	 */
	public int pause() {
		int pausedPosition = -1;
		if (isInPlaybackState() && playerReference.isPlaying()) {
			try {
				playerReference.pause();
				pausedPosition = playerReference.getCurrentPosition();
				currentState = State.PAUSED;
			} catch (Exception e) {
				currentState = State.ERROR;
				logger.warn(LOG_CODE, "paused failed on : " + videoUri, e);
				errorListener.onError(playerReference, 1, 0);
			}

		}
		return pausedPosition;
	}

	/**
	 * Returns 0 whenever the player cannot report a position.
	 */
	public int getCurrentPosition() {
		return isInPlaybackState() ? playerReference.getCurrentPosition() : 0;
	}

	/**
	 * Needs only a player, not a playback state; VideoView.seekTo does the state check and defers
	 * the seek when needed.
	 */
	public void seekTo(int msec) {
		if (playerReference != null) {
			try {
				playerReference.seekTo(msec);
			} catch (Exception e) {
				currentState = State.ERROR;
				logger.warn(LOG_CODE, "seek failed : position : " + msec, e);
				errorListener.onError(playerReference, 1, 0);
			}
		}
	}

	public boolean isInPlaybackState() {
		return playerReference != null && currentState != State.ERROR && currentState != State.IDLE
				&& currentState != State.PREPARING;
	}

	/**
	 * Listener setters only store the listener; it reaches a MediaPlayer at the next initPlayer.
	 */
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener sizeChangedListener) {
		this.sizeChangedListener = sizeChangedListener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
		this.completionListener = completionListener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener) {
		this.bufferingUpdateListener = bufferingUpdateListener;
	}

	/**
	 * Callbacks pass the MediaPlayer that fired them; the identity check lets the owner ignore
	 * events from a player this wrapper has since replaced or released.
	 */
	public boolean validatePlayer(MediaPlayer mp) {
		return playerReference == mp;
	}

}
