/*
 * Runs one step chosen by mode: 0 returns a List unchanged, 2 unzips a downloaded archive, and 1
 * or any other mode casts its input and returns Unit.
 */
package sg.com.selsadex.dalvovik.downloader.zip

import java.io.File
import sg.com.selsadex.composescreen.card.model.SectionTitleData
import sg.com.selsadex.fileprocessing.main.Athena
import sg.com.selsadex.dalvovik.models.ZipDownload

class ZipStepCallback(val mode: Int): (Any?) -> Any? {
    override fun invoke(object_: Any?): Any? {
        return when(mode){
            0-> {
                object_ as List<*>
            }
            1-> {
                // Errors are ignored
                object_ as Throwable
                Unit
            }
            2-> {
                val data = object_ as ZipDownload
                val file = File(data.folderPath, data.filename)
                Athena.unzip(file.absolutePath, data.folderPath)
                // The archive at folderPath/filename has been extracted into folderPath itself, so
                // only the archive file is removed before the download is returned.
                file.deleteRecursively()
                data
            }
            else -> {
                object_ as SectionTitleData
                Unit
            }
        }
    }
}
