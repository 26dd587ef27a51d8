package elbebex.android.player.util;

import android.widget.RelativeLayout;

import com.google.inject.ImplementedBy;

/** A message shown over the player (buffering, advert progress), placed in the player's layout. */
@ImplementedBy(MessageView.class)
public interface INotificationView<T> {

	void setAnchorView(RelativeLayout anchorView);

	void show();

	void show(T message);

	void hide();
}
