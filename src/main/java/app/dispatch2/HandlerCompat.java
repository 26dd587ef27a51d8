package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

/**
 * Wraps Handler.createAsync, available from API 28, whose messages are not held back by
 * synchronization barriers.
 */
public abstract class HandlerCompat {
	@DoNotInline
	public static Handler createAsync(Looper looper) {
		return Handler.createAsync(looper);
	}
}
