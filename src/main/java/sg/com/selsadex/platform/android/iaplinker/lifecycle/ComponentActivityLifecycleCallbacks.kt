/*
 * Narrows application-wide activity callbacks to a single event. When an activity resumes and is a
 * ComponentActivity, it is passed to the constructor's lambda. Plain Activity instances and every
 * other lifecycle event are ignored. Nothing happens until an Application registers the instance.
 */
package sg.com.selsadex.platform.android.iaplinker.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity

/** Activity callbacks that hand each component activity that comes to the front to [onActivityResumed]. */
internal class ComponentActivityLifecycleCallbacks(
    private val onActivityResumed: (ComponentActivity) -> Unit,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // The lambda runs on every resume, so the same activity is passed again each time it
        // returns to the front.
        if (activity is ComponentActivity) onActivityResumed.invoke(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
