/*
 * Starts the e-paper purge only when no work tagged E_PAPER_PURGER_14_DAYS is running or enqueued
 * and the user is logged in.
 */
package sg.com.selsadex.appbt.domains.usecases

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import sg.com.selsadex.app.views.login.usecase.EPaperPurgeInitialization
import sg.com.selsadex.enum_.WorkerTags
import sg.com.selsadex.loginmodule.LoginManager

class StartPurgerUseCase(
    private val context : Context,
    private val loginManager: LoginManager,
    private val ePaperPurgeInitialization: EPaperPurgeInitialization
) {

    fun invoke() {

        val workManager = WorkManager.getInstance(context)
        val listenableFuture = workManager.getWorkInfosByTag(WorkerTags.E_PAPER_PURGER_14_DAYS.toString())

        // get() blocks the calling thread until WorkManager returns the work list.
        val workInfoList = listenableFuture.get()
        // Only the first WorkInfo with the tag is checked. Having no such work counts as
        // CANCELLED, so the purge may start.
        val workInfo: WorkInfo.State =
            if(workInfoList.isNotEmpty())
                workInfoList[0].state
            else WorkInfo.State.CANCELLED

        if (workInfo != WorkInfo.State.RUNNING &&
            workInfo != WorkInfo.State.ENQUEUED) {

            //If we are logged out, no reason to run the worker
            if (!loginManager.isUserLoggedIn())
                return

            ePaperPurgeInitialization.startEpaperPurge()
        }
    }
}
