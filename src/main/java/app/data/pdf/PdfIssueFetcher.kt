/*
 * Turns an incoming value into a PDF issue by mode. Mode 0 checks a PdfResponse and converts its
 * data through repo.pageMapper, mode 1 ignores the input and reads the stored issue from
 * repo.local, and other modes convert without the status check.
 */
package app.data.pdf

import sg.com.selsadex.network.model.PdfResponse
import sg.com.selsadex.dalvovik.data.repo.PdfApiRepoImpl
import sg.com.selsadex.platformdata.enums.Publication

class PdfIssueFetcher(
        val repo: PdfApiRepoImpl,
        val publication: Publication,
        val date: String,
        val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(x: Any?): Any? {
        return when(mode) {
            Mode.REMOTE -> {
                val pdfResponse: PdfResponse = x as PdfResponse
                // Any non-zero status aborts with the response's message before mapping.
                if(pdfResponse.status != 0)
                    throw Exception(pdfResponse.message)
                // blockingGet holds the calling thread until the mapper's result is ready.
                repo.pageMapper.execute(pdfResponse.data, publication.publicationCode, date).blockingGet()
            }
            Mode.LOCAL -> repo.local.getPdfIssueResponse(publication, date)

            else -> {
                val pdfResponse: PdfResponse = x as PdfResponse
                repo.pageMapper.execute(pdfResponse.data, publication.publicationCode, date).blockingGet()
            }
        }
    }

    private object Mode {
        const val REMOTE = 0
        const val LOCAL = 1
    }
}
