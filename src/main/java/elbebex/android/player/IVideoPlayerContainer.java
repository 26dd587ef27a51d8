package elbebex.android.player;

/**
 * The IVideoPlayerContainer interface provides a contract for classes
 * embedding a video view.   Implementations could include a native Activity
 * or alternatively a wrapper activity for an embedded browser.
 *
 * @param <T> VideoView type
 */
public interface IVideoPlayerContainer<T extends VideoView> {

	T getPlayer();
	
	void init();
	
	boolean isInitialised();
	
	void videoSizeChanged(int aWidth, int aHeight);
	
	void mediaPlayerPrepared (VideoPlayer aVideoPlayer, int aWidth, int aHeight);
	
	void setPlayer(T aPlayer);
	
	void refresh();
	
}
