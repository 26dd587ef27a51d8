/*
 * Handles a broadcast carrying a PurgerResult extra. When the extra is present,
 * RemoteProcessActionImpl picks a use case from its action, and that use case runs with the same
 * result. A missing extra or an unrecognised action does nothing.
 */
package sg.com.selsadex.app.remoteprocess.purger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sg.com.selsadex.app.remoteprocess.purger.purger.impl.RemoteProcessActionImpl
import sg.com.selsadex.model.PurgerResult

class PurgeWorkerBroadcastReceiver : BroadcastReceiver() {
    private val remoteProcessAction: RemoteProcessActionImpl = RemoteProcessActionImpl()
    override fun onReceive(context: Context, intent: Intent) {
        val purgerResult = intent.getParcelableExtra<PurgerResult>("e_paper_14_days_purger_result")
        if (purgerResult != null) {
            remoteProcessAction.buildUseCase(purgerResult)?.doWork(purgerResult)
        }
    }
}
