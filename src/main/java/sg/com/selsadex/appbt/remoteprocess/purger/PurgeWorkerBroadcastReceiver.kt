/*
 * Handles a broadcast that carries a PurgerResult extra, asks RemoteProcessActionImpl for a use
 * case that matches its action, and runs that use case.
 */
package sg.com.selsadex.appbt.remoteprocess.purger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sg.com.selsadex.appbt.remoteprocess.purger.purger.impl.RemoteProcessActionImpl
import sg.com.selsadex.model.PurgerResult

class PurgeWorkerBroadcastReceiver : BroadcastReceiver() {

    val remoteProcessActions: RemoteProcessActionImpl = RemoteProcessActionImpl()

    override fun onReceive(context: Context, intent: Intent) {
        val purgerResult = intent.getParcelableExtra<PurgerResult>(
            "e_paper_14_days_purger_result")
        // Nothing runs if the extra is missing or no use case matches; doWork receives the same
        // result that was used to choose it.
        purgerResult?.let {
            val usecase = remoteProcessActions.buildUseCase(purgerResult)
            usecase?.doWork(purgerResult)
        }
    }
}
