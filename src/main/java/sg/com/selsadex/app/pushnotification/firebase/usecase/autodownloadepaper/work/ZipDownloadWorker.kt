/*
 * A WorkManager job that reads pub_code and date from its input data, looks up the master zip and
 * downloads it, succeeding only if both steps do.
 */
package sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.impl.MasterZipUseCaseImpl

class ZipDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {

    private val masterZipUseCase by inject<MasterZipUseCaseImpl>()

    override fun doWork(): Result {
        val pubCode = inputData.getString("pub_code")
        val date = inputData.getString("date")
        // Missing input, no master zip or a failed download all end in Result.failure(), which
        // WorkManager does not retry.
        if (date != null && pubCode != null) {
            masterZipUseCase.getMasterZipInfo(date, pubCode)?.let {
                // The work request's UUID serves as the listener id for this download.
                val id = id.toString()
                if (masterZipUseCase.downloadMasterZip(
                        masterZip = it,
                        date = date,
                        pubCode = pubCode,
                        id = id
                    )
                ) {
                    return Result.success()
                }
            }
        }
        return Result.failure()
    }
}
