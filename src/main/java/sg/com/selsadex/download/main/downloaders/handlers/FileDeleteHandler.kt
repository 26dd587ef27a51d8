package sg.com.selsadex.download.main.downloaders.handlers

import java.io.File

/**
 * Removes a download's partial file from its folder. A file that is not there is left alone.
 */
class FileDeleteHandler {

  fun delete(folderPath: String, fileName: String): Boolean {
    val file = File(folderPath, fileName)
    return file.exists() && file.delete()
  }
}
