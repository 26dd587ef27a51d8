package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import java.io.File
import sg.com.selsadex.app.utils.EpaperUtil
import sg.com.selsadex.dalvovik.domains.listeners.OnApiErrorListener

class ApiErrorListener(
    private val publication: String,
    private val date: String
) :
        OnApiErrorListener {

    /**
     * Reads detail.json from this publication and date's PDF directory; an empty string means the
     * file does not exist.
     */
    override fun getJson(): String {
        val pdfDirectory = EpaperUtil.getPdfDirectory(publication, date)
        val file = File(pdfDirectory, "detail.json")
        return if (file.exists())
            file.readText()
        else ""
    }

    override fun getThumbnailDirectory(): String =
            EpaperUtil.getPdfDirectory(publication, date)
}
