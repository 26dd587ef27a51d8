/*
 * Turns a PurgeConfig into periodic WorkManager work that runs PurgeWorker. The config's tag
 * serves as both the unique work name and the work tag.
 */
package sg.com.selsadex.main.work.impl

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.main.work.PurgeManager
import sg.com.selsadex.main.work.usecase.impl.BuildInputDataUseCaseImpl
import sg.com.selsadex.main.work.worker.PurgeWorker
import sg.com.selsadex.model.PurgeConfig

class PurgeManagerImpl(
    context: Context,
    private val config: PurgeConfig
) : PurgeManager, KoinComponent {
    private val workManager = WorkManager.getInstance(context)
    /**
     * Koin's inject() is lazy, so the use case is resolved on first use in startWork.
     */
    private val buildInputDataUseCase: BuildInputDataUseCaseImpl by inject()

    override fun startWork() {
        // The config is read only here, so changes made to it before each startWork call take
        // effect.
        val buildInputData = buildInputDataUseCase.buildInputData(config)
        // The repeat interval and the initial delay both come from config.periodicity. WorkManager
        // raises intervals below its periodic minimum up to that minimum.
        val purgeWorkReq = PeriodicWorkRequest
            .Builder(PurgeWorker::class.java
                , config.periodicity.periodicity.value
                , config.periodicity.periodicity.unit)
            .addTag(config.tag)
            .setInputData(buildInputData)
            .setInitialDelay(config.periodicity.startOffSet.value, config.periodicity.startOffSet.unit)
            .build()

        // REPLACE means calling startWork again cancels the pending schedule under this name and
        // puts the new request in its place, rather than adding a second one.
        workManager.enqueueUniquePeriodicWork(config.tag, ExistingPeriodicWorkPolicy.REPLACE, purgeWorkReq)
    }

    override fun stopWork() {
        // Cancels every request carrying this tag, including any other work that shares it.
        workManager.cancelAllWorkByTag(config.tag)
    }

}
