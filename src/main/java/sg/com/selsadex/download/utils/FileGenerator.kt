/*
 * Chooses the target File for a download request. With FileAction.Increment, it keeps the
 * requested name if that name is free. Otherwise it appends a counter such as "name (1).ext", and
 * it treats the paths of incomplete downloads in DownloadRepo as taken. Any other action reuses
 * the name and deletes an existing file at that path, so the file is overwritten. The File is
 * returned but never created here.
 */
package sg.com.selsadex.download.utils

import java.io.File
import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.domains.enums.FileAction
import sg.com.selsadex.download.models.Request

class FileGenerator(private val downloadRepo: DownloadRepo) {
    fun generate(request: Request): File {
        return when (request.fileAction) {
            FileAction.Increment -> {
                // These are the absolute paths of unfinished downloads, whose files may be partial
                // or missing on disk; collecting them means a new download never gets a path that
                // an unfinished download still holds.
                val usablePaths = hashSetOf<String>()
                downloadRepo.getIncompleteDownloads().forEach { download ->
                    usablePaths.add(download.file.absolutePath)
                }
                findAvailableFile(
                    usablePaths = usablePaths,
                    folderPath = request.folderPath,
                    fileName = ZeusUtil.getSuitableFileName(request.downloadUrl, request.fileName),
                    nameBeforeCounting = "",
                    counting = 1
                )
            }

            else -> request.run {
                val file = File(folderPath, ZeusUtil.getSuitableFileName(downloadUrl, fileName))
                if (file.exists()) {
                    file.delete()
                }
                file
            }
        }
    }


    companion object {
        private fun findAvailableFile(
            usablePaths: HashSet<String>,
            folderPath: String,
            fileName: String,
            nameBeforeCounting: String,
            counting: Int,
        ): File {
            // Candidate path
            val availablePath = File(folderPath, fileName)

            // Check again if file name exists, continue finding path name if file name still exists.
            // Paths of incomplete downloads count as taken
            if (availablePath.exists() || usablePaths.contains(availablePath.absolutePath)) {
                // Keeps the base name from the first pass so that counters don't nest: when a.pdf
                // and a (1).pdf are both taken, the next try is a (2).pdf, not a (1) (2).pdf.
                val name = if (nameBeforeCounting.isEmpty()) availablePath.nameWithoutExtension else nameBeforeCounting
                val extension = availablePath.extension

                val nextAvailablePath = if (extension.isEmpty()) {
                    "${name} (${counting})"
                } else {
                    "${name} (${counting}).$extension"
                }

                return findAvailableFile(
                    usablePaths,
                    folderPath,
                    nextAvailablePath,
                    name,
                    counting + 1
                )
            } else {
                return availablePath
            }
        }
    }
}
