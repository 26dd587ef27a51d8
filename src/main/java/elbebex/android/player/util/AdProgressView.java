package elbebex.android.player.util;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.inject.Inject;

/** The line at the top of the player that tells how long the playing advert has left. */
public class AdProgressView extends MessageView {

	@Inject
	public AdProgressView(Context context) {
		super(context);
	}

	@Override
	protected void addRules(RelativeLayout.LayoutParams params) {
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	}
}
