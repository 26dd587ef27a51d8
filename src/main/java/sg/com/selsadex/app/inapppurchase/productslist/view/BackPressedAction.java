/*
 * Back-press action that forwards to an OnViewListener. Mode 0 accepts a null listener, while any
 * other mode calls the listener directly.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.bookmarks.OnViewListener;

public final class BackPressedAction implements Function0 {
	public final int mode;
	public final OnViewListener listener;

	public BackPressedAction(OnViewListener listener, int mode) {
		this.mode = mode;
		this.listener = listener;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0: {
				OnViewListener listener = this.listener;
				if (listener != null) {
					listener.backPressed();
				}
				return Unit.INSTANCE;
			}
			default:
				// A null listener throws NullPointerException here, so use mode 0 when the
				// listener may be missing.
				listener.backPressed();
				return Unit.INSTANCE;
		}
	}
}
