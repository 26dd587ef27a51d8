/*
 * Guice injects PlayerController wherever this interface is asked for, unless another binding is
 * given.
 */
package elbebex.android.player.control;

import android.widget.RelativeLayout;

import com.google.inject.ImplementedBy;

import elbebex.android.player.ElbebexPlayer;

/** The playback controls shown over the player. */
@ImplementedBy(PlayerController.class)
public interface IPlayerController {

	/**
	 * The control callbacks act only on the player set here.
	 */
	void setMediaPlayer(ElbebexPlayer player);

	void setAnchorView(RelativeLayout anchorView);

	void show();

	void hide();

	boolean isShowing();

	void enableRepeatMode(boolean enable);

	void enableShuffleMode(boolean enable);

	void destroy();
}
