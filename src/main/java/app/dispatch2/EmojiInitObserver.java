/*
 * A lifecycle observer that, on its first resume, posts TaskRunnable kind 0 to an async
 * main-looper handler 500 ms later. That task loads EmojiCompat if it is configured, so emoji
 * loading waits until the UI has resumed.
 */
package app.dispatch2;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
	public final Lifecycle lifecycle;
	public EmojiInitObserver(EmojiCompatInitializer instance,Lifecycle cycle) {
		lifecycle = cycle;
	}
	
	@Override
	public void  onResume(LifecycleOwner owner) {
		HandlerCompat.createAsync(Looper.getMainLooper()).postDelayed(new TaskRunnable(0), 500L);
		// Unregistering inside onResume means the delayed load is posted only once, even if the
		// lifecycle resumes again.
		lifecycle.removeObserver(this);
	}
}
