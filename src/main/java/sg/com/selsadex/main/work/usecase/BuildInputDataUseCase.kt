/*
 * Declares turning a PurgeConfig into WorkManager Data.
 */
package sg.com.selsadex.main.work.usecase

import androidx.work.Data
import sg.com.selsadex.model.PurgeConfig

interface BuildInputDataUseCase {
    fun buildInputData(purgeConfig: PurgeConfig): Data
}
