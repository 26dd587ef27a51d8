package sg.com.selsadex.main.work.usecase.impl

import sg.com.selsadex.main.work.usecase.FilteredDataActionUseCase
import sg.com.selsadex.model.ConditionData
import java.io.File

class FilteredDataActionUseCaseImpl : FilteredDataActionUseCase {
    /**
     * Folders go with their content; a file that could not be deleted is left out of the result.
     */
    override fun deleteFilteredFiles(conditionData: ConditionData): List<File> =
        conditionData.files.filter { it.deleteRecursively() }
}
