/*
 * Runs one PaperBoy edition download synchronously for a WorkManager worker and turns the outcome
 * into a worker Result. PaperBoy and LoginManager come from Koin, and init hands the Application
 * to PaperBoy. The calling thread stays blocked until the download reports Completed or one minute
 * passes.
 */
package sg.com.selsadex.app.pushnotification

import android.app.Application
import androidx.work.ListenableWorker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platform.android.epaper.PaperBoy
import sg.com.selsadex.platform.android.epaper.PaperBoyDownloadState
import timber.log.Timber

class PaperBoyRepo : KoinComponent {

    private val paperBoy by inject<PaperBoy>()
    val loginManager: LoginManager by inject()

    fun init(application: Application) {

        paperBoy.init(application, "zb")
    }

    fun startBackgroundDownload(pubCode: String, issueId: Int): ListenableWorker.Result {

        Timber.d(">>> startBackgroundDownload pubCode=$pubCode issueId=$issueId")
        return runBlocking {

            Timber.d(">>> startBackgroundDownload runBlocking")
            // Gives up after one minute; a timeout counts as a failure
            val paperBoyDownloadState = withTimeoutOrNull(60_000L) {
                // The token is passed as a lambda, so PaperBoy reads the current JWT whenever it
                // calls it instead of a value captured here.
                paperBoy.startBackgroundDownload(
                    pub = pubCode,
                    issueId = issueId,
                    jToken = { loginManager.jwtToken },
                )
                    .first {
                        // Earlier states such as progress are skipped, and this suspends until a
                        // Completed state is emitted.
                        it is PaperBoyDownloadState.Completed
                    }
            }

            // A timeout leaves the state null, which fails this check and so yields failure.
            if (paperBoyDownloadState is PaperBoyDownloadState.Completed) {
                Timber.d(">>> startBackgroundDownload Result.success()")
                ListenableWorker.Result.success()
            } else {
                Timber.d(">>> startBackgroundDownload Result.failure()")
                ListenableWorker.Result.failure()
            }
        }
    }
}
