package sg.com.selsadex.main.work.usecase.impl

import org.apache.commons.io.FileUtils
import org.apache.commons.io.filefilter.AgeFileFilter
import org.apache.commons.io.filefilter.IOFileFilter
import sg.com.selsadex.enum_.AgeUnit
import sg.com.selsadex.enum_.Operator
import sg.com.selsadex.main.work.filefilters.FilenameAsAgeFilter
import sg.com.selsadex.main.work.usecase.FileOperationsUseCase
import sg.com.selsadex.model.AgeCondition
import sg.com.selsadex.model.FilenameCondition
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.TimeUnit

class FileOperationsUseCaseImpl : FileOperationsUseCase {
    override fun getFilter(condition: FilenameCondition): FilenameFilter =
        FilenameAsAgeFilter(condition.numDaysToKeep)

    /**
     * GREATER_THAN takes files older than the age; the other operators take the newer ones.
     */
    override fun getFilter(condition: AgeCondition): IOFileFilter {
        val value = condition.ageUnitValue.value.toLong()
        val ageMillis = when (condition.ageUnitValue.unit) {
            AgeUnit.MONTHS -> TimeUnit.DAYS.toMillis(30 * value)
            AgeUnit.WEEK -> TimeUnit.DAYS.toMillis(7 * value)
            AgeUnit.DAYS -> TimeUnit.DAYS.toMillis(value)
            AgeUnit.HOURS -> TimeUnit.HOURS.toMillis(value)
            AgeUnit.MINUTES -> TimeUnit.MINUTES.toMillis(value)
            AgeUnit.SECONDS -> TimeUnit.SECONDS.toMillis(value)
        }
        return AgeFileFilter(System.currentTimeMillis() - ageMillis, condition.operator == Operator.GREATER_THAN)
    }

    override fun getFile(path: String): File = File(path)

    override fun isExists(file: File): Boolean = file.exists()

    override fun isDirectory(file: File): Boolean = file.isDirectory

    override fun filesForFilter(dir: File, fileFilter: IOFileFilter, dirFilter: IOFileFilter): List<File> =
        FileUtils.listFiles(dir, fileFilter, dirFilter).toList()
}
