/*
 * Hooks into the activity lifecycle so each activity's window callback is wrapped in a
 * AlvatorWindowCallback when the activity is created, and unwrapped when it is destroyed. Every
 * activity stop is also forwarded to the shared registry.
 */
package sg.com.selsadex.platform.android.alvator.dispatcher

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Custom callback implementation of [Application.ActivityLifecycleCallbacks] that wraps each
 * activity's window callback on creation and restores it on destruction.
 *
 * @param eventDispatcherRegistry Registry notified of user interaction and activity stops.
 */
internal class AlvatorUserInteractionCallbacks(val eventDispatcherRegistry: EventDispatcherRegistry) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.window.apply {
            // The current callback, possibly null, becomes the wrapper's original callback, and
            // every wrapper shares the same registry.
            callback = AlvatorWindowCallback(callback, eventDispatcherRegistry)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activity.window.run {
            // The safe cast means the callback is restored only while the window still holds this
            // wrapper. If other code has replaced the callback since creation, it is left
            // untouched.
            val alvatorWindowCallback =
                callback as? AlvatorWindowCallback
            // Restore the original callback, which may be null.
            if (alvatorWindowCallback != null) {
                val originalCallback = alvatorWindowCallback.originalWindowCallback
                callback = originalCallback
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    /**
     * Fires for every activity that stops, not only when the whole app goes to the background.
     */
    override fun onActivityStopped(activity: Activity) {
        eventDispatcherRegistry.onStop()
    }

}
