package sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.work

import android.app.Application
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.PaperBoyRepo
import sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.impl.AutoDownloadEpaperAction

/**
 * Downloads the e-paper issue that an auto-download push names (its publication and issue id) in the background.
 */
class CueDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {

    private val paperBoyRepo by inject<PaperBoyRepo>()

    override fun doWork(): Result {
        val pubCode = inputData.getString(AutoDownloadEpaperAction.PUB_CODE_KEY)
        val issueId = inputData.getString(AutoDownloadEpaperAction.ISSUE_ID_KEY)?.toIntOrNull()
        // Without a publication or a numeric issue id there is nothing to download.
        if (pubCode == null || issueId == null) return Result.failure()
        // The push may come before any e-paper screen has set the e-paper library up in this process.
        paperBoyRepo.init(applicationContext as Application)
        return paperBoyRepo.startBackgroundDownload(pubCode, issueId)
    }
}
