/*
 * Serves as one callback object for three unrelated interfaces: an activity-result callback, a
 * synchronization critical section and a listener-set event. Each entry point casts owner and
 * extra to the types its own use expects, so an instance works only through the interface it was
 * built for, and a wrong pairing fails with ClassCastException. For activity results, kind 0
 * forwards the result to a Facebook callback manager and then unregisters its launcher, while any
 * other kind reacts to a boolean result.
 */
package app.callbacks

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.listeners.DialogClickListener
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import kotlin.jvm.internal.Ref
import sg.com.selsadex.podcast.AppResourceIds
import sg.com.selsadex.podcast.view.AwareDialog

class ResultCallback(val requestCode: Int, val owner: Any?, val kind: Int, val extra: Any?): ActivityResultCallback<Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?> {

    /**
     * Fixes kind 0, keeping the manager as owner and the launcher reference as extra, which is the
     * layout the kind 0 branch of onActivityResult reads.
     */
    constructor(manager: CallbackManager?, requestCode: Int, launcherRef: Ref.ObjectRef<*>) : this(requestCode, manager, 0, launcherRef)


    override fun execute(): Any? {
        // Here requestCode is passed as the third argument, and owner and extra must be an
        // Uploader and a TransportContext.
        return Uploader.f(owner as Uploader, extra as TransportContext, requestCode)
    }

    override fun invoke(p0: Any?) {
        DefaultAnalyticsCollector.I(owner as AnalyticsListener.EventTime, extra as MediaItem, requestCode, p0 as AnalyticsListener)
    }

    /**
     * For kind 0 the result is a Pair whose first item is a numeric result code and whose second
     * is a nullable Intent.
     */
    override fun onActivityResult(p0: Any?) {
        when (kind) {
            0 -> {
                val manager = owner as CallbackManager?
                val launcherRef = extra as Ref.ObjectRef<ActivityResultLauncher<*>?>
                val pair = p0 as Pair<*, *>
                // With no manager a new CallbackManagerImpl receives the result.
                val callbackManager = manager ?: CallbackManagerImpl()
                callbackManager.onActivityResult(requestCode, (pair.first as Number).toInt(), pair.second as Intent?)
                val launcher = launcherRef.element
                if (launcher != null) {
                    // Unregistering and clearing the reference together under the launcher's lock
                    // makes a later callback that reads the reference find null and skip this
                    // step.
                    synchronized(launcher) {
                        launcher.unregister()
                        launcherRef.element = null
                    }
                }
            }
            else -> {
                // True runs the owner function; false shows a cancelable error dialog whose
                // message is requestCode; requireContext throws if the fragment is not attached.
                if (p0 as Boolean) {
                    (owner as Function0<*>).invoke()
                } else {
                    val context = (extra as Fragment).requireContext()
                    AwareDialog.Builder(context).setCancelable(true)
                        .setImage(AppResourceIds.drawable.podcast_module_ic_download_error).setMessage(requestCode)
                        .setOnClickListener(DialogClickListener(22)).build().show()
                }
            }
        }
    }

}
