/*
 * Callback run after a push topic update, with two behaviours chosen by the constructor. Mode 0
 * takes a PushResponse: on success it calls onSuccess, and otherwise it sends an Exception
 * carrying the status to onResult. Mode 1 takes a Boolean, always passes it to onResult, and then
 * calls onSuccess only when the value is true.
 */
package sg.com.selsadex.app.domains.usecases;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sg.com.selsadex.network.model.push.PushResponse;

import timber.log.Timber;

public final class PushTopicsUpdateCallback implements Function1 {
	public final int mode;
	public final Function0 onSuccess;
	public final Function1 onResult;

	/**
	 * Both constructors take the same two functions, and only their parameter order picks the
	 * mode, so swapping the arguments at a call site changes the behaviour.
	 */
	public PushTopicsUpdateCallback(Function0 onSuccess, Function1 onResult) {
		this.mode = 0;
		this.onSuccess = onSuccess;
		this.onResult = onResult;
	}

	public PushTopicsUpdateCallback(Function1 onResult, Function0 onSuccess) {
		this.mode = 1;
		this.onResult = onResult;
		this.onSuccess = onSuccess;
	}

	@Override
	public final Object invoke(Object value) {
		switch (mode) {
			case 0: {
				PushResponse response = (PushResponse) value;
				if (response.isSuccessful()) {
					Timber.Forest.d(">>> Push notification topics updated successfully");
					onSuccess.invoke();
				} else {
					Exception e = new Exception(">>> Push API error: " + response.getStatus());
					Timber.Forest.e(e, ">>> Failed to update push notification topics");
					onResult.invoke(e);
				}
				return Unit.INSTANCE;
			}
			default: {
				Boolean subscribe = (Boolean) value;
				boolean isSubscribe = subscribe.booleanValue();
				// In this mode onResult gets a Boolean, but in mode 0 it gets an Exception, so a
				// handler shared by both modes must accept either type.
				onResult.invoke(subscribe);
				if (isSubscribe) {
					onSuccess.invoke();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
