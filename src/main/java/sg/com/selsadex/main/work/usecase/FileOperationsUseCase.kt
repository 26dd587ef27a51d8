/*
 * Declares the file lookups a purge run needs: filters built from filename or age conditions, path
 * resolution, existence and directory checks, and listing the files that match both a file filter
 * and a directory filter.
 */
package sg.com.selsadex.main.work.usecase

import java.io.File
import java.io.FilenameFilter
import org.apache.commons.io.filefilter.IOFileFilter
import sg.com.selsadex.model.AgeCondition
import sg.com.selsadex.model.FilenameCondition

interface FileOperationsUseCase {
    fun getFilter(condition: FilenameCondition): FilenameFilter
    fun getFilter(condition: AgeCondition): IOFileFilter
    fun getFile(path: String): File
    fun isExists(file: File): Boolean
    fun isDirectory(file: File): Boolean
    fun filesForFilter(dir: File, fileFilter: IOFileFilter, dirFilter: IOFileFilter): List<File>
}
