package sg.com.selsadex.app.data.db.repo.section

import sg.com.selsadex.app.domains.toListOfSectionData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.SectionResponse

open class SectionRepoImpl(
    private val localPublicationApi: PublicationsApiInterface,
    private val remotePublicationApi: PublicationsApiInterface
) : SectionRepo {

    /**
     * API call to retrieve sections of a given publication. Falls back to the local publication API if the server call fails.
     * @return publication's section config objects ([SectionResponse]).
     */
    override fun getSections(): Observable<SectionResponse> {
        // No schedulers are applied here, so the caller decides threading, unlike
        // getSectionListing.
        val responseObservable = remotePublicationApi.getSections().onErrorResumeNext {
            localPublicationApi.getSections()
        }.toObservable()
        return responseObservable

    }

    /**
     * API call to retrieve the section listing of a given publication. Falls back to the local publication API if the server call fails.
     * @return the list of [SectionItem] ready for viewing.
     */
    override fun getSectionListing(): Observable<ArrayList<SectionItem>> {
        // Any remote error, not only network failures, switches to the local source; a local
        // failure then reaches the subscriber.
        val remoteResult =
            remotePublicationApi.getSections().onErrorResumeNext { localPublicationApi.getSections() }
        return remoteResult
            .map { it.listSection.toListOfSectionData() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }
}
