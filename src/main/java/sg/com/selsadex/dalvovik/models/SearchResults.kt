/*
 * Pairs a publication paper with the classified entries found in it.
 */
package sg.com.selsadex.dalvovik.models

data class SearchResults(val publicationPaper: PublicationPaper,
                         val list: List<ClassifiedData>)
