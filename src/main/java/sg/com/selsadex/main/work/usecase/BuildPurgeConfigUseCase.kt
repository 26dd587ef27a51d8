/*
 * Declares turning WorkManager Data back into a PurgeConfig.
 */
package sg.com.selsadex.main.work.usecase

import androidx.work.Data
import sg.com.selsadex.model.PurgeConfig

interface BuildPurgeConfigUseCase {
    fun buildPurgeConfig(inputData: Data): PurgeConfig
}
