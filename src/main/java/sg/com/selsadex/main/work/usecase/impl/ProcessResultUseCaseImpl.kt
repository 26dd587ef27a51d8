package sg.com.selsadex.main.work.usecase.impl

import android.content.Context
import android.content.Intent
import sg.com.selsadex.main.work.usecase.ProcessResultUseCase
import sg.com.selsadex.model.Body
import sg.com.selsadex.model.PurgeResultKeys
import sg.com.selsadex.model.PurgerResult
import java.io.File

/**
 * The result names the deleted files (the e-paper's dated issue folders) and goes to the app's
 * PurgeWorkerBroadcastReceiver, which reads it under "e_paper_14_days_purger_result".
 */
class ProcessResultUseCaseImpl(private val context: Context) : ProcessResultUseCase {
    override fun processResult(deletedFiles: List<File>): PurgerResult =
        PurgerResult(action = PurgeResultKeys.EPAPER_PURGER_ACTION, body = Body(deletedFiles.map { it.name }))

    override fun sendResult(purgerResult: PurgerResult) {
        context.sendBroadcast(
            Intent(PurgeResultKeys.EPAPER_PURGER_ACTION)
                .setPackage(context.packageName)
                .putExtra("e_paper_14_days_purger_result", purgerResult)
        )
    }
}
