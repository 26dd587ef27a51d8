/*
 * Maps network PdfBundles for one issue into PublicationPaper models, tagging each file with its
 * stored page-download row. execute zips the bundles with the pagetable rows for the publication
 * and date, so nothing is emitted until that read finishes, and an empty read leaves the result
 * empty. Every paper and page carries the publication and date passed in, not values taken from
 * the bundle.
 */
package sg.com.selsadex.dalvovik.domains

import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import sg.com.selsadex.network.model.FileData
import sg.com.selsadex.network.model.PdfBundle
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.models.Data
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.models.PageSection
import sg.com.selsadex.dalvovik.models.PublicationPaper

class PaperResponseMapper(private val repo: PageDownloaderRepoImpl) {

    fun execute(list: List<PdfBundle>, publication: String, date: String): Maybe<List<PublicationPaper>> {
        return Maybe.zip(
            Maybe.just(list),
            repo.all(publication, date),
            BiFunction<List<PdfBundle>, List<PageDownload>, List<PublicationPaper>> { paper, downloads ->
                val list = mutableListOf<PublicationPaper>()
                paper?.forEach { bundle ->
                    val pubPaper = PublicationPaper()
                    pubPaper.publication = publication
                    pubPaper.date = date
                    // The interactive and classified XML files are matched against the same
                    // download rows as the pages.
                    pubPaper.interactiveData = toData(bundle?.interactiveData, downloads)
                    pubPaper.classifiedXmlData = toData(bundle?.classifiedXmlData, downloads)
                    bundle?.listPdf?.forEach {
                        val section = PageSection(it.displayName, it.name)
                        // Sections and their pages keep bundle order.
                        section.listPdf = it.listPdf.map { pdf ->
                                PageData(
                                    pdf.pageName,
                                    publication,
                                    date,
                                    toData(pdf.pageData, downloads),
                                    toData(pdf.thumbnailData, downloads),
                                    toData(pdf.coverImage, downloads)
                                )
                        }
                        pubPaper.listSection += section
                    }
                    list.add(pubPaper)
                }
                return@BiFunction list
            }
        )
    }

    companion object {
        /**
         * Returns null for a missing file. Otherwise it returns a new Data whose download is the
         * matching row, or unset when no row matches.
         */
        private fun toData(data: FileData?, list: List<PageDownload>): Data? {
            return if (data != null) {
                val value = Data(data.filename, data.url, data.checksum)

                // Matches on filename only, and the loop does not stop at the first hit, so the
                // last matching row wins. For example, rows [a.pdf#1, a.pdf#2] give a.pdf#2.
                list.forEach {
                    if (data.filename == it.filename) {
                        value.download = it
                    }
                }

                return value
            } else null
        }
    }
}
