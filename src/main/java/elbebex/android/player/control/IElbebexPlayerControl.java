/*
 * Lists the playlist navigation, volume, mute, repeat and shuffle, advert and live-stream state,
 * event listeners and stream choice that the player exposes beyond play, pause and seek. Listeners
 * are registered per EventType.
 */
package elbebex.android.player.control;

import java.util.List;

import elbebex.android.enums.EventType;
import elbebex.android.event.IEventListener;
import elbebex.android.model.IMediaFile;
import elbebex.android.model.Media;

/** What the player's controls and the app ask of the player beside play, pause and seek. */
public interface IElbebexPlayerControl {

	void next();

	void previous();

	boolean hasNext();

	boolean hasPrevious();

	Media getCurrentMedia();

	String getMediaTitle();

	boolean isRepeat();

	void setRepeat(boolean repeat);

	void shuffle();

	int getMaxVolume();

	int getCurrentVolume();

	void setVolume(int volume);

	boolean isMuted();

	void mute();

	void unmute();

	boolean isPlayingAd();

	boolean isPlayingLiveStream();

	/**
	 * A listener receives only events of the type it was added for; removeListener takes the same
	 * pair.
	 */
	void addListener(EventType eventType, IEventListener eventListener);

	void removeListener(EventType eventType, IEventListener eventListener);

	/**
	 * The wildcard lets an implementation return a list of a concrete type such as MediaStream;
	 * selectMediaFile takes one of these files and getCurrentMediaFile reports it.
	 */
	List<? extends IMediaFile> getAvailableMediaFiles();

	IMediaFile getCurrentMediaFile();

	void selectMediaFile(IMediaFile mediaFile);
}
