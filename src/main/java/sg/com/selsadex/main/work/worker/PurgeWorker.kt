/*
 * Runs a file purge as a background WorkManager job: the job's input data is built into a purge
 * config, whose source info and condition select files, which are then deleted, and the deletion
 * outcome is processed and sent. The four use cases are injected lazily through Koin, so each
 * resolves on first use inside doWork.
 */
package sg.com.selsadex.main.work.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.main.work.usecase.impl.BuildPurgeConfigUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.FilteredDataActionUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.ProcessConditionUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.ProcessResultUseCaseImpl

internal class PurgeWorker(appContext: Context, workerParams: WorkerParameters):
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val processConditionUseCase: ProcessConditionUseCaseImpl by inject()
    private val filteredDataActionUseCase: FilteredDataActionUseCaseImpl by inject()
    private val buildPurgeConfigUseCase: BuildPurgeConfigUseCaseImpl by inject()
    private val processResultUseCase: ProcessResultUseCaseImpl by inject()

    /**
     * Each step consumes the previous step's output, so the order is fixed.
     */
    override suspend fun doWork(): Result {
        val purgeConfig = buildPurgeConfigUseCase.buildPurgeConfig(inputData)
        val conditionData =
            processConditionUseCase.processCondition(purgeConfig.sourceInfo, purgeConfig.condition)

        val filteredSources =
            filteredDataActionUseCase.deleteFilteredFiles(conditionData)

        val purgerResult = processResultUseCase.processResult(filteredSources)
        processResultUseCase.sendResult(purgerResult)
        // Success is returned no matter how many files matched or were deleted.
        return Result.success()
    }

}
