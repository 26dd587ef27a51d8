/*
 * Decides whether an incoming push notification should start a background e-paper download, and
 * schedules that download if so. doWork needs both the publication code and the Android issue id
 * from the payload. The account setting for that publication then decides whether to go on. When
 * the setting is on, the code and id are packed into WorkManager input data under the companion
 * keys. A one-time CueDownloadWorker is then enqueued, and it runs only on an unmetered network.
 */
package sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.impl

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.firebase.model.NotificationPayload
import sg.com.selsadex.app.pushnotification.firebase.usecase.NotificationActionUseCase
import sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.work.CueDownloadWorker
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import timber.log.Timber

/**
 * Usecase is handling AutoDownloadEpaper in general
 */
internal class AutoDownloadEpaperAction(
    private val context: Context
) : NotificationActionUseCase, KoinComponent {

    /**
     * Koin resolves this only on the first .value access, so payloads without pub or issue id
     * never load the settings use case.
     */
    private val accountSettingsUseCase: Lazy<AccountSettingsUseCase> = inject()

    /**
     * PUB_CODE_KEY and ISSUE_ID_KEY are the names under which doWork stores values in the worker's
     * input data.
     */
    companion object {
        const val PUB_CODE_KEY = "pub_code"
        const val ISSUE_ID_KEY = "id"
        const val DATE_KEY = "date"
    }

    override fun doWork(notificationPayload: NotificationPayload) {
        Timber.d(">>> notificationPayload.pub: ${notificationPayload.pub}")
        Timber.d(">>> notificationPayload.issueIdAndroid: ${notificationPayload.issueIdAndroid}")
        val pubCodeNotification = notificationPayload.pub
        val issueId = notificationPayload.issueIdAndroid
        if (pubCodeNotification != null && issueId != null) {
            // Matching ignores case, so "ZB" and "zb" both read the main e-paper setting. Any
            // other code, for example "st", yields false and nothing is scheduled.
            val isAutoDownloadEpaperEnabled = when (pubCodeNotification.lowercase()) {
                "zb" -> accountSettingsUseCase.value.isEPaperAutoDownloadEnabled()
                "sm" -> accountSettingsUseCase.value.isShinMinEPaperAutoDownloadEnabled()
                else -> false
            }
            if (isAutoDownloadEpaperEnabled) {
                Timber.d(">>> startCueDownloadingJob")
                val uploadWorkRequest = with(Data.Builder()) {
                    putString(PUB_CODE_KEY, pubCodeNotification)
                    putString(ISSUE_ID_KEY, issueId)
                    build()
                }.let { data ->
                    val constraints = Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .build()
                    // With UNMETERED, the request waits in WorkManager until such a network,
                    // typically Wi-Fi, is available, rather than failing.
                    OneTimeWorkRequestBuilder<CueDownloadWorker>()
                        .setConstraints(constraints)
                        .setInputData(data)
                        .build()
                }
                // Each qualifying notification enqueues a separate request with no unique name, so
                // two identical payloads produce two queued work items.
                WorkManager.getInstance(context).enqueue(uploadWorkRequest)
            }
        }
    }
}
