/*
 * Turns network cover sections into PublicationCover models and attaches to every cover the stored
 * zip-download state for its issue. execute zips the sections with all ziptable rows, so the
 * mapping runs only once both are available; if the table read completes empty, the zipped Maybe
 * completes empty too. Each cover, latest or past, is converted by toCoverData and then given a
 * download from findOrCreateDownload. The downloads it creates exist only in memory.
 */
package sg.com.selsadex.dalvovik.domains

import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import sg.com.selsadex.network.model.CoverSection
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.dalvovik.models.Data
import sg.com.selsadex.dalvovik.models.PastCover
import sg.com.selsadex.dalvovik.models.PublicationCover
import sg.com.selsadex.dalvovik.models.ZipDownload

class CoverResponseMapper(private val repo: ZipDownloaderRepoImpl) {

    fun execute(list: List<CoverSection>): Maybe<List<PublicationCover>> {
        return Maybe.zip(
            Maybe.just(list),
            repo.all(),
            BiFunction<List<CoverSection>, List<ZipDownload>, List<PublicationCover>> { sections, zipDownloads ->
                val data = mutableListOf<PublicationCover>()
                // One PublicationCover is produced per section, in section order, even for a
                // section with no latest or past covers.
                sections?.forEach { section ->
                    val pubCover = PublicationCover()
                    pubCover.publication = section.publication

                    // Stored downloads are matched on publication and each cover's date. A cover
                    // with no stored row gets a new IDLE download.
                    // Each cover takes the section's publication rather than one of its own.
                    pubCover.latestCover = section.latestCover?.toCoverData(section.publication)
                        ?.apply { download = findOrCreateDownload(zipDownloads, section.publication, date) }
                    // Past-cover groups keep their names and order. For example, groups A with 2
                    // covers and B with 1 cover give two PastCovers, and each of the 3 covers gets
                    // its own download.
                    pubCover.pastCovers = section.pastCovers.map { past ->
                        PastCover(past.sectionName, past.listCovers.map {
                            it.toCoverData(section.publication)
                                .apply { download = findOrCreateDownload(zipDownloads, section.publication, date) }
                        })
                    }

                    data.add(pubCover)
                }
                return@BiFunction data
            }
        )
    }

    companion object {

        /**
         * Copies the network cover field by field. The thumbnail and the cover image each become a
         * Data with filename, url and checksum, or null when absent.
         */
        private fun sg.com.selsadex.network.model.CoverData.toCoverData(publication: String): CoverData {
            val data = CoverData()
            data.publication = publication
            data.date = date
            data.pageName = pageName

            val thumbData = thumbnailData
            data.thumbnailData = if (thumbData != null) {
                Data(thumbData.filename, thumbData.url, thumbData.checksum)
            } else null

            val coverImg = coverImage
            data.coverImage = if (coverImg != null) {
                Data(coverImg.filename, coverImg.url, coverImg.checksum)
            } else null

            return data
        }

        // Returns the first stored download for the publication and date, or a new idle one
        private fun findOrCreateDownload(
            list: List<ZipDownload>,
            publication: String,
            date: String
        ): ZipDownload {
            // Linear scan for each cover, so n covers against m rows cost up to n×m comparisons.
            // When two rows share the publication and date, the earlier one in the list wins.
            list.forEach { zip ->
                if (zip.publication == publication && zip.date == date) {
                    return zip
                }
            }

            // The new download is not saved, and its fields other than these three keep
            // ZipDownload's defaults.
            val download = ZipDownload()
            download.publication = publication
            download.date = date
            download.status = Status.IDLE
            return download
        }
    }
}
