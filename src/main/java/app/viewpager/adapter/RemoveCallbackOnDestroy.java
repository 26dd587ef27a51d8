/*
 * Cancels pending posts of one runnable from a Handler when the observed owner is destroyed, then
 * stops observing.
 */
package app.viewpager.adapter;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.DispatchRunnable;

public final class RemoveCallbackOnDestroy implements LifecycleEventObserver {

    public final Handler handler;

    public final DispatchRunnable callback;

    public RemoveCallbackOnDestroy(Handler handler, DispatchRunnable dispatchRunnable) {
        this.handler = handler;
        this.callback = dispatchRunnable;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other event is ignored and leaves the observer registered.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Drops only queued posts of this exact runnable; a run already in progress is not
            // stopped.
            this.handler.removeCallbacks(this.callback);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
