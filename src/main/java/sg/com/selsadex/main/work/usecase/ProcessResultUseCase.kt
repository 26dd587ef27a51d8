/*
 * Declares summarising deleted files into a PurgerResult, then sending it.
 */
package sg.com.selsadex.main.work.usecase

import java.io.File
import sg.com.selsadex.model.PurgerResult

interface ProcessResultUseCase {
    fun processResult(deletedFiles: List<File>): PurgerResult
    fun sendResult(purgerResult: PurgerResult)
}
