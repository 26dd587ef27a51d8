/*
 * Dialog fragment base that forces portrait orientation on its host activity while the dialog is
 * resumed, but only when the isSmart boolean resource is true. On pause it switches the activity
 * to full-sensor rotation, so subclasses get the lock just by extending this class. It also
 * implements the New Relic trace field interface by storing whatever trace is passed to its
 * setter.
 */
package com.valtalia.enews.authentication

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatDialogFragment
import com.valtalia.lib.enews.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

/**
 * Used to lock portrait mode when smarts are used.
 */
@Instrumented
open class CCIPortraitLockedDialogFragment : AppCompatDialogFragment(), TraceFieldInterface {
    /**
     * Holds the trace most recently given to _nr_setTrace, or null before any call.
     */
    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Sets full-sensor rotation whatever orientation the activity requested before the dialog
        // resumed.
        if (resources.getBoolean(R.bool.isSmart)) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so the lock is applied again when the dialog returns to the
        // foreground.
        if (resources.getBoolean(R.bool.isSmart)) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
