/*
 * Declares deleting the files a ConditionData selects and returning them.
 */
package sg.com.selsadex.main.work.usecase

import java.io.File
import sg.com.selsadex.model.ConditionData

interface FilteredDataActionUseCase {
    fun deleteFilteredFiles(conditionData: ConditionData): List<File>
}
