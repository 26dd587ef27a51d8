/*
 * A horizontal bar of three buttons, built hidden and detached, then placed at the bottom of the
 * RelativeLayout given to setAnchorView. The button handlers read the player field at click time,
 * so setMediaPlayer may come before or after anchoring, and clicks do nothing while no player is
 * set. The play or pause label is refreshed after each toggle and on show.
 */
package elbebex.android.player.control;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.inject.Inject;

import elbebex.android.player.ElbebexPlayer;

/**
 * The bar of playback controls at the bottom of the player: previous, play or pause, next. Repeat
 * and shuffle are set on the player's queue; the bar shows no control for them.
 */
public class PlayerController implements IPlayerController {

	private LinearLayout bar;
	private Button playPauseButton;
	private ElbebexPlayer player;

	@Inject
	public PlayerController(Context context) {
		bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setBackgroundColor(Color.DKGRAY);
		// GONE, so the bar takes no space until show is called.
		bar.setVisibility(View.GONE);
		Button previousButton = addButton(context, "Previous");
		playPauseButton = addButton(context, "Pause");
		Button nextButton = addButton(context, "Next");
		// Each handler checks hasPrevious or hasNext first, so a click at the ends of the queue
		// does nothing.
		previousButton.setOnClickListener(v -> {
			if (player != null && player.hasPrevious()) {
				player.previous();
			}
		});
		playPauseButton.setOnClickListener(v -> {
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.resume();
				}
				// The label is read back from isPlaying after the call, so it names the next
				// action the button takes.
				playPauseButton.setText(player.isPlaying() ? "Pause" : "Play");
			}
		});
		nextButton.setOnClickListener(v -> {
			if (player != null && player.hasNext()) {
				player.next();
			}
		});
	}

	private Button addButton(Context context, String text) {
		Button button = new Button(context);
		button.setText(text);
		// A width of 0 with a weight of 1 splits the bar into three equal buttons.
		bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	@Override
	public void setMediaPlayer(ElbebexPlayer player) {
		this.player = player;
	}

	@Override
	public void setAnchorView(RelativeLayout anchorView) {
		// A View can have only one parent, and adding it elsewhere first throws
		// IllegalStateException, so the bar is detached before it is re-anchored.
		if (bar.getParent() != null) {
			((ViewGroup) bar.getParent()).removeView(bar);
		}
		// A null anchor only detaches the bar, which destroy relies on.
		if (anchorView != null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			anchorView.addView(bar, params);
		}
	}

	@Override
	public void show() {
		if (player != null) {
			// The label is refreshed because playback may have changed since the last click.
			playPauseButton.setText(player.isPlaying() ? "Pause" : "Play");
		}
		bar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hide() {
		bar.setVisibility(View.GONE);
	}

	@Override
	public boolean isShowing() {
		return bar.getVisibility() == View.VISIBLE;
	}

	@Override
	public void enableRepeatMode(boolean enable) {
		if (player != null) {
			player.setRepeat(enable);
		}
	}

	@Override
	public void enableShuffleMode(boolean enable) {
		// Shuffle is a one-off action on the player; passing false does nothing and does not
		// restore the order.
		if (player != null && enable) {
			player.shuffle();
		}
	}

	@Override
	public void destroy() {
		// Detaching the bar and dropping the player turns any later clicks into no-ops.
		setAnchorView(null);
		player = null;
	}
}
