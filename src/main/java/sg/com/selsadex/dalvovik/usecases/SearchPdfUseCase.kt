/*
 * Searches a paper's classified entries for a keyword. The XML file's path comes from its download
 * folder and file name. The parser reads that file with the decrypt key, and the parsed entries
 * are filtered in the Single's map step.
 */
package sg.com.selsadex.dalvovik.usecases

import io.reactivex.Single
import java.io.File
import sg.com.selsadex.dalvovik.domains.ClassifiedXmlParser
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PublicationPaper
import sg.com.selsadex.dalvovik.models.SearchResults

class SearchPdfUseCase(private val classifiedXmlParser: ClassifiedXmlParser) {

    fun execute(publicationPaper: PublicationPaper, queryText: String, classifiedDecryptKey: String): Single<List<SearchResults>> {
        // Without classified XML there is nothing to search, so an empty list is emitted at once
        // rather than an error.
        return if (publicationPaper.classifiedXmlData != null) {

            val path = File(publicationPaper.classifiedXmlData!!.download.folderPath, publicationPaper.classifiedXmlData!!.download.filename).absolutePath

            classifiedXmlParser.parse(path, classifiedDecryptKey)
                    .map { filterSearchResult(it, publicationPaper, queryText) }

        } else Single.just(emptyList())
    }

    /**
     * The match is a case-insensitive substring check, so an empty keyword matches every entry.
     * Each hit becomes its own SearchResults holding a one-item list and the same paper.
     */
    private fun filterSearchResult(it: List<ClassifiedData>, publicationPaper: PublicationPaper, keyword: String) =
            it.filter { e -> e.searchText.lowercase().contains(keyword.lowercase()) }
                    .map { m ->
                        SearchResults(publicationPaper, listOf(m))
                    }
}
