/*
 * Shows one line of white, centred text over a RelativeLayout given to setAnchorView. The TextView
 * is built once and starts GONE, so nothing shows until show is called, and show(String) sets the
 * text first.
 */
package elbebex.android.player.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;

/** A line of text over the player (the buffering and loading messages), centred in its layout. */
public class MessageView implements INotificationView<String> {

	protected TextView textView;

	@Inject
	public MessageView(Context context) {
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		textView.setVisibility(View.GONE);
	}

	@Override
	public void setAnchorView(RelativeLayout anchorView) {
		// Detaching first lets the one TextView move to a new anchor, since adding a view that
		// still has a parent throws IllegalStateException; a null anchor just detaches it.
		if (textView.getParent() != null) {
			((ViewGroup) textView.getParent()).removeView(textView);
		}
		if (anchorView != null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			addRules(params);
			anchorView.addView(textView, params);
		}
	}

	/**
	 * Subclasses override this to place the text elsewhere; it runs before addView, so the rules
	 * hold from the first layout.
	 */
	protected void addRules(RelativeLayout.LayoutParams params) {
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	@Override
	public void show() {
		textView.setVisibility(View.VISIBLE);
	}

	@Override
	public void show(String message) {
		textView.setText(message);
		show();
	}

	@Override
	public void hide() {
		textView.setVisibility(View.GONE);
	}
}
