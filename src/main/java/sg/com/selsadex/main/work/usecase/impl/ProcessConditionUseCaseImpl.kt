package sg.com.selsadex.main.work.usecase.impl

import org.apache.commons.io.filefilter.TrueFileFilter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.main.work.usecase.ProcessConditionUseCase
import sg.com.selsadex.model.AgeCondition
import sg.com.selsadex.model.Condition
import sg.com.selsadex.model.ConditionData
import sg.com.selsadex.model.FilenameCondition
import sg.com.selsadex.model.SourceInfo

/**
 * A missing source directory, or a condition with no filter, matches nothing. A filename in the
 * source info narrows the match to that name.
 */
class ProcessConditionUseCaseImpl : ProcessConditionUseCase, KoinComponent {
    private val fileOperationsUseCase: FileOperationsUseCaseImpl by inject()

    override fun processCondition(sourceInfo: SourceInfo, condition: Condition): ConditionData {
        val dir = fileOperationsUseCase.getFile(sourceInfo.directory)
        if (!fileOperationsUseCase.isExists(dir) || !fileOperationsUseCase.isDirectory(dir)) return ConditionData()
        val files = when (condition) {
            is FilenameCondition -> dir.listFiles(fileOperationsUseCase.getFilter(condition))?.toList().orEmpty()
            is AgeCondition -> fileOperationsUseCase.filesForFilter(
                dir, fileOperationsUseCase.getFilter(condition), TrueFileFilter.INSTANCE
            )
            else -> emptyList()
        }
        return ConditionData(files.filter { sourceInfo.filename.isEmpty() || it.name == sourceInfo.filename })
    }
}
