/*
 * Serves as an RxJava BiFunction whose behaviour is fixed by mode. Modes 0, 1 and 2 cast and
 * return the first argument and ignore the second. Mode 3 pairs cover sections with zip downloads
 * to build publication covers. Any other mode builds an InstallationIdResult from a string and a
 * token result. An argument of the wrong type fails with ClassCastException.
 */
package app.dalvovik.covers

import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.installations.InstallationTokenResult

import io.reactivex.functions.BiFunction

import sg.com.selsadex.network.model.CoverSection
import sg.com.selsadex.dalvovik.domains.CoverResponseMapper
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.dalvovik.models.PastCover
import sg.com.selsadex.dalvovik.models.PublicationCover
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

class CoverListCombiner(val mode: Int) : BiFunction<Any, Any, Any> {
    /**
     * The mapper argument is not stored; this constructor only selects mode 3, whose mapping calls
     * CoverResponseMapper through the type itself.
     */
    constructor(mapper: CoverResponseMapper) : this(3)

    @Throws(Exception::class)
    override fun apply(first: Any, second: Any): Any {
        return when (mode) {
            0 -> first as CardsResponse
            1, 2 -> first as SectionFeedResponse
            3 -> {
                // Combines the cover sections with their zip downloads into publication covers.
                @Suppress("UNCHECKED_CAST")
                val unmanagedLatest = first as List<CoverSection>
                @Suppress("UNCHECKED_CAST")
                val zipDownloads = second as List<ZipDownload>
                // The output keeps the order of the input sections, with one PublicationCover per
                // section.
                val returnCovers = ArrayList<PublicationCover>()
                for (cover in unmanagedLatest) {
                    val returnCoverItem: PublicationCover
                    val listPastCover = ArrayList<PastCover>()
                    returnCoverItem = PublicationCover()
                    returnCoverItem.publication = cover.publication
                    // A section without a latest cover leaves latestCover as PublicationCover()
                    // sets it, and its past covers are still mapped.
                    if (cover.latestCover != null) {
                        // The download is picked from zipDownloads by publication and this cover's
                        // date, then attached to the mapped cover.
                        val coverDownload = CoverResponseMapper.findOrCreateDownload(zipDownloads, cover.publication,
                                cover.latestCover!!.date)
                        val coverData = CoverResponseMapper.toCoverData(cover.latestCover!!, cover.publication)
                        coverData.download = coverDownload
                        returnCoverItem.latestCover = coverData
                    }
                    // Each past-cover group keeps its sectionName and gets the same per-date
                    // download attachment as the latest cover.
                    for (pastCoverList in cover.pastCovers) {
                        val listCovers = ArrayList<CoverData>()
                        for (coverData in pastCoverList.listCovers) {
                            val coverDownload = CoverResponseMapper.findOrCreateDownload(zipDownloads, cover.publication,
                                    coverData.date)
                            val newCoverData = CoverResponseMapper.toCoverData(coverData, cover.publication)
                            newCoverData.download = coverDownload
                            listCovers.add(newCoverData)
                        }
                        listPastCover.add(PastCover(pastCoverList.sectionName, listCovers))
                    }
                    // pastCovers is always assigned, as an empty list when the section has no past
                    // covers.
                    returnCoverItem.pastCovers = listPastCover
                    returnCovers.add(returnCoverItem)
                }
                returnCovers
            }
            else -> InstallationIdResult.create(first as String, second as InstallationTokenResult)
        }
    }
}
