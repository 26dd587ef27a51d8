/*
 * Turns two PdfApiInterface sources, a local one and a remote one, into Rx streams of mapped pages
 * and covers. Page requests try the remote source first and fall back to the local one, while
 * cover requests emit the local result and then the remote one. CoverResponseMapper and
 * PaperResponseMapper convert the raw responses. Their results are awaited with blockingGet inside
 * map, so mapping runs on whatever thread delivers the response.
 */
package sg.com.selsadex.dalvovik.data.repo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.network.model.PdfResponse
import sg.com.selsadex.network.pdf.PdfApiInterface
import sg.com.selsadex.dalvovik.domains.CoverResponseMapper
import sg.com.selsadex.dalvovik.domains.LoadPageErrorResumeObserver
import sg.com.selsadex.dalvovik.domains.PaperResponseMapper
import sg.com.selsadex.dalvovik.domains.listeners.OnApiErrorListener
import sg.com.selsadex.dalvovik.models.PublicationCover
import sg.com.selsadex.dalvovik.models.PublicationPaper
import sg.com.selsadex.platformdata.enums.Publication

class PdfApiRepoImpl(
    val local: PdfApiInterface,
    private val remote: PdfApiInterface,
    private val coverMapper: CoverResponseMapper,
    val pageMapper: PaperResponseMapper
) {
    fun getPages(
        publication: Publication,
        date: String
    ): Observable<List<PublicationPaper>> {
        // Falls back to the local source when the remote request fails.
        return remote.getPdfIssueResponse(publication, date)
            .onErrorResumeNext(fun(error: Throwable): SingleSource<PdfResponse> {
                // The remote error is dropped here, and if this local call also fails, its error
                // is what reaches subscribers.
                return local.getPdfIssueResponse(publication, date)
            })
            .toObservable()
            .map(fun(data: PdfResponse): List<PublicationPaper> {
                // Unlike getPagesFromRemote, the response status is not checked here, so data is
                // mapped whatever its status.
                val list = pageMapper.execute(data.data, publication.publicationCode, date)
                    .blockingGet()
                return list
            })
    }

    fun getPages(
        publication: Publication,
        date: String,
        listener: OnApiErrorListener
    ): Observable<List<PublicationPaper>> {
        // Any error left after the local fallback goes to LoadPageErrorResumeObserver, which gets
        // the mapper, listener, publication code and date to build the replacement stream.
        return getPages(publication, date).onErrorResumeNext(
            LoadPageErrorResumeObserver(
                pageMapper,
                listener,
                publication.publicationCode,
                date
            )
        )
    }

    fun getCovers(
        publication: Publication
    ): Observable<List<PublicationCover>> {
        // Emits the local covers first, then the remote ones.
        return Single.concat(
            local.getCoverResponse(publication),
            remote.getCoverResponse(publication)
        ).toObservable().map {
            // Status 0 counts as success. Any other status throws, and the stream ends with that
            // error, so if the local response fails, the remote result is never emitted.
            return@map if (it.status == 0) coverMapper.execute(it.data).blockingGet()
            else throw Exception(it.message)
        }
    }

    fun getMasterZip(publication: Publication, date: String): Single<MasterZipResponse> {
        // Goes to the remote source only, with no local fallback.
        return remote.getMasterZipByDate(publication, date)
    }

    fun getPagesFromRemote(
        publication: Publication,
        date: String
    ): Single<List<PublicationPaper>> {
        // Remote only: a network error or a non-zero status ends the Single with an error.
        return remote.getPdfIssueResponse(publication, date)
            .map {
                if (it.status == 0)
                    pageMapper.execute(it.data, publication.publicationCode, date).blockingGet()
                else
                    throw Exception(it.message)
            }
    }
}
