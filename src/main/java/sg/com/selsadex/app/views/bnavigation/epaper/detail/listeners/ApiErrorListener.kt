/*
 * Supplies an OnApiErrorListener with data stored in the PDF directory for one publication and
 * date.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import java.io.File
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.dalvovik.domains.listeners.OnApiErrorListener

class ApiErrorListener(
    private val publication: String,
    private val date: String
) :
        OnApiErrorListener {

    /**
     * Reads detail.json on every access; returns an empty string when that file is absent.
     */
    override val json: String get() {
        val pdfDirectory = EpaperUtil.getPdfDirectory(publication, date)
        val file = File(pdfDirectory, "detail.json")
        return if (file.exists())
            file.readText()
        else ""
    }

    override val thumbnailDirectory: String get() =
            EpaperUtil.getPdfDirectory(publication, date)
}
