package sg.com.selsadex.fileprocessing.main.zipper

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class Zipper(val reader: Reader) {
    fun unzip(source: String, destination: String) {
        val destDir = File(destination)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        val zipIn = ZipInputStream(BufferedInputStream(FileInputStream(source)))
        var entry: ZipEntry?

        while (zipIn.nextEntry.also { entry = it } != null) {
            // entry.name keeps the archive's own relative path, so nested entries land in matching
            // subfolders.
            val filePath = destination + File.separator + entry!!.name
            val normalizedPath = File(filePath).normalize()
            // Entries resolving outside the destination directory are skipped
            if (normalizedPath.startsWith(destination)) {
                if (entry!!.isDirectory) {
                    val dir = File(filePath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                } else {
                    val fos = FileOutputStream(filePath)
                    // zipIn yields only the current entry's bytes, so this copies one file and
                    // leaves zipIn open for the next entry.
                    reader.process(zipIn, fos)
                    fos.close()
                }
            }
            zipIn.closeEntry()
        }
        zipIn.close()
    }
}
